/*
 * Declares two Retrofit calls for app metadata: a GET that sends the installed version code as a
 * query parameter, and a POST carrying click-event counts as its body.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.common.bean.UpdateAppBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppInfoApi {

    @GET("appversion/android")
    Observable<HttpResponse<UpdateAppBean>> getAppVersion(@Query("version") int version);

    /**
     * 保存点击事件
     */
    @POST("event/save/click")
    Observable<HttpResponse<String>> saveClickEvent(@Body HashMap<String, Integer> body);
}
