/*
 * Base fragment that inflates its layout once and keeps returning the same root view. It has the
 * same lazily created loading popup and optional EventBus hooks as the activity base. onCreateView
 * calls getLayoutId and initViews only on the first pass. onDestroy releases the cached view,
 * dismisses the popup and unregisters from EventBus.
 */
package cn.dalvero.shouhouadminandroid.kotlin.baseUi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.event.EventMessage
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

abstract class BaseFragment : Fragment() {

    val className: String = this.javaClass.simpleName
    /**
     * Kept across onCreateView calls so that a recreated view hierarchy gets the already
     * initialized view back.
     */
    private var rootView: View? = null
    private var loadingPopup: LoadingPopupView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // initViews runs once per fragment instance, not once per view creation, because later
        // passes return the cached root.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
            initViews(savedInstanceState, rootView!!)
        }

        return rootView
    }

    abstract fun getLayoutId(): Int
    abstract fun initViews(savedInstanceState: Bundle?, view: View?)

    /**
     * 宿主 Activity（传给 ViewModel 的第二个参数）
     */
    val hostActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only here, not in onDestroyView, so between onDestroyView and a later
        // onCreateView the same view is returned.
        rootView = null
        loadingPopup?.takeIf { it.isShow() }?.dismiss()
        loadingPopup = null
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: EventMessage?) {
    }

    /**
     * The same 200 ms delayed dismissal as the activity base, with the dismissal run on the main
     * dispatcher.
     */
    protected fun hideLoadingLater() {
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
     * 显示Loading.
     */
    protected fun showLoading() {
        // 显示Loading.
        showLoadingWithTitle("")
    }

    protected fun showLoadingWithTitle(title: String) {
        // 显示Loading.
        CoroutineScope(Dispatchers.Main).launch {
            if (loadingPopup == null) {
                // Built from the fragment's context, so the first show must happen while the
                // fragment is attached.
                loadingPopup = XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading()
            }

            loadingPopup?.setTitle(title)
            if (!loadingPopup?.isShow()!!) {
                loadingPopup!!.show()
            }
        }
    }

}
