/*
 * Shows two tabbed list pages and puts a mark-all-read action in the toolbar. When the app's
 * notifications are disabled, a banner appears on setup, and tapping it opens the app's system
 * settings page. markAllRead picks a type string from the current page and submits it as a JSON
 * form. On success it posts one general EventBus code plus one code for the page shown, so
 * listeners elsewhere can refresh.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.TabPagerBindingBase
import app.event.EventMessage
import app.repository.PageRepository
import app.util.RequestBodyFactory
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.FragmentPageAdapter
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.ui.fragment.InfoFragment
import cn.dalvero.shouhouadminandroid.common.ui.fragment.MessageFragment
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus

class InfoAndNoticeActivity : BaseBindingActivity<TabPagerBindingBase>() {

    private val tabTitles = arrayListOf("通知", "公告")

    private val fragments = ArrayList<Fragment>()

    private lateinit var viewPager2Adapter: FragmentPageAdapter

    /**
     * Uses the blankj PermissionUtils helper to open this app's system details screen, where
     * notifications can be turned on.
     */
    private fun openAppSettings() {
        PermissionUtils.launchAppDetailsSettings()
    }

    override fun getLayoutId(): Int = R.layout.activity_info_and_notice

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarCommonVM = ToolbarCommonWhiteVM(this)
        toolbarCommonVM.titleName.set("公告通知")
        toolbarCommonVM.rightText.set("一键已读")
        toolbarCommonVM.rightTextColor.set(R.color.color_03C771)
        toolbarCommonVM.rightTextEnabled.set(true)
        toolbarCommonVM.setRightTextClickListener {
            markAllRead()
        }
        binding?.toolbar?.setVm(toolbarCommonVM)

        binding?.apply {

            // container is nullable in the binding, so every access is guarded. Visibility is
            // decided once, here in initView.
            if (NotificationUtils.areNotificationsEnabled()) {
                container?.visibility = View.GONE
            } else {
                container?.visibility = View.VISIBLE
            }

            container?.setOnClickListener {
                openAppSettings()
            }
        }

        fragments.add(InfoFragment.create())
        fragments.add(MessageFragment.newInstance())

        viewPager2Adapter = FragmentPageAdapter(this, fragments)

        binding?.apply {
            viewPager.adapter = viewPager2Adapter

            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }


    private fun markAllRead() {
        // Page 0 sends type "消息" and page 1 sends "公告". Any other index, including a null binding,
        // sends an empty type.
        val type =
            when (binding?.viewPager?.currentItem) {
                0 -> "消息"
                1 -> "公告"
                else -> ""
            }
        val map = HashMap<String, String>()
        // The body is a one-field JSON object, for example {"type":"公告"} when the second tab is
        // showing.
        map["type"] = type
        // The matching hideLoadingLater sits in onFinish so the indicator clears on failure as well
        // as success.
        showLoading()
        PageRepository.getInstance()
            .submitForm(
                RequestBodyFactory.create(GsonUtils.toJson(map)),
                object : BaseObserver<Any>() {
                    override fun onFinish() {
                        super.onFinish()
                        hideLoadingLater()
                    }

                    override fun onSuccess(response: HttpResponse<Any>) {
                        EventBus.getDefault().post(EventMessage(10015))
                        // Also notify the page that is currently shown
                        when (binding?.viewPager?.currentItem) {
                            0 -> EventBus.getDefault().post(EventMessage(10016))
                            1 -> EventBus.getDefault().post(EventMessage(10017))
                        }
                    }
                }
            )
    }
}
