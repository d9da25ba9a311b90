/*
 * Groups the user service's calls behind one lazily created singleton: business list, create code,
 * earnings counts and lists, user info, login, logout and captcha sending. Every method is a
 * single pass-through: it takes the caller's values, calls one UserApi method and subscribes the
 * caller's BaseObserver, which receives the outcome. No state is kept besides the shared service
 * instance, so calls can be made in any order.
 */
package app.repository;

import app.api.UserApi;

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.net.ServiceFactory;

/**
 * Singleton around the user service. Some methods set subscribeOn io and others only observeOn;
 * callbacks arrive on the main thread.
 */
public class DeviceRepository {
    private static DeviceRepository instance;
    private UserApi api = ServiceFactory.getInstance().create(UserApi.class);

    private DeviceRepository(){}
    /**
     * Double-checked creation: only the first caller that still finds no instance inside the lock
     * constructs one.
     */
    public static DeviceRepository getInstance() {
        if (instance == null) {
            synchronized (DeviceRepository.class) {
                if (instance == null) {
                    instance = new DeviceRepository();
                }
            }
        }
        return instance;
    }

    /**
     * subscribeOn(io) moves the subscription, and with it the start of the request, off the
     * calling thread, so a main-thread caller is not held up.
     */
    public void queryDevice(String inquiryCode, BaseObserver observer){
        api.getBusinessList(inquiryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadDevices(BaseObserver observer){
        api.getCreateCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Year and month go to getEarningCount as two separate strings; their format is chosen by the
     * caller.
     */
    public void queryHistory(String year,String month, BaseObserver observer){
        api.getEarningCount(year,month)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void queryStats(String dayStr, String monthStr, BaseObserver observer){
        api.getEarningList(dayStr, monthStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadSummary(BaseObserver observer){
        api.getTodayEarningCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void queryRecord(String countDate,BaseObserver observer){
        api.getUserInfo(countDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the body to the same login call as loginByPassword, so the two behave identically.
     */
    public void loginByCaptcha(RequestBody requestBody,BaseObserver observer){
        api.login(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loginByPassword(RequestBody requestBody,BaseObserver observer){
        api.login(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends businessId to the service's logout call, subscribing on an io thread.
     */
    public void queryOrder(String businessId,BaseObserver observer){
        api.logout(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The phone number is passed through without checks, so an empty or malformed value reaches
     * the service as given.
     */
    public void sendCaptcha(String phoneNumber, BaseObserver observer) {
        api.sendCaptcha(phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
