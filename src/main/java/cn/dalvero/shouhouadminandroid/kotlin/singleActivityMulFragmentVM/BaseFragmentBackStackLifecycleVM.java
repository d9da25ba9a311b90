/*
 * Abstract base whose only step is to build its BaseFragmentLifecycleVM parent by passing null to
 * that constructor.
 */
package cn.dalvero.shouhouadminandroid.kotlin.singleActivityMulFragmentVM;

import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseFragmentLifecycleVM;

public abstract class BaseFragmentBackStackLifecycleVM extends BaseFragmentLifecycleVM {
    protected BaseFragmentBackStackLifecycleVM() {
        super(null);
    }
}
