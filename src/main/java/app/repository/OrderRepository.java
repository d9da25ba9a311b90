/*
 * Singleton over CmbPayApi that creates a payment QR code from a request body and queries a
 * payment result by invoice number; both deliver to a BaseObserver on the main thread.
 */
package app.repository;

import app.api.CmbPayApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import okhttp3.RequestBody;

import app.net.ServiceFactory;

/**
 * 订单数据仓库
 */
public class OrderRepository {
    private static OrderRepository instance;
    private CmbPayApi api = ServiceFactory.getInstance().create(CmbPayApi.class);

    private OrderRepository(){}
    public static OrderRepository getInstance() {
        if (instance == null) {
            synchronized (OrderRepository.class) {
                if (instance == null) {
                    instance = new OrderRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The body goes to createQrCode exactly as the caller built it; none of its fields are read or
     * checked here.
     */
    public void submitRequest(RequestBody requestBody,BaseObserver observer){
        api.createQrCode(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void queryByCode(String invoiceNumber, BaseObserver observer){
        api.queryPayResult(invoiceNumber).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
