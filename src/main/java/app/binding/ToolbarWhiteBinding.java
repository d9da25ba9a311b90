/*
 * Base binding for the white toolbar that carries a ToolbarCommonWhiteVM. It is embedded as the
 * toolbar field of several page bindings, which cascade their invalidation and execution to it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;

public abstract class ToolbarWhiteBinding extends ViewDataBinding {
  /**
   * Set by subclass setVm implementations. It is null until one is called.
   */
  protected ToolbarCommonWhiteVM vm;

  protected ToolbarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ToolbarCommonWhiteVM getVm() {
    return vm;
  }

  /**
   * The parent bindings never call this. The view model must be set on the toolbar binding
   * directly.
   */
  public abstract void setVm(@Nullable ToolbarCommonWhiteVM vm);
}
