package cn.dalvero.shouhouadminandroid.kotlin.baseUi

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseLifecycleVM

/**
 * Adds a ViewModel to BaseBindingActivity: creates it, binds it, and attaches it to the lifecycle
 * in onCreate.
 */
abstract class BaseBindingActivity2<B : ViewDataBinding?, VM : BaseLifecycleVM?> : BaseBindingActivity<B>() {

    private var layoutId: Int = 0
    @JvmField
    protected var viewModel: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        // getViewModelId returns the binding variable id used in setVariable, not a layout resource
        // id.
        layoutId = getViewModelId()

        // 关键：手动绑定 ViewModel
        binding?.setVariable(layoutId, viewModel)

        // 关键：将 ViewModel 添加到生命周期观察者
        lifecycle.addObserver(viewModel!!)

        // Called only after the ViewModel is bound and observing the lifecycle, so subclasses can
        // rely on both here.
        onBindingReady()
    }

    /**
     * Binding 对象已准备好，子类可在此方法中执行需要 Binding 的操作
     */
    protected open fun onBindingReady() {}

    /**
     * 视图初始化放在 onBindingReady 中的子类无需再实现此方法
     */
    override fun initView(savedInstanceState: Bundle?) {}

    /**
     * 子类必须实现此方法，返回绑定 ViewModel 所用的变量 ID
     */
    protected abstract fun getViewModelId(): Int

    /**
     * 子类必须实现此方法，创建并返回具体的 ViewModel 实例
     */
    protected abstract fun createViewModel(): VM

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is null after this point.
        viewModel = null
    }
}
