/*
 * Declares one parameterless Retrofit GET that fetches the list of repair settings wrapped in an
 * HttpResponse.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.repair.bean.RepairSettingBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface RepairSettingApi {

    @GET("repairsetting/list")
    Observable<HttpResponse<List<RepairSettingBean>>> getRepairSettings();
}
