/*
 * Abstract base that holds the CompleteOrderVM read by CompleteOrderBindingImpl and declares no
 * view fields of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.CompleteOrderVM;

public abstract class CompleteOrderBaseBinding extends ViewDataBinding {
  protected CompleteOrderVM viewModel;

  protected CompleteOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
