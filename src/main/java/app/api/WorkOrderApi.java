package app.api;

import cn.dalvero.shouhouadminandroid.common.bean.AbnormalOrderData;
import cn.dalvero.shouhouadminandroid.common.bean.ComplainAbnormalData;
import cn.dalvero.shouhouadminandroid.common.bean.OrderDetailData;
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData;
import cn.dalvero.shouhouadminandroid.common.bean.StoreData;
import cn.dalvero.shouhouadminandroid.repair.bean.UndisposedOrderCountBean;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderDetailBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 工单信息接口
 */
public interface WorkOrderApi {

    /**
     * 工单列表查询
     * @param orderStatus 工单状态
     * @param condition  查询的条件内容
     * @param currentPage 当前页
     * @param pageSize 一页显示个数
     */
    @GET("workorder/query")
    Observable<HttpResponse<List<WorkOrderBean>>> queryWorkOrders(@Query("orderStatus") String orderStatus,
                                                                  @Query("condition") String condition,
                                                                  @Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 接单
     */
    @POST("workorder/take")
    Observable<HttpResponse<String>> takeOrder(@Body RequestBody body);

    /**
     * 拒单
     */
    @POST("workorder/reject")
    Observable<HttpResponse<String>> rejectOrder(@Body RequestBody body);

    /**
     * 维修人员出发
     */
    @POST("workorder/repair/departure")
    Observable<HttpResponse<String>> departForRepair(@Body RequestBody body);

    /**
     * 查询工单详情
     * @param orderCode 工单号
     */
    @GET("workorder/fetch")
    Observable<HttpResponse<WorkOrderDetailBean>> getWorkOrderDetail(@Query("orderCode") String orderCode);

    /**
     * 订单详情
     */
    @GET("workorder/fetch2")
    Observable<HttpResponse<OrderDetailData>> getOrderDetail(@Query("orderCode") String orderCode);

    /**
     * 开始维修
     */
    @POST("workorder/repair/start")
    Observable<HttpResponse<WorkOrderDetailBean>> startRepair(@Body RequestBody body);

    /**
     * 提交工单（第一步）
     */
    @POST("workorder/submit1")
    Observable<HttpResponse<String>> submitOrderStepOne(@Body RequestBody body);

    /**
     * 提交工单（第二步）
     */
    @POST("workorder/submit2")
    Observable<HttpResponse<String>> submitOrderStepTwo(@Body RequestBody body);

    /**
     * 完单接口
     */
    @POST("workorder/finish")
    Observable<HttpResponse<String>> finishOrder(@Body RequestBody body);

    /**
     * 获取门店列表
     */
    @GET("workorder/liststore2")
    Observable<HttpResponse<List<StoreData>>> getStoreList();

    /**
     * 绑定车辆信息
     */
    @POST("workorder/bikeinfo/bind")
    Observable<HttpResponse<String>> bindBike(@Body RequestBody body);

    /**
     *  异常工单，查询异常工单
     */
    @GET("workorder/listabnormalorder")
    Observable<HttpResponse<List<AbnormalOrderData>>> getAbnormalOrders();

    /**
     *  异常工单，投诉，提交
     */
    @POST("workorder/abnormalcomplain")
    Observable<HttpResponse<String>> submitAbnormalComplaint(@Body RequestBody body);

    /**
     * 设置工单备注
     */
    @POST("workorder/setremark")
    Observable<HttpResponse<String>> setOrderRemark(@Body HashMap<String, String> body);

    /**
     * 异常工单，投诉，查询投诉异常明细
     */
    @GET("workorder/listcomplainabnormalorder")
    Observable<HttpResponse<List<ComplainAbnormalData>>> getComplainAbnormalList(@Query("abnormalStatus") String abnormalStatus);

    /**
     * 按门店查询维修人员列表
     */
    @GET("workorder/listrepairbystore")
    Observable<HttpResponse<List<RedeployOrderPopData>>> getRepairStoreOrders(@QueryMap Map<String, Object> queryMap);

    /**
     * 查询未处理工单个数
     */
    @GET("workorder/count")
    Observable<HttpResponse<UndisposedOrderCountBean>> getUndisposedOrderCount();
}
