/*
 * Singleton that fetches repair parts by order number and page from a RepairPartApi service and
 * delivers the response to a BaseObserver on the Android main thread.
 */
package app.repository;

import app.api.RepairPartApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.net.ServiceFactory;

public class ContactRepository {
    private static ContactRepository instance;
    private RepairPartApi api = ServiceFactory.getInstance().create(RepairPartApi.class);

    private ContactRepository(){}
    public static ContactRepository getInstance() {
        if (instance == null) {
            synchronized (ContactRepository.class) {
                if (instance == null) {
                    instance = new ContactRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The page goes to the service as a string, so the caller converts the number first; observing
     * on the main thread lets the observer touch views.
     */
    public void queryPair(String orderNumber, String page, BaseObserver observer) {
        api.queryRepairParts(orderNumber, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
