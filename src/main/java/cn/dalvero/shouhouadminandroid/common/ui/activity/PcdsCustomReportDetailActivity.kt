/*
 * Shows a read-only view of the report values held in ChildLockStatusCache.reportParams, written
 * into the order-detail layout. Its fields such as orderNo, price and remark are reused as report
 * rows. Each feature row starts with "●" when its boolean key is true and "-" when it is false,
 * followed by the same parameter text either way. The EABS and start-time line goes into one of
 * three fields, chosen by patterntype. The map must already hold battery, time, patterntype and
 * the boolean flags, because those values are cast without a null fallback.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.view.View
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import app.binding.ActivityOrderDetail4Binding
import app.event.EventMessage
import cache.ChildLockStatusCache
import org.greenrobot.eventbus.EventBus

// 详情
class PcdsCustomReportDetailActivity : BaseBindingActivity<ActivityOrderDetail4Binding>() {
    override fun getLayoutId() = R.layout.activity_order_detail4

    override fun initView(bundle: Bundle?) {
        val toolbarCommonWhiteVM = ToolbarCommonWhiteVM(this)
        toolbarCommonWhiteVM.titleName.set("定制报告")
        binding?.toolbar?.setVm(toolbarCommonWhiteVM)
        binding?.apply {
            orderType.text = ChildLockStatusCache.reportParams.get("cartype") as String? ?: ""
            // carcolor is joined straight onto the car type with no separator. For example,
            // cartype "X1" and carcolor "红" produce "X1红". If carcolor is missing, only the type
            // shows.
            orderType.text = orderType.text.toString() + (if (ChildLockStatusCache.reportParams.get("carcolor") == null) "" else ChildLockStatusCache.reportParams.get("carcolor") as String)

            orderNo.text = ChildLockStatusCache.reportParams.get("battery") as String
            createTime.text = ChildLockStatusCache.reportParams.get("time") as String
            // slopeslowparam must be an Int. For example, slopeslow true with param 25 gives "●
            // 速度码数:25码".
            address.text = if (ChildLockStatusCache.reportParams.get("slopeslow") as Boolean) {
                "●  速度码数:" + (ChildLockStatusCache.reportParams.get("slopeslowparam") as Int) + "码"
            } else {
                "-  速度码数:" + (ChildLockStatusCache.reportParams.get("slopeslowparam") as Int) + "码"
            }
            // The two power values are added by string concatenation, so any stored type prints.
            // The second line starts with three spaces so that it lines up under the first label.
            price.text = if (ChildLockStatusCache.reportParams.get("powerprim") as Boolean) {
                "●  一档动力:" + ChildLockStatusCache.reportParams.get("power1param") + "%\n   2档动力:" + ChildLockStatusCache.reportParams.get("power2param") + "%"
            } else {
                "-  一档动力:" + ChildLockStatusCache.reportParams.get("power1param") + "%\n   2档动力:" + ChildLockStatusCache.reportParams.get("power2param") + "%"
            }
            amount.text = if (ChildLockStatusCache.reportParams.get("power3") as Boolean) {
                "●  三档动力:" + ChildLockStatusCache.reportParams.get("power3param") + "%"
            } else {
                "-  三档动力:" + ChildLockStatusCache.reportParams.get("power3param") + "%"
            }
            // Cruise control has no parameter, so this row shows only the marker.
            phone.text = if (ChildLockStatusCache.reportParams.get("cruisecontrol") as Boolean) {
                "●"
            } else {
                "-"
            }
            engineer.text = if (ChildLockStatusCache.reportParams.get("movehelp") as Boolean) {
                "●  助力比例:" + ChildLockStatusCache.reportParams.get("movehelpparam") + "%"
            } else {
                "-  助力比例:" + ChildLockStatusCache.reportParams.get("movehelpparam") + "%"
            }
            remark.text = if (ChildLockStatusCache.reportParams.get("childlock") as Boolean) {
                "●  安全童锁:" + ChildLockStatusCache.reportParams.get("childlockparam") + "s"
            } else {
                "-  安全童锁:" + ChildLockStatusCache.reportParams.get("childlockparam") + "s"
            }
            // This text is built once and then placed in one of the three mode fields below.
            val add =
                "●  EABS强度:" + ChildLockStatusCache.reportParams.get("eabsparam") + "%\n启动时间" + ChildLockStatusCache.reportParams.get(
                    "patterntimeparam"
                )
            // A patterntype other than these three strings leaves all three fields at the layout's
            // own text.
            when (ChildLockStatusCache.reportParams.get("patterntype") as String) {
                "动力版" -> {
                    serviceItem.text = "-"
                    powerPattern.text = add
                    status.text = "-"
                }

                "温和版" -> {
                    serviceItem.text = add
                    powerPattern.text = "-"
                    status.text = "-"
                }

                "省电版" -> {
                    serviceItem.text = "-"
                    powerPattern.text = "-"
                    status.text = add
                }
            }
            button.setOnClickListener {
                resetAndExit(it)
            }
        }
    }

    /**
     * This reset matches the one on the report screen. This activity does not register for events,
     * so it calls finish() directly, and the 1013 post closes the report screen beneath it.
     */
    private fun resetAndExit(it: View?) {
        ChildLockStatusCache.reportParams.clear()
        ChildLockStatusCache.reportExtras.clear()
        EventBus.getDefault().post(EventMessage(1013))
        finish()
    }
}
