/*
 * Lazily built singleton that forwards bike lookups, repair-item queries and part or item code
 * checks to one RepairItemApi service made by ServiceFactory. Each public method passes its
 * arguments straight through, switches delivery to the Android main thread and subscribes the
 * caller's BaseObserver, so UI code can update views in the callbacks. Nothing is kept between
 * calls except the service instance.
 */
package app.repository;

import app.api.RepairItemApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.net.ServiceFactory;

public class AccountRepository {
    private static AccountRepository instance;
    /**
     * Built once, when the singleton is constructed, and reused by every request method.
     */
    private RepairItemApi api = ServiceFactory.getInstance().create(RepairItemApi.class);
    private AccountRepository(){}
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AccountRepository getInstance() {
        if (instance == null) {
            synchronized (AccountRepository.class) {
                if (instance == null) {
                    instance = new AccountRepository();
                }
            }
        }
        return instance;
    }
    /**
     * 通过车辆编号查询车辆信息
     */
    public void queryInfo(String code, BaseObserver observer){
        // No subscribeOn is set, so which thread sends the request is decided by the Observable
        // the service returns, not here.
        api.queryBindBikeInfo(code).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 查询三级维修服务
     */
    public void getThreeLevelRepairItems(String value1, String value2, String value3,String value4,String value5, BaseObserver observer){
        api.queryRepairItemThreeLevel(value1, value2, value3,value4,value5).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 查询一级维修服务
     */
    public void getFirstLevelRepairItems(String value1, String value2, String value3, String value4, BaseObserver observer){
        api.queryRepairItemFirstLevel(value1, value2, value3,value4).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 新增零件条码校验
     */
    public void getRepairPartByCode(String value1, String value2, String value3, BaseObserver observer){
        api.scanPartCode(value1, value2, value3).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 新增配件校验
     */
    public void getRepairItemByCode(String value1, String value2, String value3,String value4, BaseObserver observer){
        api.scanRepairItemCode(value1, value2, value3,value4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

}
