/*
 * Shows the info_2 layout bound to an InfoVM that is constructed with this fragment. The base
 * class does the wiring from the layout id, the view model and the variable id. initViews adds
 * nothing.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.Info2Binding
import app.ui.binding.BindingViewModelFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.viewModel.InfoVM

class InfoFragment: BindingViewModelFragment<Info2Binding, InfoVM>() {

    companion object {
        fun create() = InfoFragment()
    }

    override fun getLayoutId(): Int = R.layout.info_2

    override fun initViews(savedInstanceState: Bundle?, contentView: View?) {}

    override fun getVariableId(): Int = 4

    override fun createViewModel(): InfoVM = InfoVM(this)
}
