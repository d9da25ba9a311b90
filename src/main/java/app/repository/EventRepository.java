/*
 * Singleton over AppInfoApi that records click events and looks up the app version for a given
 * type, passing each result to a BaseObserver on the main thread.
 */
package app.repository;

import app.api.AppInfoApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import app.net.ServiceFactory;

/**
 * 事件仓库
 */
public class EventRepository {
    private static EventRepository instance;
    private AppInfoApi api = ServiceFactory.getInstance().create(AppInfoApi.class);

    private EventRepository(){}
    public static EventRepository getInstance() {
        if (instance == null) {
            synchronized (EventRepository.class) {
                if (instance == null) {
                    instance = new EventRepository();
                }
            }
        }
        return instance;
    }

    public void sendEvent(int index, BaseObserver observer){
        // Wraps the index in a one-entry map, so index 3 is sent as {"event": 3}; a new map is
        // built on each call.
        HashMap<String,Integer> params = new HashMap<>();
        params.put("event", index);
        api.saveClickEvent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void fetchByType(int type, BaseObserver observer){
        // Unlike sendEvent, no io subscription is set, so the request starts on the calling thread
        // unless the service's Observable schedules itself.
        api.getAppVersion(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
