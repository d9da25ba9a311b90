/*
 * A centred popup that edits two values with seek bars: a percentage and a start time stored in
 * tenths of a second. Call setEABSValue and setStartTime before showing it. onShow then copies
 * those values into the labels and bars, and the listeners keep each label in step while the user
 * drags. Confirm writes both bar positions into the controller info held by BleConnectionHolder
 * and posts event 2007. Back posts only event 2005. Both buttons dismiss the popup first.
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
 */
class PcdsMorePowerPop(context: Context) : CenterPopupView(context) {

    private var eabsSeekBar: AppCompatSeekBar?=null
    private var startTimeSeekBar: AppCompatSeekBar?=null
    private var eabsText: AppCompatTextView?=null
    private var startTimeText: AppCompatTextView?=null
    private  lateinit var backButton: AppCompatButton
    private lateinit var sureButton: AppCompatButton
    /**
     * Both start at -1 until their setters run. If onShow runs with -1, the labels read "-1%" and
     * "-0.1s" while the bar itself is clamped to its minimum.
     */
    private var eabsValue:Int = -1
    private var startTimeValue:Int = -1

    override fun onCreate() {
        super.onCreate()
        // The views are found only after super.onCreate has inflated the layout from
        // getImplLayoutId.
        eabsSeekBar = findViewById(R.id.sb_one_speed) as AppCompatSeekBar?
        startTimeSeekBar = findViewById(R.id.sb_two_speed) as AppCompatSeekBar?
        eabsText = findViewById(R.id.eabs_text) as AppCompatTextView?
        startTimeText = findViewById(R.id.start_time_text) as AppCompatTextView?
         backButton = findViewById(R.id.btn_back) as AppCompatButton
         sureButton = findViewById(R.id.btn_sure) as AppCompatButton

        // The label is rebuilt on every progress change, including changes made in code from
        // onShow, so the text always matches the bar.
        eabsSeekBar?.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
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
                // Progress counts tenths of a second, so 25 shows "2.5s" and 10 shows "1.0s".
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
        // The bars are read after dismiss, which still works because the views are kept. If
        // getControllerInfo returns null, both writes are skipped but event 2007 is still posted.
        sureButton.setOnClickListener {
            dismiss()
            BleConnectionHolder.getControllerInfo()?.powerModeEABS = eabsSeekBar!!.progress
            BleConnectionHolder.getControllerInfo()?.powerModeStartTime = startTimeSeekBar!!.progress
            EventBus.getDefault().post(EventMessage(2007))
        }
    }

    override fun onShow() {
        super.onShow()
        // The labels are set directly as well, because setting progress to the value the bar
        // already holds fires no change callback.
        eabsText?.text = "EABS强度：("+eabsValue.toString()+"%)"
        startTimeText?.text ="启动时间："+"("+(startTimeValue/10.0f).toString()+"s)"
        eabsSeekBar?.progress = eabsValue
        startTimeSeekBar?.progress = startTimeValue
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pcds_more_power
    }

    /**
     * Only stores the value; it takes effect at the next onShow.
     */
    fun setEABSValue(value:Int){
        eabsValue = value
    }

    fun setStartTime(time:Int){
        startTimeValue = time
    }
}
