/*
 * Exposes a single nested ContentHolderBinding, titleBar, which the constructor stores as given by
 * the subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ContentHolderBinding titleBar;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentHolderBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}
