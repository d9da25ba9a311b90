/*
 * Singleton over NotificationApi that pages through notifications, marks all notifications read
 * and marks a single one read, each result observed on the main thread by a BaseObserver.
 */
package app.repository;

import app.api.NotificationApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.net.ServiceFactory;

public class PageRepository {
    private static PageRepository instance;
    private NotificationApi api = ServiceFactory.getInstance().create(NotificationApi.class);

    private PageRepository(){}
    public static PageRepository getInstance() {
        if (instance == null) {
            synchronized (PageRepository.class) {
                if (instance == null) {
                    instance = new PageRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The page size is fixed at 10 here, so changing it changes how many items every caller gets
     * per page.
     */
    public void getMessageList(int page, BaseObserver observer) {
        // 每页 10 条
        api.queryNotifications(page, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the body to readAllNotifications; only this method of the three subscribes on an io
     * thread.
     */
    public void submitForm(RequestBody requestBody, BaseObserver observer) {
        api.readAllNotifications(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void queryRecords(RequestBody requestBody, BaseObserver observer) {
        api.readNotification(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
