/*
 * Abstract base holding a single ContentHolderBinding as its toolbar; ToolbarContainerBinding
 * passes it in, and there it may be null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class ToolbarIncludeBinding extends ViewDataBinding {

  public final ContentHolderBinding toolbar;

  protected ToolbarIncludeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ContentHolderBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

}
