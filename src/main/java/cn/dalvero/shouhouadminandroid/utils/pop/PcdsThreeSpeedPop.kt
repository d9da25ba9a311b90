/*
 * A centred popup with a single BubbleSeekBar. The caller seeds it through setThreeSpeedValue, and
 * onShow moves the bar to that value. Confirm copies the bar's progress into the controller info's
 * threeSpeedValue and posts event 2001. Back posts event 2003 without saving.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import ble.control.BleConnectionHolder
import cn.dalvero.shouhouadminandroid.R
import com.lxj.xpopup.core.CenterPopupView
import com.xw.repo.BubbleSeekBar
import app.event.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 *档位三调速设置页面
 */
class PcdsThreeSpeedPop(context: Context) : CenterPopupView(context) {
    private lateinit var threeSpeedBar:BubbleSeekBar
    private  lateinit var backButton: AppCompatButton
    private lateinit var sureButton: AppCompatButton

    /**
     * This is -1 until setThreeSpeedValue runs. It is read only in onShow.
     */
    private var threeSpeedValue:Int = -1

    override fun onCreate() {
        super.onCreate()
        threeSpeedBar = this.findViewById(R.id.sb_three_speed) as BubbleSeekBar
        sureButton = this.findViewById(R.id.btn_sure) as AppCompatButton
        backButton = this.findViewById(R.id.btn_back) as AppCompatButton

        sureButton.setOnClickListener {
            dismiss()
            // If getControllerInfo returns null, the value is dropped, but event 2001 is still
            // posted.
            BleConnectionHolder.getControllerInfo()?.threeSpeedValue = threeSpeedBar.progress
            EventBus.getDefault().post(EventMessage(2001))
        }
        backButton.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(EventMessage(2003))
        }
    }

    override fun onShow() {
        super.onShow()
        // BubbleSeekBar takes a float here, so the stored Int is converted; it is read back as an
        // Int progress on confirm.
        threeSpeedBar.setProgress(threeSpeedValue.toFloat())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pcds_three_speed
    }
    fun setThreeSpeedValue(value:Int){
        threeSpeedValue = value
    }

}
