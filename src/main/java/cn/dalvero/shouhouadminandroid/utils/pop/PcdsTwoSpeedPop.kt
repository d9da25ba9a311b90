/*
 * A centred popup with two BubbleSeekBars. The caller seeds them through setOneSpeedValue and
 * setTwoSpeedValue before showing. onShow positions both bars from those values. Confirm writes
 * both progress values into the BLE controller info and posts event 2000. Back only posts event
 * 2002. Nothing here keeps the two bars ordered relative to each other.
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
 *档位二调速范围设置
 */
class PcdsTwoSpeedPop(context: Context) : CenterPopupView(context) {

    private lateinit var oneSpeedBar:BubbleSeekBar
    private lateinit var twoSpeedBar:BubbleSeekBar
    private  lateinit var backButton: AppCompatButton
    private  lateinit var sureButton:AppCompatButton

    /**
     * Both are -1 until set and are read only in onShow.
     */
    private var oneSpeedValue:Int = -1
    private var twoSpeedValue:Int = -1

    override fun onCreate() {
        super.onCreate()
        oneSpeedBar = this.findViewById(R.id.sb_one_speed) as BubbleSeekBar
        twoSpeedBar = this.findViewById(R.id.sb_two_speed) as BubbleSeekBar
        backButton = this.findViewById(R.id.btn_back) as AppCompatButton
        sureButton = this.findViewById(R.id.btn_sure) as AppCompatButton

        backButton.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(EventMessage(2002))
        }
        sureButton.setOnClickListener {
            dismiss()
            // The first bar's value goes into onSpeedValue and the second into twoSpeedValue. When
            // the controller info is null, neither is written but 2000 is still posted.
            BleConnectionHolder.getControllerInfo()?.onSpeedValue = oneSpeedBar.progress
            BleConnectionHolder.getControllerInfo()?.twoSpeedValue = twoSpeedBar.progress
            EventBus.getDefault().post(EventMessage(2000))
        }
    }

    override fun onShow() {
        super.onShow()
        // Each onShow resets the bars to the stored values, so changes that were dragged but not
        // confirmed are lost when the popup reopens.
        oneSpeedBar.setProgress(oneSpeedValue.toFloat())
        twoSpeedBar.setProgress(twoSpeedValue.toFloat())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pcds_two_speed
    }

    /**
     * Takes effect only on the next onShow.
     */
    fun setOneSpeedValue(value:Int){
        oneSpeedValue = value
    }
    fun setTwoSpeedValue(value:Int){
        twoSpeedValue = value
    }
}
