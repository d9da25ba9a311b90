/*
 * Base fragment that inflates a data-binding layout once and binds a view model to it. The view
 * model comes from createViewModel and is set under the variable id that getVariableId supplies.
 * It is registered as an observer of the fragment lifecycle before initViews receives the root
 * view.
 */
package app.ui.binding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseLifecycleVM

abstract class BindingViewModelFragment<B : ViewDataBinding, VM : BaseLifecycleVM?> :
    BaseFragment() {
    @JvmField
    protected var binding: B? = null
    private var viewModel: VM? = null
    private var variableId = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("create", "onCreateView")
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }
        variableId = getVariableId()
        // A new view model is created, bound and added as a lifecycle observer on every
        // onCreateView call, while the binding persists from the first call.
        viewModel = createViewModel()
        binding?.setVariable(variableId, viewModel)
        // createViewModel must not return null, because the !! here then throws.
        lifecycle.addObserver(viewModel!!)
        initViews(savedInstanceState, binding!!.root)
        Log.e("binding", binding.toString() + "")
        return binding!!.root
    }

    protected abstract fun getVariableId(): Int
    protected abstract fun createViewModel(): VM
}
