/*
 * Declares one Retrofit GET that lists disposal results, filtered by an int type sent as the type
 * query parameter.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.common.bean.DisposeResultBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RepairResultApi {

    /**
     * 处置结果列表
     */
    @GET("repairresult/list")
    Observable<HttpResponse<List<DisposeResultBean>>> queryRepairResults(@Query("type") int type);
}
