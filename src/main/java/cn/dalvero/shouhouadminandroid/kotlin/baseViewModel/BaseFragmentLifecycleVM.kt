package cn.dalvero.shouhouadminandroid.kotlin.baseViewModel

import android.content.Context
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment

/**
 * description：基于lifecycle的fragment-viewModel基类
 */
abstract class BaseFragmentLifecycleVM(mFragment: BaseFragment?) :
    BaseLifecycleVM() {
    protected var mFragment: BaseFragment? = mFragment
    /**
     * The fragment must be non-null and attached at construction; a null fragment throws on the !!
     * and a detached one throws in requireContext.
     */
    protected var mContext: Context? = mFragment!!.requireContext()
    protected var mActivity: BaseActivity? = null

    open fun initData() {}

    /**
     * initData runs before subclass fields are initialized, and mActivity is still null at that
     * point.
     */
    init {
        initData()
    }
}
