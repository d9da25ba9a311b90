/*
 * Singleton that uploads repairer track data, given as a request body, through a RepairerTrackApi
 * service.
 */
package app.repository;

import app.api.RepairerTrackApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.net.ServiceFactory;

public class UploadRepository {
    private static UploadRepository instance;
    private RepairerTrackApi api = ServiceFactory.getInstance().create(RepairerTrackApi.class);

    private UploadRepository(){}
    public static UploadRepository getInstance() {
        if (instance == null) {
            synchronized (UploadRepository.class) {
                if (instance == null) {
                    instance = new UploadRepository();
                }
            }
        }
        return instance;
    }

    public void uploadFile(RequestBody requestBody, BaseObserver observer){
        // Callbacks arrive on an io thread, not the main thread, so the observer cannot update
        // views directly from them; no subscribeOn is set here.
        api.uploadRepairerTrack(requestBody)
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

}
