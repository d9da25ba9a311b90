/*
 * The popup for normal mode, built the same way as the other power popups but with its own layout.
 * Its caller stores the initial values through the two setters. Each show pushes those values into
 * the bars and labels, and dragging refreshes the labels. Confirm saves both bar positions, as raw
 * progress, to the BLE controller info and posts event 2004. Back posts event 2005 without saving
 * anything.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import ble.control.BleConnectionHolder
import cn.dalvero.shouhouadminandroid.R
import com.lxj.xpopup.core.CenterPopupView
import app.event.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 *EABS强度、启动时间设置
 *用于：普通模式
 */
class PcdsNormalPowerPop(context: Context) : CenterPopupView(context) {

    private var eabsSeekBar: AppCompatSeekBar?=null
    private var startTimeSeekBar: AppCompatSeekBar?=null
    private var eabsText: AppCompatTextView?=null
    private var startTimeText: AppCompatTextView?=null
    private  lateinit var backButton: AppCompatButton
    private lateinit var sureButton: AppCompatButton

    /**
     * These are the values pending for the next onShow. They are -1 until set, and progress
     * setters clamp a negative value to the bar's minimum.
     */
    private var eabsValue:Int = -1
    private var startTimeValue:Int = -1

    override fun onCreate() {
        super.onCreate()
        // Each nullable cast tolerates a missing view for the text views. The confirm handler,
        // however, dereferences both bars with !!.
        eabsSeekBar = findViewById(R.id.sb_one_speed) as AppCompatSeekBar?
        startTimeSeekBar = findViewById(R.id.sb_two_speed) as AppCompatSeekBar?
        eabsText = findViewById(R.id.eabs_text) as AppCompatTextView?
        startTimeText = findViewById(R.id.start_time_text) as AppCompatTextView?
        backButton = findViewById(R.id.btn_back) as AppCompatButton
        sureButton = findViewById(R.id.btn_sure) as AppCompatButton

        // This listener only updates the text; the value is not stored until confirm.
        eabsSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                eabsText?.text = "EABS强度：("+progress.toString()+"%)"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }
        })

        startTimeSeekBar?.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                // The start time is shown as progress divided by 10 in float, for example 7
                // becomes "0.7s".
                startTimeText?.text ="启动时间："+"("+(progress/10.0f).toString()+"s)"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }
        })

        backButton.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(EventMessage(2005))
        }
        // The raw progress is stored, not the seconds shown in the label. A null controller info
        // skips the writes, yet event 2004 still fires.
        sureButton.setOnClickListener {
            dismiss()
            BleConnectionHolder.getControllerInfo()?.powerModeEABS = eabsSeekBar!!.progress
            BleConnectionHolder.getControllerInfo()?.powerModeStartTime = startTimeSeekBar!!.progress
            EventBus.getDefault().post(EventMessage(2004))
        }
    }

    override fun onShow() {
        super.onShow()

        // Text is written before progress, because a progress equal to the current one triggers no
        // listener and would leave the label stale.
        eabsText?.text = "EABS强度：("+eabsValue.toString()+"%)"
        startTimeText?.text ="启动时间："+"("+(startTimeValue/10.0f).toString()+"s)"
        eabsSeekBar?.progress = eabsValue
        startTimeSeekBar?.progress = startTimeValue

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pcds_normal_power
    }

    fun setEABSValue(value:Int){
        eabsValue = value
    }

    /**
     * Saved until the next onShow pushes it into the bar; calling it while the popup is already
     * visible changes nothing on screen.
     */
    fun setStartTime(time:Int){
        startTimeValue = time
    }

}
