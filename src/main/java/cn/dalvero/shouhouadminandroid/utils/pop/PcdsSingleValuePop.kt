package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import ble.control.BleConnectionHolder
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.BleControllerInfoData
import com.lxj.xpopup.core.CenterPopupView
import com.xw.repo.BubbleSeekBar
import app.event.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 * A PCDS function setting with one value on a seek bar: confirm writes it to the held controller and
 * posts sureCode, back posts backCode so the function row is redrawn without sending a value.
 */
abstract class PcdsSingleValuePop(context: Context, private val sureCode: Int, private val backCode: Int) :
    CenterPopupView(context) {
    private lateinit var valueBar: BubbleSeekBar
    private lateinit var backButton: AppCompatButton
    private lateinit var sureButton: AppCompatButton

    /**
     * -1 until the subclass's setter is called; onShow passes it to the seek bar.
     */
    protected var value: Int = -1

    override fun onCreate() {
        super.onCreate()
        // Every subclass layout must contain sb_one_speed, btn_sure and btn_back.
        valueBar = this.findViewById(R.id.sb_one_speed) as BubbleSeekBar
        sureButton = this.findViewById(R.id.btn_sure) as AppCompatButton
        backButton = this.findViewById(R.id.btn_back) as AppCompatButton

        sureButton.setOnClickListener {
            dismiss()
            // Written only when a controller is held; sureCode is posted either way.
            BleConnectionHolder.getControllerInfo()?.let { store(it, valueBar.progress) }
            EventBus.getDefault().post(EventMessage(sureCode))
        }
        backButton.setOnClickListener {
            dismiss()
            // Nothing is stored on back.
            EventBus.getDefault().post(EventMessage(backCode))
        }
    }

    override fun onShow() {
        super.onShow()
        // This runs on every show, so an unconfirmed bar position is dropped. value is not updated
        // on confirm; call the setter again to show the stored setting.
        valueBar.setProgress(value.toFloat())
    }

    /** Writes the chosen value into the controller's settings. */
    protected abstract fun store(info: BleControllerInfoData, value: Int)
}
