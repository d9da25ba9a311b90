/*
 * Base binding holding one nested ContentHolderBinding as content. A subclass sets it once through
 * the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentAreaBinding extends ViewDataBinding {
  @NonNull
  public final ContentHolderBinding content;

  protected ContentAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentHolderBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
