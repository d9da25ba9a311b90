/*
 * Declares one parameterless Retrofit GET that fetches the list of service types wrapped in an
 * HttpResponse.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.repair.bean.ServiceTypeBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface ServiceTypeApi {

    @GET("servicetype/list")
    Observable<HttpResponse<List<ServiceTypeBean>>> getServiceTypes();
}
