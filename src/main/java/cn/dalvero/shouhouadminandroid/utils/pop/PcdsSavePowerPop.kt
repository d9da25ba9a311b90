/*
 * The power-saving-mode variant of the popup, with the same two-bar flow. Setters stage the
 * values, onShow applies them, and the listeners mirror drag changes into the labels. Confirm
 * stores the raw progress of both bars in the controller info from BleConnectionHolder, then
 * notifies subscribers with event 2006. Back only dismisses and posts event 2005.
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
 *用于：省电模式
 */
class PcdsSavePowerPop(context: Context) : CenterPopupView(context) {

    private var eabsSeekBar: AppCompatSeekBar?=null
    private var startTimeSeekBar: AppCompatSeekBar?=null
    private var eabsText: AppCompatTextView?=null
    private var startTimeText: AppCompatTextView?=null
    private  lateinit var backButton: AppCompatButton
    private lateinit var sureButton: AppCompatButton

    /**
     * These stay at -1 unless the setters are called before the popup shows.
     */
    private var eabsValue:Int = -1
    private var startTimeValue:Int = -1
    override fun onCreate() {
        super.onCreate()
        eabsSeekBar = findViewById(R.id.sb_one_speed) as AppCompatSeekBar?
        startTimeSeekBar = findViewById(R.id.sb_two_speed) as AppCompatSeekBar?
        eabsText = findViewById(R.id.eabs_text) as AppCompatTextView?
        startTimeText = findViewById(R.id.start_time_text) as AppCompatTextView?
        backButton = findViewById(R.id.btn_back) as AppCompatButton
        sureButton = findViewById(R.id.btn_sure) as AppCompatButton

        // The percent label follows progress directly: progress 40 reads "EABS强度：(40%)".
        eabsSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                eabsText?.text = "EABS强度：("+progress.toString()+"%)"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }
        })

        // Progress is in tenths of a second: 15 reads "1.5s".
        startTimeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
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
        // Dismiss runs first. The bar values stay readable afterwards. With no controller info,
        // nothing is stored but 2006 is still posted.
        sureButton.setOnClickListener {
            dismiss()
            BleConnectionHolder.getControllerInfo()?.powerModeEABS = eabsSeekBar!!.progress
            BleConnectionHolder.getControllerInfo()?.powerModeStartTime = startTimeSeekBar!!.progress
            EventBus.getDefault().post(EventMessage(2006))
        }
    }

    override fun onShow(){
        super.onShow()
        // Labels are set explicitly, because setting the same progress again produces no callback
        // to refresh them.
        eabsText?.text = "EABS强度：("+eabsValue.toString()+"%)"
        startTimeText?.text ="启动时间："+"("+(startTimeValue/10.0f).toString()+"s)"
        eabsSeekBar?.progress = eabsValue
        startTimeSeekBar?.progress = startTimeValue
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pcds_save_power
    }

    /**
     * The stored value is applied only in onShow.
     */
    fun setEABSValue(value:Int){
        eabsValue = value
    }

    fun setStartTime(time:Int){
        startTimeValue = time
    }



}
