/*
 * Singleton that loads all repair settings from a RepairSettingApi service in one call and hands
 * them to a BaseObserver on the Android main thread.
 */
package app.repository;

import app.api.RepairSettingApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.net.ServiceFactory;

public class ListRepository {
    private static ListRepository instance;
    private RepairSettingApi api = ServiceFactory.getInstance().create(RepairSettingApi.class);

    private ListRepository(){}
    public static ListRepository getInstance() {
        if (instance == null) {
            synchronized (ListRepository.class) {
                if (instance == null) {
                    instance = new ListRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Takes no filter or page, so every call asks the service for the whole settings set.
     */
    public void loadAll(BaseObserver observer) {
        api.getRepairSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
