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
 *陡坡缓降设置页面
 */
class PcdsHDCPop(context: Context) : CenterPopupView(context) {
    private lateinit var valueBar: BubbleSeekBar
    private lateinit var backButton: AppCompatButton
    private lateinit var sureButton: AppCompatButton

    /**
     * -1 until setHdc is called; onShow passes it to the seek bar.
     */
    private var value: Int = -1

    override fun onCreate() {
        super.onCreate()
        valueBar = this.findViewById(R.id.sb_one_speed) as BubbleSeekBar
        sureButton = this.findViewById(R.id.btn_sure) as AppCompatButton
        backButton = this.findViewById(R.id.btn_back) as AppCompatButton

        sureButton.setOnClickListener {
            dismiss()
            // Written only when a controller is held; 2009 is posted either way.
            BleConnectionHolder.getControllerInfo()?.hdcValue = valueBar.progress
            EventBus.getDefault().post(EventMessage(2009))
        }
        backButton.setOnClickListener {
            dismiss()
            // Cancel posts 2010 so the function row is redrawn without sending a value.
            EventBus.getDefault().post(EventMessage(2010))
        }
    }

    override fun onShow() {
        super.onShow()
        valueBar.setProgress(value.toFloat())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pcds_hdc
    }

    fun setHdc(value: Int) {
        this.value = value
    }
}
