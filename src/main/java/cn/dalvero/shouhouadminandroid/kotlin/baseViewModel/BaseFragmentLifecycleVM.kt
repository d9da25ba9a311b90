package cn.dalvero.shouhouadminandroid.kotlin.baseViewModel

import android.content.Context
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment
import io.reactivex.rxjava3.disposables.Disposable

/**
 * description：基于lifecycle的fragment-viewModel基类
 */
abstract class BaseFragmentLifecycleVM @JvmOverloads constructor(
    mFragment: BaseFragment?,
    mActivity: BaseActivity? = null
) : BaseLifecycleVM() {
    @JvmField
    protected var mFragment: BaseFragment? = mFragment
    /**
     * A given fragment must be attached at construction, or requireContext throws; with no
     * fragment (as BaseFragmentBackStackLifecycleVM passes) the context is null.
     */
    @JvmField
    protected var mContext: Context? = mFragment?.requireContext()
    @JvmField
    protected var mActivity: BaseActivity? = mActivity
    /**
     * 订阅 RxBus 的 Disposable，子类在 onDestroy 中释放
     */
    @JvmField
    protected var rxbusDisposable: Disposable? = null

    open fun initData() {}

    protected open fun init() {}

    /**
     * initData runs before subclass fields are initialized; mActivity is null at that point when
     * the one-argument constructor was used.
     */
    init {
        initData()
    }
}
