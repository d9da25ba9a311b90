package cn.dalvero.shouhouadminandroid.kotlin.baseViewModel

import android.os.Bundle
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity

abstract class BaseActivityLifecycleVM(mActivity: BaseActivity) :
    BaseLifecycleVM() {

    protected var mActivity: BaseActivity = mActivity
    protected var bundle: Bundle? = null

    open fun initView() {}

    /**
     * initView runs from this base init block, before any subclass property initializers, so an
     * override that reads subclass fields sees them unset.
     */
    init {
        initView()
    }

    /**
     * bundle starts null and is only filled here, so it is still null during initView.
     */
    fun setInitBundle(bundle: Bundle?) {
        this.bundle = bundle
    }

}
