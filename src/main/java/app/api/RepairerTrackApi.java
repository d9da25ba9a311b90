/*
 * Declares one Retrofit POST that uploads a repairer's track; the caller builds the whole
 * RequestBody, which is sent as given.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RepairerTrackApi {

    /**
     * 上传维修人员轨迹
     */
    @POST("repairertrack/upload")
    Observable<HttpResponse<String>> uploadRepairerTrack(@Body RequestBody body);
}
