/*
 * Runs a one-shot update check as a started service. On Android O and later onCreate registers
 * channel "1" and moves the service to the foreground with notification 2, as
 * startForegroundService requires. onStartCommand asks EventRepository for data keyed by the
 * installed version code; a non-null app version in the reply opens UpdateAppActivity. Success,
 * failure and error all end in stopUpdate, which drops the foreground state and stops the service.
 */
package cn.dalvero.shouhouadminandroid.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.UpdateAppBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.common.ui.activity.UpdateAppActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.repository.EventRepository;
import timer.LogHelper;

public class UpdateService extends Service {
    private NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void removeNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(2);
            notificationManager = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("1",
                    "更新", NotificationManager.IMPORTANCE_DEFAULT);
            // Private lockscreen visibility shows the notification on a secure lock screen but
            // hides its content.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "1")
                    .setContentTitle("更新检测")
                    .setContentText("检测中...")
                    .setSmallIcon(R.mipmap.launcher)
                    .build();
            // Called from onCreate so the foreground requirement of startForegroundService is met
            // before any network work starts.
            startForeground(2, notification);
            manager.notify(2, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EventRepository.getInstance().fetchByType(AppUtils.getAppVersionCode(), new BaseObserver() {
            @Override
            public void onSuccess(HttpResponse response) {
                // The response data is cast to UpdateAppBean; only a non-null app version triggers
                // the update screen.
                if (((UpdateAppBean) response.getData()).getAppVersion() != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        Intent intent1 = new Intent(UpdateService.this, UpdateAppActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service
                        // context.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("update_bean", ((UpdateAppBean) response.getData()).getAppVersion());
                        startActivity(intent1);
                    });
                }
                // Runs whether or not an update was found, so each check stops the service after
                // one reply.
                stopUpdate();
            }

            @Override
            public void onFail(OkhttpException e) {
                super.onFail(e);
                stopUpdate();
            }

            @Override
            public void onFalse(Throwable throwable) {
                super.onFalse(throwable);
                stopUpdate();
            }
        });
        // Each start command issues a new fetch; the service ends through stopUpdate rather than
        // here.
        return super.onStartCommand(intent, flags, startId);
    }

    private void stopUpdate() {
        // stopForeground(true) removes the foreground notification before stopSelf ends the
        // service.
        stopForeground(true);
        LogHelper.logError("tag", "onDestroy");
        removeNotification();
        stopSelf();
    }
}
