/*
 * Adds nothing to BaseFragmentLifecycleVM; the constructor only forwards the fragment and
 * activity, so all behaviour comes from the base class.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseFragmentLifecycleVM;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment;

public class AllOrderVM extends BaseFragmentLifecycleVM {

    public AllOrderVM(BaseFragment mFragment, BaseActivity config) {
        super(mFragment, config);
    }
}
