package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.ReceivedOrderVM;

/**
 * Base for the received-order binding that holds the ReceivedOrderVM its subclass's setVm stores
 * and executeBindings reads.
 */
public abstract class ReceivedOrderBindingBase extends ViewDataBinding {

    protected ReceivedOrderVM viewModel;

    protected ReceivedOrderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
