/*
 * Singleton that loads the service types from a ServiceTypeApi service, starting the request on an
 * io thread and passing the response to a BaseObserver on the main thread.
 */
package app.repository;

import app.api.ServiceTypeApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.ServiceFactory;

/**
 * 设置的数据仓库
 */
public class SettingsRepository {
    private static SettingsRepository instance;
    private ServiceTypeApi api = ServiceFactory.getInstance().create(ServiceTypeApi.class);

    private SettingsRepository(){}
    public static SettingsRepository getInstance() {
        if (instance == null) {
            synchronized (SettingsRepository.class) {
                if (instance == null) {
                    instance = new SettingsRepository();
                }
            }
        }
        return instance;
    }
    /**
     * Takes no arguments and caches nothing, so each call fetches the full list again.
     */
    public void loadSettings(BaseObserver observer) {
        api.getServiceTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
