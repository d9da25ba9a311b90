/*
 * Singleton that fetches the bike fault list from a BikeFaultApi service on an io thread and
 * delivers it to a BaseObserver on the main thread.
 */
package app.repository;

import app.api.BikeFaultApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.ServiceFactory;

public class SystemInfoRepository {
    private static SystemInfoRepository instance;
    /**
     * Being static, the service is built during class initialization, which the first getInstance
     * call triggers, rather than in the constructor.
     */
    private static final BikeFaultApi api = ServiceFactory.getInstance().create(BikeFaultApi.class);

    private SystemInfoRepository(){}
    public static SystemInfoRepository getInstance() {
        if (instance == null) {
            synchronized (SystemInfoRepository.class) {
                if (instance == null) {
                    instance = new SystemInfoRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 查询车辆故障码
     */
    public void load(BaseObserver observer) {
        api.getBikeFaultList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
