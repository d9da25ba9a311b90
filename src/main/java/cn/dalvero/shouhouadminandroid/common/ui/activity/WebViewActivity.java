/*
 * Shows a web page or a stored HTML snippet in a WebView under a white toolbar, with
 * pull-to-refresh and a JavaScript bridge named androidObject. Pages can ask the bridge for the
 * user token, which is handed out only while the current page matches the scheme and host of the
 * opened URL. Pages can also start a QR scan, whose text comes back through onActivityResult into
 * the page's setScanResultValue function. Web file inputs open a single-item gallery picker after
 * a storage permission check and answer WebView through the stored filePathCallback. The page URL
 * is shared between the main thread, which writes it, and the bridge thread, which reads it.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity;
import app.binding.WebPageBindingBase;
import config.HtmlContentHolder;
import user.UserInfo;
import app.util.PermissionPopupHolder;
import util.StoragePermissions;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import engine.CropFileEngine;
import engine.EngineProvider;

import imageengine.ImageEngineProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.luck.picture.lib.entity.LocalMedia;

import com.tbruyelle.rxpermissions3.RxPermissions;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.style.PictureSelectorStyle;

public class WebViewActivity extends BaseBindingActivity<WebPageBindingBase> {

    /**
     * Created in initView; the title callback checks for null because the chrome client exists as
     * a field before initView runs.
     */
    private ToolbarCommonWhiteVM toolbarViewModel = null;
    /**
     * Holds the Uri[] callback from the most recent file chooser request until the picker, a
     * permission denial or a cancel answers it.
     */
    private ValueCallback filePathCallback = null;
    /**
     * Type number from the page's last scanQRCode call, sent back as the "type" field with the
     * scan result.
     */
    private int scanType = 0;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Written by onPageStarted on the main thread and read by fetchToken on the JavaScript bridge
     * thread; volatile makes the latest write visible there.
     */
    private volatile String pageUrl;

    private WebViewClient webViewClient = new WebViewClient() {

        // Runs for each page load, including links followed later, so fetchToken checks the page
        // now shown rather than the one first opened.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //载入页面开始时
            pageUrl = url;
        }

        // Stops the spinner that initView and each pull-to-refresh turn on.
        @Override
        public void onPageFinished(WebView view, String url) {
            //载入页面完成时
            ((WebPageBindingBase) binding).refreshWrapper.setRefreshing(false);
        }

        // Returns the default result, so WebView itself loads each link inside this screen.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Only logs; the WebView still shows its own error page.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (error != null) {
                Log.e(getClassName(), "" + error.toString());
            }
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //加载进度更新时的进度

        }

        // The page title replaces the placeholder only when the intent gave no "title" extra; a
        // title from the intent is never overwritten.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (toolbarViewModel != null) {
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    toolbarViewModel.titleName.set(title);
                }
            }
            Log.e("orin", "网页标题:" + title);
        }


        // Returning true tells WebView the app will answer through the stored callback, which
        // openImagePicker and the permission result fill with Uris or null.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            WebViewActivity.this.filePathCallback = filePathCallback;
            openImagePicker();
            return true;
        }

        // Confirms every alert at once, so no dialog is shown and the page script continues.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    };

    /**
     * Package-level accessors that let other classes in this package reach the pending file
     * callback and the path-to-Uri conversion.
     */
    static ValueCallback getFilePathCallback(WebViewActivity activity) {
        return activity.filePathCallback;
    }

    static Uri toFileUri(WebViewActivity activity, String path) {
        return activity.getUriForPath(path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_page;
    }

    /**
     * Order matters: toolbar and bridge first, then clients and settings, then the first load
     * through the refresh listener so the initial load and later pulls share one path.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        toolbarViewModel = new ToolbarCommonWhiteVM(this);
        ((WebPageBindingBase) binding).includeView.setVm(toolbarViewModel);

        // May be null or empty, in which case loadUrlOrHtml shows the stored HTML content instead.
        final String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        Log.e(getClassName(), "" + url);
        if (TextUtils.isEmpty(title)) {
            toolbarViewModel.titleName.set("加载中...");
        } else {
            toolbarViewModel.titleName.set(title);
        }

        ((WebPageBindingBase) binding).webView.setOnScrollChangeListener((view, i, i1, i2, i3) -> updateRefreshEnabled(view, i, i1, i2, i3));

        ((WebPageBindingBase) binding).webView.addJavascriptInterface(new Object() {
            // Example: opened over https on host H, a later page on host H over https gets the
            // token, while a page on H over http or on another host gets "".
            @JavascriptInterface
            public String fetchToken() {
                // Only a page from the scheme and host this screen was opened on gets the token.
                Uri page = Uri.parse(String.valueOf(pageUrl));
                Uri opened = Uri.parse(String.valueOf(getIntent().getStringExtra("url")));
                // String.valueOf turns a null URL into the text "null", which parses to a Uri
                // without a host, so an unset pageUrl also yields "".
                if (page.getHost() == null || !page.getHost().equals(opened.getHost())
                        || !TextUtils.equals(page.getScheme(), opened.getScheme())) {
                    return "";
                }
                return UserInfo.getToken();
            }

            // Called on the bridge thread, not the main thread, so the scan is started through
            // scanOnUiThread.
            @JavascriptInterface
            public void scanQRCode(int type) {
                scanType = type;

                scanOnUiThread();

            }

        },
                "androidObject");

        ((WebPageBindingBase) binding).webView.setWebChromeClient(webChromeClient);
        ((WebPageBindingBase) binding).webView.setWebViewClient(webViewClient);

        // Mixed content in compatibility mode lets an https page load some http resources such as
        // images.
        WebSettings mWebSettings = ((WebPageBindingBase) binding).webView.getSettings();
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //存储
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        // Every load goes to the network and ignores the HTTP cache, so a refresh always fetches
        // fresh content.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setSupportZoom(false);

        //设置内置缩放控件，若为false，则该WebView不可缩放
        mWebSettings.setBuiltInZoomControls(false);

        // Reloads the same intent URL, or rebuilds the stored HTML, on each pull.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUrlOrHtml(url);
            }
        };
        ((WebPageBindingBase) binding).refreshWrapper.setOnRefreshListener(refreshListener);
        // Calling the listener by hand performs the first load; setRefreshing then shows the
        // spinner, which onPageFinished clears.
        refreshListener.onRefresh();
        ((WebPageBindingBase) binding).refreshWrapper.setRefreshing(true);
    }

    /**
     * Handles the scanner result: an empty or missing scan value only shows a toast, and nothing
     * is sent to the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String result = "";
            Object obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj instanceof HmsScan) {
                if (!TextUtils.isEmpty(((HmsScan) obj).getOriginalValue())) {
                    result = ((HmsScan) obj).getOriginalValue();
                }
            }
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showShort("扫码数据错误");
                return;
            }
            // 1003 is the request code both scan paths pass to startScan. Example: scanType 2 and
            // code "ABC" run setScanResultValue with a JSON object whose type is "2" and qrcode is
            // "ABC".
            if (requestCode == 1003) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("type", scanType + "");
                map.put("qrcode", result);
                ((WebPageBindingBase) binding).webView.loadUrl("javascript:setScanResultValue(" + GsonUtils.toJson(map) + ")");
            }
        }
    }

    /**
     * Ignores its arguments and reads the WebView's own scroll position, so a pull refreshes only
     * when the page is at its top.
     */
    private void updateRefreshEnabled(final View view, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        ((WebPageBindingBase) binding).refreshWrapper.setEnabled(((WebPageBindingBase) binding).webView.getScrollY() == 0);
    }

    /**
     * Steps back through page history first and closes the screen only when no earlier page
     * exists.
     */
    @Override
    public void onBackPressed() {
        Log.e("orin", "是否有上一个页面:" + ((WebPageBindingBase) binding).webView.canGoBack());
        if (((WebPageBindingBase) binding).webView.canGoBack()) {
            ((WebPageBindingBase) binding).webView.goBack();// 返回前一个页面
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Always closes the rationale popup first; a denial answers the pending chooser with null so
     * the page's file input is released.
     */
    private void onStoragePermissionResult(Boolean aBoolean) {
        PermissionPopupHolder.Companion.getInstance().dismiss();
        if (aBoolean) {
            PictureSelector.create(WebViewActivity.this)
                    .openGallery(SelectMimeType.ofAll())
                    .setImageEngine(ImageEngineProvider.getDefault())
                    .setSandboxFileEngine(EngineProvider.getDefault())
                    .setMaxSelectNum(1)
                    .isFastSlidingSelect(true)
                    .setMinSelectNum(1)
                    .setSelectionMode(1)
                    .isPageStrategy(true, 20, true)
                    .isGif(true)
                    .setSelectorUIStyle(new PictureSelectorStyle())
                    .isPreviewImage(true)
                    .setRequestedOrientation(4)
                    .setCropEngine(new CropFileEngine())
                    .isPreloadFirst(true)
                    .isPreviewFullScreenMode(true)
                    .isDisplayCamera(true)
                    .isOriginalControl(false)
                    .isAutoVideoPlay(false)
                    .isCameraRotateImage(false)
                    .isOriginalSkipCompress(true)
                    .forResult(new ImagePickCallback(this));
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
    }

    /**
     * Used only when the camera permission was missing at first; a denial shows a toast and starts
     * no scan.
     */
    private void onCameraPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            ScanUtil.startScan(this, 1003, new HmsScanAnalyzerOptions.Creator()
                    .setHmsScanTypes(8191)
                    .create());
        } else {
            ToastUtils.showShort("请打开手机摄像头权限权限");
        }
    }

    /**
     * Skips the permission request when the camera is already granted and scans at once with
     * request code 1003.
     */
    private void checkCameraAndScan() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            ScanUtil.startScan(this, 1003, new HmsScanAnalyzerOptions.Creator()
                    .setHmsScanTypes(8191)
                    .create());
        } else {
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> onCameraPermissionResult(aBoolean));
        }
    }

    /**
     * The intent URL wins when present; with no URL and no stored content nothing is loaded.
     */
    private void loadUrlOrHtml(String url) {
        if (!TextUtils.isEmpty(url)) {
            ((WebPageBindingBase) binding).webView.loadUrl(url);
        } else {
            String content = HtmlContentHolder.INSTANCE.getContent();
            if (!TextUtils.isEmpty(content)) {
                // The stored content is percent-decoded before use, so an encoded snippet becomes
                // HTML markup.
                String safeHtml = Uri.decode(content);
                ((WebPageBindingBase) binding).webView.loadDataWithBaseURL(null,
                        buildHtmlPage(safeHtml), "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Wraps a body fragment in a page that fits the device width, blocks user zoom and shrinks
     * images to the screen width.
     */
    private String buildHtmlPage(String bodyContent) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, "
                + "initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>"
                + "</head><body>" + bodyContent + "</body></html>";
    }

    /**
     * Already granted: the picker opens directly and allows exactly one item of any media type.
     * Not granted: a rationale popup is shown while the permission is requested.
     */
    private void openImagePicker() {
        if (PermissionUtils.isGranted(StoragePermissions.INSTANCE.getPermission())) {
            PictureSelector.create(WebViewActivity.this)
                    .openGallery(SelectMimeType.ofAll())
                    .setImageEngine(ImageEngineProvider.getDefault())
                    .setSandboxFileEngine(EngineProvider.getDefault())
                    .setMaxSelectNum(1)
                    .isFastSlidingSelect(true)
                    .setMinSelectNum(1)
                    .setSelectionMode(1)
                    .isPageStrategy(true, 20, true)
                    .isGif(true)
                    .setSelectorUIStyle(new PictureSelectorStyle())
                    .isPreviewImage(true)
                    .setRequestedOrientation(4)
                    .setCropEngine(new CropFileEngine())
                    .isPreloadFirst(true)
                    .isPreviewFullScreenMode(true)
                    .isDisplayCamera(true)
                    .isOriginalControl(false)
                    .isAutoVideoPlay(false)
                    .isCameraRotateImage(false)
                    .isOriginalSkipCompress(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList result) {
                            // Each picked path becomes a content or file Uri through
                            // getUriForPath; an empty result answers null.
                            if (result != null && result.size() > 0) {
                                Uri[] uris = new Uri[result.size()];
                                for (int i = 0; i < result.size(); i++) {
                                    uris[i] = getUriForPath(((LocalMedia) result.get(i)).getPath());
                                }
                                filePathCallback.onReceiveValue(uris);
                            } else {
                                filePathCallback.onReceiveValue(null);
                            }
                        }

                        @Override
                        public void onCancel() {
                            filePathCallback.onReceiveValue(null);
                        }
                    });
            return;
        }

        // The popup stays open until onStoragePermissionResult dismisses it.
        PermissionPopupHolder.Companion.getInstance().show(this, "权限使用", "用于向您获取照片，视频，音频，拍摄照片时使用,更好的排查问题以及改善应用");
        new RxPermissions(this)
                .request(StoragePermissions.INSTANCE.getPermission())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onStoragePermissionResult(aBoolean));
    }

    /**
     * Moves checkCameraAndScan onto the main thread, which starting an activity and requesting
     * permissions need.
     */
    private void scanOnUiThread() {
        runOnUiThread(() -> checkCameraAndScan());
    }

    /**
     * From API 24 on, a content Uri from the app's "<package>.fileprovider" authority is used;
     * earlier versions get a plain file Uri.
     */
    private Uri getUriForPath(String localPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this, getApplicationInfo().packageName + ".fileprovider",
                    new File(localPath));
        }
        return Uri.fromFile(new File(localPath));
    }

    /**
     * Cancels any pending toast so it does not stay on screen after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has earlier pages; in every other case the key
        // goes on to the base class.
        Log.e("orin", "是否有上一个页面:" + ((WebPageBindingBase) binding).webView
                .canGoBack());
        //goBack()表示返回WebView的上一页面
        if (((WebPageBindingBase) binding).webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            ((WebPageBindingBase) binding).webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
