/*
 * Drives the app-update prompt. setAppVersion fills the bound title, release notes and force flag
 * from a version record, and requestStoragePermission requires storage access before it calls
 * update. update clears other files from the download directory and installs a copy of this
 * version that is already there. If there is no such copy, forced updates download inside this
 * screen with a progress bar, and other updates hand the job to DownloadService and close the
 * screen. setAppVersion must run before update, because update reads appVersion. The
 * forced-download call is kept so that onDestroy can cancel it.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import config.AppContextHolder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.AppVersionBean;
import cn.dalvero.shouhouadminandroid.common.service.DownloadService;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseActivityLifecycleVM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.tbruyelle.rxpermissions3.RxPermissions;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

import timer.FileSaver;

import download.DownloadClient;
import download.HttpCallFactory;

public class UpdateAppVM extends BaseActivityLifecycleVM {

    public ObservableField<String> updateTitle = new ObservableField<>("");
    public ObservableField<String> updateContent = new ObservableField<>("");
    /**
     * Percentage from 0 to 100, set from onProgress during a forced download.
     */
    public ObservableInt downloadProgress = new ObservableInt(0);
    /**
     * Set true when a forced download starts, and set false by the onResponse worker after it
     * handles the response.
     */
    public ObservableBoolean isDownloading = new ObservableBoolean(false);
    /**
     * Copied from the version record and read by update to choose between downloading in this
     * screen and using DownloadService.
     */
    public ObservableBoolean isForceUpdate = new ObservableBoolean(false);

    /**
     * Assigned only by setAppVersion. update and the download callbacks use it without a null
     * check, so setAppVersion must be called first.
     */
    private AppVersionBean appVersion;


    /**
     * Assigned only on the forced-download path and stays null otherwise. This is why onDestroy
     * checks it before cancelling.
     */
    private Call call;

    public void close(View view) {
        mActivity.finish();
    }

    public void ignore(View view) {
        mActivity.finish();
    }

    public UpdateAppVM(BaseActivity activityHost) {
        super(activityHost);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a forced download that is still running when the screen is destroyed.
        if (call != null) {
            call.cancel();
        }
    }


    //申请存储权限
    @SuppressLint({"CheckResult", "NewApi"})
    public void requestStoragePermission(View view) {
        // On Android 11 and later, access to all files is a toggle in the settings screen rather
        // than a runtime permission.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                );
                // The package URI opens the settings page for this app. Nothing here resumes the
                // update when the user returns, so update runs only on a later call once access is
                // granted.
                intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                ActivityUtils.startActivity(intent);
            } else {
                update();
            }
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                update();
            } else {
                // The request emits true only when both permissions are granted. A denial leaves
                // the dialog open and does nothing else.
                RxPermissions requester = new RxPermissions(mActivity);
                requester
                        .request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                update();
                            }
                        });
            }
        }

    }

    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
        // For example, version name 2.1.0 gives the title 是否升级到2.1.0版本？.
        updateTitle.set(String.format("是否升级到%s版本？", appVersion.getVersionName()));
        // The remarks are split on the full-width semicolon and each part goes on its own line.
        // For example, "A；B" becomes "A\nB\n", with a trailing newline.
        String[] comenArr = appVersion.getRemarks().split("；");
        StringBuilder sb = new StringBuilder();
        for (String comen : comenArr) {
            sb.append(comen);
            sb.append("\n");
        }
        updateContent.set(sb.toString());
        isForceUpdate.set(appVersion.isForceUpdate());
    }

    //下载
    public void update() {
        String dir = AppContextHolder.getDownloadDir();//下载目录
        // The file name comes from a string resource formatted with the version name. onResponse
        // builds the same name again, so the existence check here and the saved file match.
        String fileFullName = StringUtils.getString(R.string.download_app_file_name, appVersion.getVersionName());//文件全名
        final File file = new File(dir, fileFullName);//下载目录文件

        //删除旧版本
        File file1 = new File(AppContextHolder.getDownloadDir());
        // Deletes each regular file in the download directory except the target name, and keeps
        // subdirectories. A finished download of this same version survives for the check below.
        if (file1.isDirectory()) { // 文件目录
            File[] files = file1.listFiles();
            //遍历文件列表
            if (files != null) {
                for (File f : files) {
                    if (!f.getName().equals(file.getName()) && f.isFile()) {
                        f.delete(); // 删除文件
                    }
                }
            }
        }

        // Any file already at the target name is treated as a complete download and installed
        // directly, with no new download.
        if (file.exists()) {
            AppUtils.installApp(file);//如果具有下载过版本
            mActivity.finish();        //关闭请求页面
        } else {
            if (isForceUpdate.get()) {    //强制更新->开启进程下载
                isDownloading.set(true);
                call = HttpCallFactory.createDownloadCall(appVersion.getDownloadUrl(),
                        new DownloadClient.ProgressListener() {
                            @Override
                            public void onStartDownload(long length) {

                            }

                            @Override
                            public void onProgress(long currentBytes, long totalBytes, boolean done) {
                                // The bytes are multiplied by 100 before the division so that
                                // integer division does not round the result down to 0. For
                                // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                                downloadProgress.set((int) ((currentBytes * 100) / (totalBytes)));
                            }

                            @Override
                            public void onFail(String errorInfo) {
                                // A progress-listener failure is only logged and does not close
                                // the screen.
                                Log.e("downloadError", errorInfo);
                            }
                        }, new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                // On a transport failure the error is shown in a toast and the
                                // screen closes.
                                Log.e("downloadError1", e.getMessage());
                                ToastUtils.showShort("下载错误:" + e.getMessage());
                                mActivity.finish();        //关闭请求页面
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull final Response response) {
                                // Reading the body and writing the file happen on a cached pool
                                // thread, and closing the screen is posted to the UI thread.
                                ThreadUtils.getCachedPool().execute(() -> {
                                    ResponseBody body = response.body();
                                    // For a non-success status the response is closed, the status
                                    // code is shown, and the screen closes without saving
                                    // anything.
                                    if (!response.isSuccessful()) {
                                        response.close();
                                        ToastUtils.showShort("下载错误:" + response.code());
                                        ThreadUtils.runOnUiThread(() -> mActivity.finish());
                                    } else if (body != null) {
                                        InputStream is = body.byteStream();
                                        // Saves the stream under the same directory and file name
                                        // that update computed, then installs that file.
                                        File file2 = FileSaver.saveStreamToFile(
                                                is,
                                                AppContextHolder.getDownloadDir(),
                                                StringUtils.getString(R.string.download_app_file_name, appVersion.getVersionName())
                                        );
                                        AppUtils.installApp(file2);
                                        ThreadUtils.runOnUiThread(() -> mActivity.finish());
                                    }
                                    // Runs after both the error branch and the save branch, and
                                    // clears the progress state.
                                    isDownloading.set(false);
                                });
                            }
                        });
            } else {

                // The service receives the download URL and the version name as extras.
                final Intent downloadAppIntent = new Intent(mActivity, DownloadService.class);
                downloadAppIntent.putExtra("downUrl", appVersion.getDownloadUrl());//下载路径
                downloadAppIntent.putExtra("appVersion", appVersion.getVersionName());//版本号
                // Does not start a second service when one is already running. The screen closes
                // in either case.
                if (!ServiceUtils.isServiceRunning(DownloadService.class)) {    //不存在服务才会启动服务
                    // Android 8 and later need startForegroundService to start a service from
                    // here.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mActivity.startForegroundService(downloadAppIntent);
                    } else {
                        mActivity.startService(downloadAppIntent);
                    }
                }
                mActivity.finish();
            }
        }
    }

}
