/*
 * Singleton over RepairResultApi whose one method fetches repair results for a numeric repair id,
 * subscribing on an io thread and delivering to a BaseObserver on the main thread.
 */
package app.repository;

import app.api.RepairResultApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.ServiceFactory;

public class RecordRepository {
    private static RecordRepository instance;
    /**
     * Created along with the singleton, so the service is built on the first getInstance call.
     */
    private RepairResultApi api = ServiceFactory.getInstance().create(RepairResultApi.class);

    private RecordRepository(){}
    public static RecordRepository getInstance() {
        if (instance == null) {
            synchronized (RecordRepository.class) {
                if (instance == null) {
                    instance = new RecordRepository();
                }
            }
        }
        return instance;
    }

    public void fetchRecord(int repairId, BaseObserver observer) {
        api.queryRepairResults(repairId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
