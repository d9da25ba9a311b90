/*
 * Shows three complaint-status fragments in a ViewPager2 under a FlycoTabLayout, with the toolbar
 * titled through a white toolbar view model. TabLayoutMediator works only with a Material
 * TabLayout, so two nested listeners keep the strip and the pager in step, each writing the
 * other's position. setupTabs must run before the listeners and the initial selection, because the
 * strip has no tabs until setTabData is called.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityComplainAbnormalBinding
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.FragmentPageAdapter
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ComplainAbnormalFragment
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ComplainOutcomeFragment
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ComplainProgressFragment
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import entity.TabEntry

class ComplainAbnormalActivity : BaseBindingActivity<ActivityComplainAbnormalBinding>() {

    /**
     * Titles pair with fragments by index, so this order must match the order of the fragments.add
     * calls in initView.
     */
    private val tabTitles = arrayListOf(
        "申诉中",
        "申诉成功",
        "申诉失败"
    )

    private val fragments = ArrayList<Fragment>()

    private lateinit var viewPager2Adapter: FragmentPageAdapter

    private val tabEntities = ArrayList<CustomTabEntity>()

    override fun getLayoutId(): Int = R.layout.activity_complain_abnormal

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarCommonVM = ToolbarCommonWhiteVM(this)
        toolbarCommonVM.titleName.set("已申诉工单")
        binding?.toolbar?.setVm(toolbarCommonVM)

        // Clearing first stops a repeated initView from adding a second set of three pages.
        fragments.clear()
        fragments.add(ComplainProgressFragment.newInstance())
        fragments.add(ComplainOutcomeFragment.newInstance())
        fragments.add(ComplainAbnormalFragment.newInstance())

        viewPager2Adapter = FragmentPageAdapter(this, fragments)

        binding?.apply {
            viewPager.adapter = viewPager2Adapter

            setupTabs()

            tabLayout.setOnTabSelectListener(TabSelectListener(this))
            viewPager.registerOnPageChangeCallback(PageChangeListener(this))

            viewPager.currentItem = 0
            tabLayout.currentTab = 0

            // Keeps one page on each side of the current one alive.
            viewPager.offscreenPageLimit = 1
        }
    }

    private fun setupTabs() {
        tabEntities.clear()
        for (i in tabTitles.indices) {
            tabEntities.add(TabEntry(tabTitles[i]))
        }
        // This is only called from inside binding?.apply, where binding is non-null, so the !!
        // holds there.
        binding!!.tabLayout.setTabData(tabEntities)
    }

    /**
     * Nested rather than inner, so it holds the binding but no reference to the activity; a tab
     * tap moves the pager to the same index.
     */
    class TabSelectListener(
        private val binding: ActivityComplainAbnormalBinding
    ) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            binding.viewPager.currentItem = position
        }

        override fun onTabReselect(position: Int) {}
    }

    class PageChangeListener(
        private val binding: ActivityComplainAbnormalBinding
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * Copies swipes back onto the tab strip, so the highlighted tab follows the page.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.tabLayout.currentTab = position
        }
    }
}
