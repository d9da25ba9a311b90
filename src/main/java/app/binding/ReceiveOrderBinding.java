/*
 * Abstract binding that only stores a nullable view model, which ReceiveOrderRefreshBinding sets
 * and reads; the constructor forwards its arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.ReceiveOrderVM;

public abstract class ReceiveOrderBinding extends ViewDataBinding {

    @Nullable
    protected ReceiveOrderVM viewModel;

    protected ReceiveOrderBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
