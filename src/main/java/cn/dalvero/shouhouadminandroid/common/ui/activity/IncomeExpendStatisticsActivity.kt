/*
 * Shows income and expense statistics as two pages, a day fragment first and a month fragment
 * second, in a ViewPager2 linked to a Material TabLayout. The toolbar view model is bound through
 * the included layout toolbarInclude rather than a toolbar field.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.ActivityIncomExpendStatisticsBinding
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.FragmentPageAdapter
import cn.dalvero.shouhouadminandroid.common.ui.fragment.IncomeExpendDayFragment
import cn.dalvero.shouhouadminandroid.common.ui.fragment.IncomeExpendMonthFragment
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.google.android.material.tabs.TabLayoutMediator

class IncomeExpendStatisticsActivity : BaseBindingActivity<ActivityIncomExpendStatisticsBinding>() {

    private val fragments = ArrayList<Fragment>()
    private lateinit var viewPager2Adapter: FragmentPageAdapter
    /**
     * The mediator reads tabTitles[i] for position i, so this list must match the order of the two
     * fragments added in initView.
     */
    private val tabTitles = arrayListOf("按日", "按月")

    override fun getLayoutId(): Int = R.layout.activity_incom_expend_statistics

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarCommonVM = ToolbarCommonWhiteVM(this)
        toolbarCommonVM.titleName.set("收支统计")
        binding?.toolbarInclude?.setVm(toolbarCommonVM)
        // Clearing first stops a repeated initView from stacking duplicate pages onto the
        // adapter's list.
        fragments.clear()
        fragments.add(IncomeExpendDayFragment.create())
        fragments.add(IncomeExpendMonthFragment.create())

        viewPager2Adapter = FragmentPageAdapter(this, fragments)


        binding?.apply {
            viewPager.adapter = viewPager2Adapter

            // attach() builds the tabs from the adapter's item count and keeps tab taps and swipes
            // in step.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }
}
