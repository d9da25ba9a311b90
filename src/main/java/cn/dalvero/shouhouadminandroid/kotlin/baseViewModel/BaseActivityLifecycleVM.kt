package cn.dalvero.shouhouadminandroid.kotlin.baseViewModel

import android.os.Bundle
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity

abstract class BaseActivityLifecycleVM(mActivity: BaseActivity) :
    BaseLifecycleVM() {

    @JvmField
    protected var mActivity: BaseActivity = mActivity
    protected var bundle: Bundle? = null

    /**
     * Not called from this base: a subclass calls it (or init()) at the end of its own
     * construction, once its own fields are set.
     */
    open fun initView() {}

    protected open fun init() {}

    /**
     * bundle starts null and is only filled here, so it is still null during initView.
     */
    fun setInitBundle(bundle: Bundle?) {
        this.bundle = bundle
    }

}
