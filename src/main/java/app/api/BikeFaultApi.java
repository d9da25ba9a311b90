package app.api;

import cn.dalvero.shouhouadminandroid.common.bean.BikeFaultBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * 车辆故障接口
 */
public interface BikeFaultApi {

    /**
     * 车辆故障列表
     */
    @GET("bikefault/list")
    Observable<HttpResponse<List<BikeFaultBean>>> getBikeFaultList();
}
