/*
 * Two tabs drive a ViewPager2 holding a daily statistics fragment and a monthly one, with two
 * listeners keeping them in step: picking a tab moves the pager, and swiping the pager moves the
 * tab. Reselecting the first tab opens a date popup. A chosen date renames that tab, or sets it
 * back to "今日" when the date is today, rebuilds the tabs, and is posted on EventBus as an
 * EventMessage.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabLayoutBinding
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.FragmentPageAdapter
import cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderStatisticsFragment
import cn.dalvero.shouhouadminandroid.common.ui.fragment.StatisticsFragment
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import cn.dalvero.shouhouadminandroid.utils.pop.OrderStatisticsSelectDatePop
import com.blankj.utilcode.util.TimeUtils
import app.event.EventMessage
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import timer.LogHelper
import com.lxj.xpopup.XPopup
import entity.TabEntry
import java.util.Date

class OrderStatisticsActivity : BaseBindingActivity<TabLayoutBinding>() {
    /**
     * Order matches titles: index 0 is the date-driven tab and index 1 is the monthly tab.
     */
    private var fragments = ArrayList<Fragment>()
    private val titles = arrayListOf("今日", "月统计")
    private val tabEntries = ArrayList<CustomTabEntity>()
    private lateinit var viewPager2Adapter: FragmentPageAdapter

    /**
     * Built lazily on first access, and kept alive after dismissal so the listener set in initView
     * stays attached.
     */
    private val datePop by lazy {
        XPopup.Builder(this)
            .isViewMode(false)
            .isDestroyOnDismiss(false)
            .asCustom(OrderStatisticsSelectDatePop(this)) as OrderStatisticsSelectDatePop
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_statistics
    }

    private fun updateTabs() {
        val selectIcon = R.mipmap.ic_tab_down
        val unSelectIcon = R.mipmap.ic_tab_down
        // Tabs are rebuilt from titles on each call, so renaming titles[0] and calling again
        // refreshes the tab text. The month tab gets 0 for both icons; other tabs get ic_tab_down.
        tabEntries.clear()
        for (title in titles) {
            tabEntries.add(
                TabEntry(
                    title,
                    if (title == "月统计") 0 else selectIcon,
                    if (title == "月统计") 0 else unSelectIcon
                )
            )
        }
        binding?.tabLayout?.setTabData(tabEntries)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarCommonWhiteVM =
            ToolbarCommonWhiteVM(this).apply { titleName.set("工单统计") }
        binding?.toolbarCommon?.setVm(toolbarCommonWhiteVM)

        fragments.clear()
        fragments.add(OrderStatisticsFragment.newInstance())
        fragments.add(StatisticsFragment.newInstance())
        viewPager2Adapter = FragmentPageAdapter(this, fragments)

        binding?.run {
            viewPager.adapter = viewPager2Adapter
            datePop.setOnDateSelectListener { content, _ ->
                LogHelper.logError("$className[date]", content)
                // Picking the date already shown does nothing. Picking today while the tab reads
                // "今日" still passes, since the date string differs from that title, so the event
                // is posted again.
                if (titles[0] == content) return@setOnDateSelectListener
                // Today is compared in the same yyyy-MM-dd form that content is compared in.
                if (content == TimeUtils.date2String(Date(), "yyyy-MM-dd"))
                    titles[0] = "今日"
                else titles[0] = content
                updateTabs()
                EventBus.getDefault().post(EventMessage(1010, content))
            }
            tabLayout.setOnTabSelectListener(TabSelectListener(this, this@OrderStatisticsActivity))
            updateTabs()
            viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        }
    }

    class TabSelectListener(
        val tabBinding: TabLayoutBinding,
        val activity: OrderStatisticsActivity
    ) : OnTabSelectListener {
        override fun onTabReselect(position: Int) {
            // Only the first tab opens the popup, and only when it is not already showing.
            if (position == 0 && !activity.datePop.isShow()) activity.datePop.show()
        }

        override fun onTabSelect(position: Int) {
            tabBinding.viewPager.currentItem = position
        }
    }

    class PageChangeListener(val tabBinding: TabLayoutBinding) :
        ViewPager2.OnPageChangeCallback() {
        /**
         * Keeps the tab indicator in step when the user swipes pages.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            tabBinding.tabLayout.currentTab = position
        }
    }
}
