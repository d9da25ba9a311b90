/*
 * Base binding for a transparent toolbar that carries a ToolbarCommonTransparentVM. Subclasses
 * store it in the protected field through setVm and read it back with getVm.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonTransparentVM;

public abstract class ToolbarTransparentBinding extends ViewDataBinding {
  /**
   * Written by subclass setVm implementations. It is null until a view model is set.
   */
  protected ToolbarCommonTransparentVM vm;

  protected ToolbarTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ToolbarCommonTransparentVM getVm() {
    return vm;
  }

  /**
   * Implementations are expected to store the view model and schedule a rebind. The implementing
   * class also sets a dirty bit and notifies observers.
   */
  public abstract void setVm(@Nullable ToolbarCommonTransparentVM vm);
}
