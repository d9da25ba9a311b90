/*
 * Abstract binding base holding a DisposeOrderVM field that subclasses set and read while binding;
 * it adds no views of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.DisposeOrderVM;

public  abstract class DisposeOrderBinding extends ViewDataBinding {
    // variables
    protected DisposeOrderVM disposeOrderVM;

    protected DisposeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
