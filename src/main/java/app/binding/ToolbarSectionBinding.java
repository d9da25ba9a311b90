/*
 * Holds an included white toolbar binding and a second content binding. The constructor takes
 * toolbar before extraToolbar, the reverse of the field order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarSectionBinding extends ViewDataBinding {
  @NonNull
  public final OrderBalanceContentBinding extraToolbar;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  protected ToolbarSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarWhiteBinding toolbar, OrderBalanceContentBinding extraToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.extraToolbar = extraToolbar;
  }
}
