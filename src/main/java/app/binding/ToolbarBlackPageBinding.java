/*
 * Base binding for a page with a required white toolbar binding and an optional nested content
 * binding. A subclass passes both once at construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBlackPageBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * Null when the optional view is missing from the inflated layout. ToolbarWhiteLayoutBindingImpl
   * binds it only if its slot is filled.
   */
  @Nullable
  public final OrderBalanceContentBinding toolbarExtra;

  protected ToolbarBlackPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarWhiteBinding toolbar, OrderBalanceContentBinding toolbarExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarExtra = toolbarExtra;
  }
}
