/*
 * Base fragment that inflates the data-binding layout named by getLayoutId the first time its view
 * is created. It hands the root to initViews and returns it.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment

abstract class BindingFragment<B : ViewDataBinding?> : BaseFragment() {
    @JvmField
    protected var binding: B? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding kept from an earlier call is reused, so a recreated view gets the same root
        // object.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }
        initViews(savedInstanceState, binding!!.root)
        return binding!!.root
    }
}
