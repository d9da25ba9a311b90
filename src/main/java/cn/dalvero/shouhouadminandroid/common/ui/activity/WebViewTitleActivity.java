/*
 * Opens a URL from the intent in a Tencent TBS WebView with pull-to-refresh, and gives pages a
 * bridge named androidObject whose only call closes the screen. initView applies TBS core
 * settings, wires scroll, chrome and page clients, configures the web settings, then performs the
 * first load through the same refresh listener used for pulls. The spinner is shown after that
 * first call and cleared in onPageFinished. Rotation switches the window between a
 * light-status-bar portrait layout and immersive full screen in landscape.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
import static android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity;
import app.binding.WebPage2Binding;

import cn.dalvero.shouhouadminandroid.R;

import com.tencent.smtt.export.external.TbsCoreSettings;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

public class WebViewTitleActivity extends BaseBindingActivity<WebPage2Binding> {

    /**
     * Stored so initView can call it for the first load as well as register it for pulls.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    protected int getLayoutId() {
        return R.layout.web_page_2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Turns on the speedy class loader and the dex loader service options of the TBS core
        // through QbSdk.initTbsSettings.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER, true);
        map.put(TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE, true);
        QbSdk.initTbsSettings(map);
        // Read once; every refresh reloads this same URL.
        final String url = getIntent().getStringExtra("url");
        Log.e("tag", "" + url);
        ((WebPage2Binding) binding).webView
                .setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    // Passes scroll events to updateRefreshEnabled, which reads the WebView's own
                    // position rather than these values.
                    @Override
                    public void onScrollChange(final View v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                        updateRefreshEnabled(v, scrollX, scrollY, oldScrollX, oldScrollY);
                    }

                });

        ((WebPage2Binding) binding).webView.setWebChromeClient(new
                                                                       WebChromeClient() {
                                                                           // Only logs the title; the page title is not shown
                                                                           // anywhere on this screen.
                                                                           @Override
                                                                           public void onReceivedTitle(WebView webView, String s) {
                                                                               super.onReceivedTitle(webView, s);
                                                                               Log.e("orin", "网页标题:" + s);
                                                                           }

                                                                           // Confirms each alert at once, so no dialog appears
                                                                           // and the page script continues.
                                                                           @Override
                                                                           public boolean onJsAlert(WebView webView, String s, String s1, JsResult
                                                                                   jsResult) {
                                                                               jsResult.confirm();
                                                                               return true;
                                                                           }
                                                                       });

        ((WebPage2Binding) binding).webView.setWebViewClient(new
                                                                     WebViewClient() {
                                                                         // Clears the spinner after both the first load and
                                                                         // every pull-to-refresh.
                                                                         @Override
                                                                         public void onPageFinished(WebView view, String s) {
                                                                             super.onPageFinished(view, s);
                                                                             ((WebPage2Binding) binding).swipeRefresh.setRefreshing(false);
                                                                         }
                                                                     });

        ((WebPage2Binding) binding).webView.addJavascriptInterface(new Object() {
            // Lets page script close this activity by calling androidObject.callFinish().
            @JavascriptInterface
            public void callFinish() {
                finish();
            }
        },
                "androidObject");

        // Scripts and DOM storage are on, while the HTTP and application caches are both off, so
        // each load comes from the network.
        WebSettings webSettings = ((WebPage2Binding) binding).webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        //设置内置缩放控件，若为false，则该WebView不可缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Lets script open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Passes the platform's compatibility-mode constant to the TBS settings so https pages can
        // load some http resources.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Reloads the intent URL on every pull.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((WebPage2Binding) binding).webView.loadUrl(url);
            }
        };
        ((WebPage2Binding) binding).swipeRefresh
                .setOnRefreshListener(refreshListener);
        // Calling the listener directly performs the first load; the spinner shown next is cleared
        // by onPageFinished.
        refreshListener.onRefresh();
        ((WebPage2Binding) binding).swipeRefresh.setRefreshing(true);
    }

    /**
     * Pull-to-refresh is enabled only while the page is scrolled to its top.
     */
    private void updateRefreshEnabled(final View view, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        ((WebPage2Binding) binding).swipeRefresh.setEnabled(((WebPage2Binding) binding).webView.getScrollY() == 0);
    }

    /**
     * Runs when the activity receives configuration changes itself; other orientation values leave
     * the flags unchanged.
     */
    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            // Portrait: stable layout with dark status bar icons, and the system bars remain
            // visible.
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            // Landscape: content spreads under the status and navigation bars and both are hidden,
            // and a swipe shows them again only briefly.
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().getDecorView().setSystemUiVisibility(
                        SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | SYSTEM_UI_FLAG_FULLSCREEN
                                | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                break;
            default:
                break;
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has earlier pages; in every other case the key
        // goes on to the base class.
        Log.e("orin", "是否有上一个页面:" + ((WebPage2Binding) binding).webView
                .canGoBack());
        //goBack()表示返回WebView的上一页面
        if (((WebPage2Binding) binding).webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            ((WebPage2Binding) binding).webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
