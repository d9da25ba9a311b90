/*
 * Shows the after-sale web page in an X5 WebView inside a pull-to-refresh layout, with
 * pull-to-refresh reloading the same fixed URL. initViews configures the WebView once, installs a
 * refresh listener that reloads the URL, then starts the first load itself. The page-finished
 * callback hides the spinner, and on Android M and above the scroll listener allows pulling only
 * when the page is at its top. goBack and canGoBack let the host screen move back through the page
 * history.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import constants.UrlConstants
import app.binding.RefreshWebBinding
import user.UserInfo

/**
 * 售后管理Fragment
 */
class AfterSaleFragment : BindingFragment<RefreshWebBinding>() {

    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    /**
     * Formatted once when the fragment object is created, so it keeps the user id and token of
     * that moment; every later refresh reloads this same string.
     */
    private val url: String = String.format(UrlConstants.URL_AFTER_SALE, UserInfo.getUserId(), UserInfo.getToken())

    override fun getLayoutId(): Int {
        return R.layout.refresh_web
    }

    override fun initViews(savedInstanceState: Bundle?, view: View?) {
        initWebView()
    }

    private fun initWebView() {
        // 腾讯X5内核设置
        val map: MutableMap<String?, Any?> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        // The TBS settings are handed to QbSdk before the WebView is configured or any page is
        // loaded.
        QbSdk.initTbsSettings(map)
        // setOnScrollChangeListener on a View needs API 23; on older devices pulling stays enabled
        // wherever the page is scrolled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding!!.webView.setOnScrollChangeListener { _, _, _, _, _ ->
                // 仅在页面滚动到顶部时允许下拉刷新
                binding!!.refreshLayout.isEnabled = binding!!.webView.scrollY == 0
            }
        }
        binding!!.webView.setWebChromeClient(TitleLogChromeClient())
        binding!!.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(webView: WebView, s: String) {
                super.onPageFinished(webView, s)
                // Runs after the first load and after every pull, so this one callback ends the
                // spinner for both cases.
                binding!!.refreshLayout.isRefreshing = false
            }
        })

        //Android中WebView的一些常用属性的含义解释
        val settings: WebSettings = binding!!.webView.settings
        settings.javaScriptEnabled = true //打开JavaScript支持
        settings.domStorageEnabled = true //启用DOM存储
        settings.cacheMode = 2 //不使用缓存
        settings.setAppCacheEnabled(false) //关闭应用缓存
        settings.setSupportZoom(false) // 是否支持缩放
        settings.builtInZoomControls = false // 是否出现缩放工具
        settings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //https页面可加载http图片等资源，不加载http脚本
        // The listener is kept in a field so the same instance can be registered and then called
        // directly for the first load.
        refreshListener = SwipeRefreshLayout.OnRefreshListener { binding!!.webView.loadUrl(url) }
        binding!!.refreshLayout.setOnRefreshListener(refreshListener)
        // Calling onRefresh directly does not show the spinner, so isRefreshing is set on the next
        // line to show it.
        refreshListener!!.onRefresh()
        binding!!.refreshLayout.isRefreshing = true
    }

    class TitleLogChromeClient : WebChromeClient() {
        override fun onJsAlert(
            webView: WebView,
            url: String,
            message: String,
            jsResult: JsResult
        ): Boolean {
            // The alert is confirmed at once and true is returned, so no dialog appears and the
            // page's script goes on.
            jsResult.confirm()
            return true
        }

        override fun onReceivedTitle(webView: WebView, title: String) {
            super.onReceivedTitle(webView, title)
            Log.e("jdoe", "网页标题:$title")
        }
    }

    /**
     * WebView 页面后退
     */
    fun goBack() {
        binding?.webView?.goBack()
    }

    /**
     * 当前页面是否能够后退
     * @return 当前页面是否能够后退
     */
    fun canGoBack(): Boolean {
        return binding?.webView?.canGoBack()!!
    }

    companion object Factory{
        fun create():AfterSaleFragment = AfterSaleFragment()
    }

}
