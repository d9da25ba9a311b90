/*
 * Declares Retrofit GETs for repair items, scanned codes and bound bikes. Item lists are filtered
 * by region (province, city, county) plus a first-level code, and the third-level list adds a
 * second-level code. The scan calls send a scanned code together with a work-order number, and a
 * phone number looks up the bikes bound to it. Every argument goes out as a query parameter, and
 * Retrofit leaves out any parameter whose value is null.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.common.bean.BindBikeInfoBean;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemFirstLevelBean;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemThreeLevelBean;
import cn.dalvero.shouhouadminandroid.repair.bean.ScanPartCodeBean;
import cn.dalvero.shouhouadminandroid.repair.bean.ScanRepairItemCodeBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The two list queries share the same region parameters, so a caller drilling from the first to
 * the third level reuses those values and only adds subItem. scanRepairItemCode sends province and
 * city but no county, unlike the list queries. Each result arrives as an Observable of
 * HttpResponse, and the request is made only when that Observable is subscribed.
 */
public interface RepairItemApi {
    /**
     * 维修项目列表
     * @param province 省
     * @param city 市
     * @param county 县
     * @param mainItem 一级目录代码
     */
    @GET("repairitem/list")
    Observable<HttpResponse<List<RepairItemFirstLevelBean>>> queryRepairItemFirstLevel(@Query("province") String province,
                                                                                       @Query("city") String city,
                                                                                       @Query("county") String county,
                                                                                       @Query("mainItem") String mainItem);

    /**
     * 维修项目三级列表
     */
    @GET("repairitem/query")
    Observable<HttpResponse<List<RepairItemThreeLevelBean>>> queryRepairItemThreeLevel(@Query("province") String province,
                                                                                       @Query("city") String city,
                                                                                       @Query("county") String county,
                                                                                       @Query("mainItem") String mainItem,
                                                                                       @Query("subItem") String subItem);

    /**
     * 扫描零件二维码
     * @param code 零件码
     * @param type 类型
     * @param orderCode 工单号
     */
    @GET("repairitem/code/scan")
    Observable<HttpResponse<ScanPartCodeBean>> scanPartCode(@Query("code") String code,
                                                            @Query("type") String type,
                                                            @Query("orderCode") String orderCode);

    /**
     * 查询绑定车辆信息
     * @param cellPhone 手机号
     */
    @GET("repairitem/bikeinfo/query")
    Observable<HttpResponse<List<BindBikeInfoBean>>> queryBindBikeInfo(@Query("cellPhone") String cellPhone);

    /**
     * 扫描车辆维修项目二维码
     * @param code 二维码
     * @param orderCode 工单号
     */
    @GET("repairitem/code/scan1")
    Observable<HttpResponse<ScanRepairItemCodeBean>> scanRepairItemCode(@Query("code") String code,
                                                                        @Query("province") String province,
                                                                        @Query("city") String city,
                                                                        @Query("orderCode") String orderCode);
}
