/*
 * Turns the events of an observed LifecycleOwner into overridable hook methods and owns one
 * loading popup that showLoading, closeLoading, isLoading and onDestroy all share. onStateChanged
 * sends each event to its hook. The hooks only log, except onDestroy, which dismisses the popup,
 * unregisters this object from EventBus and drops the popup. The first showLoading builds the
 * popup on the main dispatcher, and later calls reuse it. Subclasses opt into EventBus through
 * registerEventBus and receive EventMessage in onMessageEvent.
 */
package cn.dalvero.shouhouadminandroid.kotlin.baseViewModel

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.EventMessage
import java.util.Timer
import java.util.TimerTask

/**
 * description：基于lifecycle的viewModel基类
 */
abstract class BaseLifecycleVM : BaseViewModel(), LifecycleEventObserver {
    /**
     * Null until the first showLoading. onDestroy resets it to null, so a later showLoading builds
     * a fresh popup from the context passed then.
     */
    private var loadingPopupView: LoadingPopupView? = null

    open fun onCreate() {
        Log.e(TAG, "onCreate")
    }

    open fun onStart() {
        Log.e(TAG, "onStart")
    }

    open fun onResume() {
        Log.e(TAG, "onResume")
    }

    open fun onPause() {
        Log.e(TAG, "onPause")
    }

    open fun onStop() {
        Log.e(TAG, "onStop")
    }

    /**
     * Cleanup only happens on ON_DESTROY; the popup is dismissed at once, before its reference
     * is cleared here.
     */
    open fun onDestroy() {
        // Dismiss before clearing the reference, because once it is null nothing here can reach
        // the popup to close it.
        loadingPopupView?.let { if (it.isShow()) it.dismiss() }
        unregisterEventBus()
        loadingPopupView = null
    }

    /**
     * The Timer thread only waits 200 ms and then hops to Dispatchers.Main to touch the view. A
     * showLoading made within those 200 ms is closed by this pending dismissal as well.
     */
    fun closeLoading() {
        // 延迟200ms后在主线程关闭加载框
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    loadingPopupView?.let {
                        if (it.isShow()) {
                            it.dismiss()
                        }
                    }
                }
            }
        }, 200)
    }

    /**
     * False both before any popup exists and after onDestroy has cleared it.
     */
    fun isLoading(): Boolean = loadingPopupView?.isShow() ?: false

    /**
     * ON_ANY, and any other event, falls into the empty else branch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                onCreate()
            }
            Lifecycle.Event.ON_START -> {
                onStart()
            }
            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                onPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> {}
        }
    }

    protected fun showLoading(context: Context) {
        showLoading(context, "")
    }

    private fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    protected fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * The work is launched on the main dispatcher, so callers may be on any thread. The popup
     * keeps the context of the call that built it. The title is replaced on every call, and show
     * runs only when the popup is hidden, so repeated calls never stack popups.
     */
    fun showLoading(context: Context, title: String) {
        CoroutineScope(Dispatchers.Main).launch {
            if (loadingPopupView == null) {
                loadingPopupView =
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading()

            }
            loadingPopupView?.setTitle(title)
            if (!loadingPopupView?.isShow()!!) {
                loadingPopupView!!.show()
            }
        }
    }

    /**
     * Delivered on the main thread. Its annotation also gives registerEventBus a subscriber method
     * even when a subclass adds none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: EventMessage?) {

    }

    open fun onViewClick(view: View?) {

    }
}
