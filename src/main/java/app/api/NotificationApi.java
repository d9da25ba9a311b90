/*
 * Declares Retrofit calls for repair notifications: a paged GET that lists them by page number and
 * size, and two POSTs that mark one or all of them as read using request bodies the caller builds.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.repair.bean.RepairMessageCenterBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Page number and size go out unchanged as the currentPage and pageSize query parameters; this
 * interface applies no defaults or bounds to them.
 */
public interface NotificationApi {

    /**
     * 标记所有消息为已读
     */
    @POST("notification/read/all")
    Observable<HttpResponse<String>> readAllNotifications(@Body RequestBody body);

    /**
     * 消息通知列表
     */
    @GET("notification/query")
    Observable<HttpResponse<List<RepairMessageCenterBean>>> queryNotifications(@Query("currentPage") int currentPage,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 标记消息为已读
     */
    @POST("notification/read")
    Observable<HttpResponse<String>> readNotification(@Body RequestBody body);
}
