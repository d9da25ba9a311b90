/*
 * Groups the work-order service's calls behind one lazily created singleton: complaints, bike
 * binding, departing for and starting repairs, two-step order submission, taking, rejecting and
 * finishing orders, remarks, store lists, counts and paged order queries. Each method forwards its
 * arguments to exactly one WorkOrderApi call and subscribes the caller's BaseObserver, which gets
 * the result on the Android main thread. A method's effect is set by the api call it makes, so
 * read that call to know what is sent.
 */
package app.repository;

import android.util.Log;

import app.api.WorkOrderApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.net.ServiceFactory;

public class WorkOrderRepository {
    private static WorkOrderRepository instance;
    private WorkOrderApi api = ServiceFactory.getInstance().create(WorkOrderApi.class);

    private WorkOrderRepository(){}
    /**
     * The second null check, made while holding the class lock, keeps concurrent first callers
     * from building two instances.
     */
    public static WorkOrderRepository getInstance() {
        if (instance == null) {
            synchronized (WorkOrderRepository.class) {
                if (instance == null) {
                    instance = new WorkOrderRepository();
                }
            }
        }

        return instance;
    }

    /**
     * Complaint submission subscribes on io so the request is not started on the caller's thread.
     */
    public void submitOrder(RequestBody requestBody,BaseObserver observer){
        api.submitAbnormalComplaint(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the body to bindBike; with no subscribeOn, the thread that issues the request is not
     * chosen here.
     */
    public void queryOrderById(RequestBody requestBody,BaseObserver observer){
        api.bindBike(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void cancelOrder(RequestBody requestBody,BaseObserver observer){
        api.departForRepair(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * workOrderNo is forwarded unchanged to getOrderDetail on an io subscription.
     */
    public void queryDetail(String workOrderNo,BaseObserver observer) {
        api.getOrderDetail(workOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes workOrderId to getWorkOrderDetail, so the observer receives that service call's
     * response.
     */
    public void deleteOrder(String workOrderId, BaseObserver observer) {
        api.getWorkOrderDetail(workOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void assignOrder(RequestBody requestBody,BaseObserver observer){
        api.finishOrder(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void queryPending (BaseObserver observer) {
        api.getAbnormalOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void queryByNo(String repairShopNo, BaseObserver observer){
        api.getComplainAbnormalList(repairShopNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The map is handed as is to getRepairStoreOrders; its keys and values are not checked here.
     */
    public void queryWithParams(java.util.Map paramsMap, BaseObserver observer){
        api.getRepairStoreOrders(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void queryAll(BaseObserver observer){
        api.getStoreList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void queryTotal(BaseObserver observer) {
        api.getUndisposedOrderCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void queryWorkOrders(String orderStatus, String condition,int currentPage,BaseObserver observer) {
        // Logs the three inputs at error level on every call; status "1", an empty condition and
        // page 2 appear as orderStatus:1---condition:---currentPage:2.
        Log.e("queryWorkOrders","orderStatus:"+orderStatus+"---condition:"+condition+"---currentPage:"+currentPage);
        // 每页 10 条
        api.queryWorkOrders(orderStatus,condition,currentPage,10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void updateOrder(RequestBody requestBody,BaseObserver observer){
        api.rejectOrder(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the body to submitOrderStepTwo on an io subscription; the first step goes through
     * rateOrder, which sets no subscribeOn.
     */
    public void queryHistory(RequestBody requestBody,BaseObserver observer){
        api.submitOrderStepTwo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The raw HashMap goes to setOrderRemark as given.
     */
    public void submitQuery(HashMap map, BaseObserver observer){
        api.setOrderRemark(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the body to startRepair, subscribing on an io thread.
     */
    public void finishOrder(RequestBody requestBody,BaseObserver observer){
        api.startRepair(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void rateOrder(RequestBody requestBody,BaseObserver observer){
        api.submitOrderStepOne(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the body to takeOrder.
     */
    public void reviewOrder(RequestBody requestBody, BaseObserver observer) {
        api.takeOrder(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
