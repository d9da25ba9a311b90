/*
 * A fragment view model with no behaviour of its own; the constructor only hands host and config
 * to the base class.
 */
package cn.dalvero.shouhouadminandroid.repair.viewModel;

import host.ModelHost;
import config.ModelConfig;

import com.wang.mvvmcore.base.baseViewModel.BaseFragmentLifecycleVM;

public class AllOrderVM extends BaseFragmentLifecycleVM {


    public AllOrderVM(ModelHost host, ModelConfig config) {
        super(host, config);
    }
}
