/*
 * Shows two bonus-list fragments in a ViewPager2. A Material TabLayoutMediator names each tab from
 * tabTitles by position, and the toolbar title is set through a white toolbar view model.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.TabPagerHolderBinding
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.FragmentPageAdapter
import cn.dalvero.shouhouadminandroid.common.ui.fragment.EarnBonusFragment
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ParticipatedBonusFragment
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.google.android.material.tabs.TabLayoutMediator

class EarnBonusActivity : BaseBindingActivity<TabPagerHolderBinding>() {

    /**
     * The mediator reads this list at the same positions as fragments, so the two lists must keep
     * the same order and length.
     */
    private val tabTitles = arrayListOf("全部", "我参与的")

    private val fragments = ArrayList<Fragment>()

    private lateinit var viewPager2Adapter: FragmentPageAdapter

    override fun getLayoutId(): Int = R.layout.activity_earn_bonus

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarCommonVM = ToolbarCommonWhiteVM(this)
        toolbarCommonVM.titleName.set("赚奖金")
        binding?.toolbar?.setVm(toolbarCommonVM)

        // Clearing first stops a repeated initView from adding the two fragments again.
        fragments.clear()

        fragments.add(EarnBonusFragment.newInstance())
        fragments.add(ParticipatedBonusFragment.create())

        viewPager2Adapter = FragmentPageAdapter(this, fragments)

        binding?.apply {
            viewPager.adapter = viewPager2Adapter

            // attach() creates one tab per adapter item and keeps tab selection and pager swipes
            // in step.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }
}
