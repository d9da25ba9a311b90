/*
 * Base binding whose only extra state is an optional nested content binding, set once by a
 * subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBlackBaseBinding extends ViewDataBinding {
  /**
   * May be null when the subclass finds no matching view, so callers must check it.
   */
  @Nullable
  public final ContentHolderBinding toolbarBlack;

  protected ToolbarBlackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentHolderBinding toolbarBlack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBlack = toolbarBlack;
  }
}
