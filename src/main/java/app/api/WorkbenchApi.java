/*
 * Declares the Retrofit calls behind the workbench: message counts, reports and statistics, wallet
 * and settlement records, order dispatch, favourite functions and tasks. Each method returns an
 * RxJava Observable of the HttpResponse wrapper. Reads are GETs with query parameters, and writes
 * are POSTs whose RequestBody or MultipartBody the caller builds. Date ranges travel as the
 * leftdate and rightdate parameters, and paged lists as currentPage and pageSize. A nested helper
 * class supplies default page sizes: its static methods read a bit mask of omitted arguments,
 * substitute a fixed size where the pageSize bit is set, and delegate to the matching interface
 * method.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.common.bean.AccountData;
import cn.dalvero.shouhouadminandroid.common.bean.AccountSatisfactionData;
import cn.dalvero.shouhouadminandroid.common.bean.AllEarnBonusData;
import cn.dalvero.shouhouadminandroid.common.bean.IncomeExpendStatisticsData;
import cn.dalvero.shouhouadminandroid.common.bean.NotDispatchOrderData;
import cn.dalvero.shouhouadminandroid.common.bean.NoticeData;
import cn.dalvero.shouhouadminandroid.common.bean.OrderAppealData;
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceChildData;
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceDetailData;
import cn.dalvero.shouhouadminandroid.common.bean.OrderReportData;
import cn.dalvero.shouhouadminandroid.common.bean.OrderRewardsChildData;
import cn.dalvero.shouhouadminandroid.common.bean.OrderStatisOrderDetailData;
import cn.dalvero.shouhouadminandroid.common.bean.OrderStatisticsMonthData;
import cn.dalvero.shouhouadminandroid.common.bean.PersonnelData;
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData;
import cn.dalvero.shouhouadminandroid.common.bean.SendOrderRecordsData;
import cn.dalvero.shouhouadminandroid.common.bean.UnReadMessageData;
import cn.dalvero.shouhouadminandroid.common.bean.UserPermissionData;
import cn.dalvero.shouhouadminandroid.common.bean.WalletBillData;
import cn.dalvero.shouhouadminandroid.common.bean.WalletPredictIncomeData;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderStatisData;
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchItemData;
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchMessageCountData;
import cn.dalvero.shouhouadminandroid.common.bean.WxnoticedData;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 工作台接口
 */
public interface WorkbenchApi {

    /**
     * 工作台未读消息数目
     */
    @GET("workbenches/countwork")
    Observable<HttpResponse<WorkbenchMessageCountData>> getWorkbenchMessageCount();

    /**
     * 自定义报备
     */
    @POST("customreport/custom")
    Observable<HttpResponse<String>> submitCustomReport(@Body RequestBody body);

    /**
     * 订单汇总
     */
    @GET("orderreport/getall")
    Observable<HttpResponse<OrderReportData>> getOrderReport(@Query("leftdate") String startDate,
                                                             @Query("rightdate") String endDate);

    /**
     * 人员订单汇总明细
     */
    @GET("orderreport/getpersonnel")
    Observable<HttpResponse<List<PersonnelData>>> getPersonnelList(@QueryMap HashMap<String, Object> queryMap);

    /**
     * 工单统计订单明细查询
     */
    @GET("workorderstatis/fetchorderdetail")
    Observable<HttpResponse<List<OrderStatisOrderDetailData>>> getOrderStatisDetails(@Query("date") String date);

    /**
     * 获取用户权限列表
     */
    @GET("workbenches/listperm")
    Observable<HttpResponse<List<UserPermissionData>>> getUserPermissions();

    /**
     * 维修工单统计接口
     */
    @GET("workorderstatis/getbyoneday")
    Observable<HttpResponse<WorkOrderStatisData>> getDailyWorkOrderStatis(@Query("date") String date);

    /**
     * 月度工单统计
     */
    @GET("workorderstatis/getmonthstatis")
    Observable<HttpResponse<List<OrderStatisticsMonthData>>> getMonthlyOrderStatis();

    /**
     * 工单投诉申诉
     */
    @GET("workorderstatis/getordercomplain")
    Observable<HttpResponse<OrderAppealData>> getOrderAppeal(@Query("ordercode") String orderCode);

    /**
     * 工单投诉申诉提交
     */
    @POST("workorderstatis/submitcomplain")
    Observable<HttpResponse<String>> submitComplaint(@Body RequestBody body);

    /**
     * 上传文件
     */
    @POST("upload/file")
    Observable<HttpResponse<String>> uploadFile(@Body MultipartBody body);

    /**
     * 绑定支付宝账户
     */
    @POST("account/bindalipay")
    Observable<HttpResponse<String>> bindAlipay(@Body RequestBody body);

