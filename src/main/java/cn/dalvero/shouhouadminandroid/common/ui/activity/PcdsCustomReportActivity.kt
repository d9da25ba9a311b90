/*
 * Shows the custom-report screen. It loads the image named by the "url" intent extra into the
 * icon. Tapping the title opens PcdsCustomReportDetailActivity, and the button clears the shared
 * report maps in ChildLockStatusCache. This screen registers for events and closes when event 1013
 * arrives, so a reset made on the detail screen also closes it.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.view.View
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import app.binding.ButtonToolbarBinding
import app.event.EventMessage
import cache.ChildLockStatusCache
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide

// 定制报告
class PcdsCustomReportActivity : BaseBindingActivity<ButtonToolbarBinding>() {
    override fun getLayoutId() = R.layout.activity_pcds_custom_report

    override fun initView(bundle: Bundle?) {
        registerEventBus()
        val toolbarCommonWhiteVM = ToolbarCommonWhiteVM(this)
        toolbarCommonWhiteVM.titleName.set("定制报告")
        binding?.toolbar?.setVm(toolbarCommonWhiteVM)
        Glide.with(BaseApplication.context)
            .load(intent.getStringExtra("url"))
            .into(binding?.icon!!)
        binding?.title?.setOnClickListener { openDetail(it) }
        binding?.button?.setOnClickListener { resetAndExit(it) }
    }

    private fun openDetail(it: View?) {
        ActivityUtils.startActivity(PcdsCustomReportDetailActivity::class.java)
    }

    /**
     * Only code 1013 is handled, and it only finishes this screen. The detail screen posts that
     * code when its own button is pressed, so a reset there removes this screen from the back
     * stack too. Every other code is ignored.
     */
    override fun onMessageEvent(eventMessage: EventMessage?) {
        when (eventMessage?.code) {
            1013 -> {
                finish()
            }
        }
    }

    /**
     * Both cache maps are cleared before the broadcast. This means no screen opened later reads
     * the old report values. Posting 1013 lets any other registered screen that handles that code
     * close as well.
     */
    private fun resetAndExit(it: View?) {
        ChildLockStatusCache.reportParams.clear()
        ChildLockStatusCache.reportExtras.clear()
        EventBus.getDefault().post(EventMessage(1013))
        finish()
    }
}
