package cn.dalvero.shouhouadminandroid.common.viewModel;

import com.wang.mvvmcore.base.baseViewModel.BaseFragmentLifecycleVM;

import config.FragmentConfig;

import core.BaseFragment;

/**
 * Adds no behaviour of its own; the base view model does all the work.
 */
public class AllOrderVM extends BaseFragmentLifecycleVM {

    public AllOrderVM(BaseFragment mFragment, FragmentConfig config) {
        super(mFragment, config);
    }
}
