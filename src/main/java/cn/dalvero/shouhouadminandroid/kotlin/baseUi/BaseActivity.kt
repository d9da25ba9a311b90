/*
 * Gives subclass activities a locale-wrapped context, one reusable loading popup and optional
 * EventBus registration. The popup is created on first show and reused afterward. onDestroy
 * dismisses and drops the popup and also unregisters from EventBus.
 */
package cn.dalvero.shouhouadminandroid.kotlin.baseUi

import android.content.Context
import app.event.EventMessage
import util.LocaleHelper
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

abstract class BaseActivity : AppCompatActivity() {

    private var loadingPopup: LoadingPopupView? = null
    protected val className: String = this.javaClass.name

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(LocaleHelper.wrap(context))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dismissal runs right away, so it reads loadingPopup before the next line sets it to
        // null.
        loadingPopup?.takeIf { it.isShow() }?.dismiss()
        loadingPopup = null
        unregisterEventBus()
    }

    /**
     * Waits 200 ms on a Timer thread, then dismisses on the main thread. It does nothing if the
     * popup was never created or is already hidden.
     */
    fun hideLoadingLater() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    loadingPopup?.takeIf { it.isShow() }?.dismiss()
                }
            }
        }, 200)
    }

    protected fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    private fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 显示 Loading
     */
    protected fun showLoading() {
        // 显示 Loading
        showLoadingWithTitle("")
    }

    /**
     * The work is posted to the main dispatcher, so the popup is always touched on the main
     * thread, whichever thread calls this.
     */
    protected fun showLoadingWithTitle(title: String) {
        // 显示 Loading
        CoroutineScope(Dispatchers.Main).launch {
            // The popup is built without dismissal by back press or outside touch, so only code
            // can close it.
            if(loadingPopup == null) {
                loadingPopup = XPopup.Builder(this@BaseActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading()
            }

            loadingPopup?.setTitle(title)
            // Skipping show when the popup is already visible lets repeated calls just change the
            // title.
            if (!loadingPopup?.isShow()!!) {
                loadingPopup!!.show()
            }
        }
    }


    /**
     * Receives events only after registerEventBus has been called; subclasses override it to
     * handle EventMessage on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: EventMessage?) {
    }
}
