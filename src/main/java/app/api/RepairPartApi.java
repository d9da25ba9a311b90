/*
 * Declares one Retrofit GET that looks up repair parts by a code and a repair-item id, both sent
 * as string query parameters, and returns them as a list.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.common.bean.QueryPartBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RepairPartApi {

    @GET("repairpart/query")
    Observable<HttpResponse<List<QueryPartBean>>> queryRepairParts(@Query("code") String code,
                                                                   @Query("repairItemId") String repairItemId);
}