    /**
     * 今日账单
     */
    @GET("account/listbalancerecord/today")
    Observable<HttpResponse<List<WalletBillData>>> getTodayWalletBills(@Query("currentPage") int currentPage,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 账单明细
     */
    @GET("account/listbalancerecord/detail")
    Observable<HttpResponse<List<WalletBillData>>> getWalletBillDetails(@Query("leftdate") String startDate,
                                                                        @Query("rightdate") String endDate,
                                                                        @Query("content") String content,
                                                                        @Query("status") String status);

    /**
     * 提现
     */
    @POST("account/withdrawal")
    Observable<HttpResponse<String>> withdraw(@Body RequestBody body);

    /**
     * 获取工单账单明细
     */
    @GET("workordersettle/querydetail")
    Observable<HttpResponse<List<OrderBalanceDetailData>>> getSettlementDetail(@Query("settlementcode") String settlementCode);

    /**
     * 打开微信通知
     */
    @GET("account/openwxnoticed")
    Observable<HttpResponse<WxnoticedData>> openWxNotice();

    /**
     * 查询满意度
     */
    @GET("account/querysatisfaction")
    Observable<HttpResponse<AccountSatisfactionData>> getSatisfaction();

    /**
     * 工单账单列表
     */
    @GET("workordersettle/query")
    Observable<HttpResponse<List<OrderBalanceChildData>>> getSettlementList();

    /**
     * 钱包账单统计
     */
    @GET("account/balancestatis/byoneday")
    Observable<HttpResponse<IncomeExpendStatisticsData>> getIncomeExpendByDay(@Query("date") String date);

    /**
     * 年度统计
     */
    @GET("account/balancestatis/listoneyeargroupbymonth")
    Observable<HttpResponse<List<IncomeExpendStatisticsData>>> getMonthlyIncomeStatis();

    /**
     * 钱包查询
     */
    @GET("account/query")
    Observable<HttpResponse<AccountData>> getAccountInfo();

    /**
     * 钱包收益预估数据
     */
    @GET("account/querybill/today")
    Observable<HttpResponse<WalletPredictIncomeData>> getTodayWalletIncome();

    /**
     * 工作台-未读消息列表
     */
    @GET("workbenches/unreadnotification/list")
    Observable<HttpResponse<List<UnReadMessageData>>> getUnreadMessages();
    /**
     * 消息公告列表
     */
    @GET("message/list")
    Observable<HttpResponse<List<NoticeData>>> queryNoticeList(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);
    /**
     * 派发的订单列表
     */
    @GET("orderdispatch/listhave")
    Observable<HttpResponse<List<NotDispatchOrderData>>> getOrderDispatchListHave(@Query("condition") String condition,
                                                                                 @Query("currentPage") int currentPage,
                                                                                 @Query("pageSize") int pageSize);
    /**
     * 未派发的订单列表
     */
    @GET("orderdispatch/listneed")
    Observable<HttpResponse<List<NotDispatchOrderData>>> getOrderDispatchListNeed(@Query("condition") String condition,
                                                                                  @Query("currentPage") int currentPage,
                                                                                  @Query("pageSize") int pageSize);
    /**
     * 获取派单维修工
     */
    @GET("orderdispatch/listrepairerinfo")
    Observable<HttpResponse<List<RedeployOrderPopData>>> getRepairerList(@Query("province") String province,
                                                                         @Query("city") String city,
                                                                         @Query("latitude") double latitude,
                                                                         @Query("longitude") double longitude);
    /**
     * 派单完成
     */
    @POST("orderdispatch/finishorder")
    Observable<HttpResponse<String>> finishDispatchOrder(@Body RequestBody body);

    /**
     * 派发订单
     */
    @POST("orderdispatch/transfertorepair")
    Observable<HttpResponse<String>> transferToRepair(@Body RequestBody body);

    /**
     * 获取派单日志
     */
    @GET("orderdispatch/querylog")
    Observable<HttpResponse<List<SendOrderRecordsData>>> getDispatchLog(@Query("orderCode") String orderCode);

    /**
     * 功能收藏-获取
     */
    @GET("workbenches/fetchcollect")
    Observable<HttpResponse<List<WorkbenchItemData>>> getCollectItems();

    /**
     * 功能收藏-删除
     */
    @POST("workbenches/removecollect")
    Observable<HttpResponse<String>> removeCollect(@Body RequestBody body);
    /**
     * 全部功能-获取
     */
    @GET("workbenches/fetchfunction")
    Observable<HttpResponse<List<WorkbenchItemData>>> getFunctionItems();
    /**
     * 收藏功能-编辑
     */
    @POST("workbenches/editcollect")
    Observable<HttpResponse<String>> editCollect(@Body RequestBody body);

    /**
     * 获取微信二维码
     */
    @GET("weixin/wxqrcode")
    Observable<HttpResponse<String>> getWxQrCode(@Query("orderCode") String orderCode);

    /**
     * 任务中心 -获取 -未领取
     */
    @GET("task/getalltask")
    Observable<HttpResponse<List<AllEarnBonusData>>> getAllTasks();

    /**
     * 任务中心 -获取 -已领取
     */
    @GET("task/getallaccepttask")
    Observable<HttpResponse<List<AllEarnBonusData>>> getAcceptTasks();

    /**
     * 获取奖励列表
     */
    @GET("rewards/listrewards")
    Observable<HttpResponse<List<OrderRewardsChildData>>> getRewardsList(@Query("currentPage") int currentPage,
                                                                        @Query("pageSize") int pageSize);

    /**
     * Static helpers that call an interface method with a default page size. Each takes the
     * interface instance first, then the call's own arguments, then an int mask in which bit n
     * (value 1<<n) marks the nth argument after _this as omitted, and finally an Object that must
     * be null. Only the pageSize bit is honoured. Every other argument is passed through as given,
     * even when its bit is set.
     */
    abstract class WorkbenchApiDefaults {
        /**
         * 钱包今日明细
         */
        public static Observable _queryTodayWalletList(WorkbenchApi _this, int currentPage, int pageSize,int $mask, Object $fake) {
            // Any non-null final argument is rejected before the mask is read, so callers must
            // pass null here.
            if ($fake != null) {
                // The exception message names queryTodayWalletList rather than
                // getTodayWalletBills, so search for that name when tracing it in logs.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryTodayWalletList");
            }else{
                // pageSize is the second argument after _this, hence bit 0x2. Example: mask 2 with
                // pageSize 0 asks for 50 rows; mask 0 with pageSize 10 asks for 10; mask 3 still
                // sends the given currentPage.
                return _this.getTodayWalletBills(currentPage, ($mask & 0x2) != 0 ? 50 : pageSize) ;
            }
        }
        /**
         * 消息 公告列表
         */
        public static Observable _queryNoticeList(WorkbenchApi _this, int currentPage, int pageSize,int $mask, Object $fake) {
            // Same rule as above: a non-null final argument stops the call before any request is
            // built.
            if ($fake != null) {
                // The exception is thrown synchronously by the helper and is not delivered through
                // the Observable's error channel.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryNoticeList");
            }else{
                // Bit 0x2 again marks pageSize, but the default here is 20 rows. Example: mask 2
                // with currentPage 1 requests page 1 with 20 rows; mask 0 with pageSize 30
                // requests 30.
                return _this.queryNoticeList(currentPage, ($mask & 0x2) != 0 ? 20 : pageSize) ;
            }
        }
        /**
         * 未派发的订单列表
         */
        public static Observable _getOrderDispatchListNeed(WorkbenchApi _this, String condition,int currentPage, int pageSize,int $mask, Object $fake) {
            // Rejects a non-null final argument before touching the mask.
            if ($fake != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderDispatchListNeed");
            }else{
                // condition takes bit 0x1 and currentPage bit 0x2, so pageSize moves to bit 0x4.
                // Example: mask 4 with condition null and page 2 requests 20 rows, and Retrofit
                // drops the null condition parameter. Mask 2 leaves pageSize as given, because
                // that bit only marks currentPage, which has no default.
                return _this.getOrderDispatchListNeed(condition,currentPage, ($mask & 0x4) != 0 ? 20 : pageSize) ;
            }
        }
        /**
         * 派发的订单列表
         */
        public static Observable _getOrderDispatchListHave(WorkbenchApi _this, String condition,int currentPage, int pageSize,int $mask, Object $fake) {
            // Same null check as the other helpers; a non-null value never reaches the network
            // call.
            if ($fake != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderDispatchListHave");
            }else{
                // Mirrors the helper above for orders that have already been dispatched: pageSize
                // is bit 0x4 and defaults to 20. Example: mask 6 sends the caller's currentPage
                // unchanged but 20 as pageSize.
                return _this.getOrderDispatchListHave(condition,currentPage, ($mask & 0x4) != 0 ? 20 : pageSize) ;
            }
        }
        /**
         * 奖励列表
         */
        public static Observable _getListRewards(WorkbenchApi _this, int currentPage, int pageSize,int $mask, Object $fake) {
            // Rejects a non-null final argument, like the other helpers.
            if ($fake != null) {
                // The message names getListRewards, while the call this helper guards is
                // getRewardsList.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getListRewards");
            }else{
                // pageSize is bit 0x2, with a default of 20. Example: mask 2 with currentPage 3
                // sends currentPage 3 and pageSize 20. Mask 0 keeps the caller's size, even 0 or a
                // negative value, since nothing here bounds it.
                return _this.getRewardsList(currentPage, ($mask & 0x2) != 0 ? 20 : pageSize) ;
            }
        }
    }
}
