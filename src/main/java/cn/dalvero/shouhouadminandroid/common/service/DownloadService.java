/*
 * Downloads an update package in a started service and shows its progress in notification 1.
 * onStartCommand reads the "downUrl" and "appVersion" extras, posts a 0% notification and calls
 * startDownload, which creates an OkHttp call whose progress listener feeds updateProgress. On a
 * successful response the body is written to the download directory under a name formatted from
 * appVersion and handed to AppUtils.installApp. Each finishing path of the response callback calls
 * stopForeground and stopSelf, and onDestroy cancels the call and clears the notification.
 * createNotification must run before updateProgress, because both use the shared builder field.
 */
package cn.dalvero.shouhouadminandroid.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.base.BaseApplication;
import config.AppContextHolder;
import download.DownloadClient;
import download.HttpCallFactory;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timer.FileSaver;

public class DownloadService extends Service {

    /**
     * Read from the "downUrl" extra in onStartCommand; it must be set before startDownload passes
     * it to the call factory.
     */
    private String downloadUrl;
    /**
     * Filled into the R.string.str_format_update_version format to name the saved file; it is null
     * when the extra is absent.
     */
    private String appVersion;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Kept so updateProgress can change the bar and text and rebuild the notification instead of
     * creating a new builder.
     */
    private NotificationCompat.Builder builder;
    /**
     * The running download, held so onDestroy can cancel it; it stays null when the storage check
     * in startDownload fails.
     */
    private Call call;

    /**
     * 取消通知
     */
    private void cancelNotification(){
        // Id 1 is the same id used by startForeground and updateProgress; nulling the manager
        // makes a repeated call a no-op.
        if (notificationManager!=null){
            notificationManager.cancel(1);
            notificationManager=null;
        }
    }

    /**
     * 创建通知渠道
     * @return 渠道id
     */
    private String createChannel(){

        // Channels exist only from Android O; on older versions nothing is registered, and the
        // compat builder ignores the returned id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelName="channelName";
            String channelId="apk_channel_id";
            int level= NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel= new NotificationChannel(channelId,channelName,level);
            channel.setDescription("示例应用");
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Relies on onCreate having assigned notificationManager before createNotification
            // calls this method.
            notificationManager.createNotificationChannel(channel);
        }
        return "apk_channel_id";
    }


    /**
     * 开始下载
     */
    private void startDownload(){
        //1.检查sd卡可用
        //2.开始下载
        if (SDCardUtils.isSDCardEnableByEnvironment()){
            // Runs only when external storage is available; otherwise no call is made and call
            // stays null.
            call= HttpCallFactory.createDownloadCall(downloadUrl, new DownloadClient.ProgressListener() {
                        @Override
                        public void onStartDownload(long totalSize) {
                            //开始下载的回调
                        }

                        @Override
                        public void onProgress(long currentProgress, long totalSize, boolean done) {
                            //下载进度更新
                            int progress=(int)(currentProgress*100/totalSize);
                            // The product is computed in long before dividing, then truncated; for
                            // example 1,500 of 4,000 bytes gives 150,000 / 4,000 = 37.
                            updateProgress(progress);
                        }
                    },
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            //网络请求失败
                            Log.e("onFailure", "download failed", e);
                            ToastUtils.showShort("下载错误:" + e.getMessage());
                            // Dropping the foreground state and stopping lets onDestroy run, which
                            // also cancels notification 1.
                            stopForeground(true);
                            stopSelf();
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            //网络请求成功
                            //1.获取下载文件
                            //2.安装
                            //3.取消通知
                            //4.停止服务
                            ResponseBody body=response.body();
                            // Non-2xx replies are closed without reading the body and reported by
                            // status code, for example "下载错误:404".
                            if (!response.isSuccessful()) {
                                response.close();
                                ToastUtils.showShort("下载错误:" + response.code());
                                stopForeground(true);
                                stopSelf();
                            } else if (body!=null){
                                // The file name comes from the version format string, and the
                                // saved File is then passed to AppUtils.installApp to start the
                                // system install.
                                File file= FileSaver.saveStreamToFile(body.byteStream(), AppContextHolder.getDownloadDir(),
                                        StringUtils.getString(R.string.str_format_update_version,appVersion));
                                Log.e("onResponse",file+"---");
                                AppUtils.installApp(file);
                                stopForeground(true);
                                stopSelf();
                            }
                        }
                    });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 创建通知
     */
    private void createNotification(){

        // Uses the application context and the channel id from createChannel; setAutoCancel is
        // called twice, and the later false value is the one kept.
        builder = new NotificationCompat.Builder(BaseApplication.context,createChannel());
                builder.setContentTitle("开始下载")
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.launcher))
                .setDefaults(8)
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(false)
                .setSound(null)
                .setVibrate(new long[]{0})
                .setContentText("正在连接服务器")
                .setProgress(100,0,false);

        // Built once here so onCreate can hand it to startForeground on Android O and later.
        notification= builder.build();
    }

    /**
     * Rebuilds from the shared builder and reposts under id 1, replacing the previous
     * notification; called with 0 at start and then on each progress callback.
     */
    private void updateProgress(int progress){
        builder.setProgress(100,progress,false);
        builder.setContentText("下载进度:"+progress+"%");
        this.notification= builder.build();
        notificationManager.notify(1,notification);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before createNotification, since createChannel registers the channel
        // through it.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotification();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below O no foreground start happens here; the notification first appears when
            // onStartCommand calls updateProgress(0).
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消下载
        if (call!=null){
            // Cancelling here stops a download still in progress when the service is destroyed.
            call.cancel();
        }
        //清除通知
        cancelNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With the default return value the system may restart the service with a null intent;
        // that case does no work.
        if (intent==null){
            return super.onStartCommand(null, flags, startId);
        }else {
            //获取下载URl
            downloadUrl=intent.getStringExtra("downUrl");
            appVersion=intent.getStringExtra("appVersion");
            // An empty or missing URL stops the service at once without any network call.
            if (!TextUtils.isEmpty(downloadUrl)){
                updateProgress(0);
                startDownload();
            }else {
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
