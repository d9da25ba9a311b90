/*
 * Routes workbench requests to the WorkbenchApi service and hands each reply to a caller-supplied
 * BaseObserver. One shared repository, created on first access through the companion, owns one
 * service built by ServiceFactory. Every public method follows the same path: it calls one service
 * method with the caller's arguments, runs the subscription on the RxJava IO scheduler, switches
 * delivery to the Android main thread, and subscribes the observer. Methods return nothing and
 * keep no state between calls, so they can be called in any order. Results, errors and any
 * cancellation reach the caller only through its observer.
 */
package app.repository

import app.api.WorkbenchApi
import cn.dalvero.shouhouadminandroid.common.bean.AccountData
import cn.dalvero.shouhouadminandroid.common.bean.AccountSatisfactionData
import cn.dalvero.shouhouadminandroid.common.bean.AllEarnBonusData
import cn.dalvero.shouhouadminandroid.common.bean.IncomeExpendStatisticsData
import cn.dalvero.shouhouadminandroid.common.bean.NotDispatchOrderData
import cn.dalvero.shouhouadminandroid.common.bean.NoticeData
import cn.dalvero.shouhouadminandroid.common.bean.OrderAppealData
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceChildData
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceDetailData
import cn.dalvero.shouhouadminandroid.common.bean.OrderReportData
import cn.dalvero.shouhouadminandroid.common.bean.OrderRewardsChildData
import cn.dalvero.shouhouadminandroid.common.bean.OrderStatisOrderDetailData
import cn.dalvero.shouhouadminandroid.common.bean.OrderStatisticsMonthData
import cn.dalvero.shouhouadminandroid.common.bean.PersonnelData
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData
import cn.dalvero.shouhouadminandroid.common.bean.SendOrderRecordsData
import cn.dalvero.shouhouadminandroid.common.bean.UnReadMessageData
import cn.dalvero.shouhouadminandroid.common.bean.UserPermissionData
import cn.dalvero.shouhouadminandroid.common.bean.WalletBillData
import cn.dalvero.shouhouadminandroid.common.bean.WalletPredictIncomeData
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderStatisData
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchItemData
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchMessageCountData
import cn.dalvero.shouhouadminandroid.common.bean.WxnoticedData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.schedulers.Schedulers.io
import app.net.ServiceFactory
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each instance builds its own service in its initializer, so going through the companion's shared
 * instance means that setup happens only once.
 */
class WorkbenchRepository {
    /**
     * Built once, when the repository is constructed; every method below uses this same service
     * object.
     */
    private val workbenchService: WorkbenchApi = ServiceFactory.getInstance().create(WorkbenchApi::class.java)

    companion object {
        // With SYNCHRONIZED, the first access from any thread constructs the repository under a
        // lock, and every later read returns that same object.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WorkbenchRepository()
        }

        // callers name the shared repository in these forms too
        fun getLazyInstance(): WorkbenchRepository = instance
        // This getter runs on each read but only returns instance, so it shares the single lazy
        // creation instead of making a second repository.
        val lazy: WorkbenchRepository get() = instance
    }

    /**
     * Requests monthly income statistics as a list.
     */
    fun loadDashboard(observer: BaseObserver<List<IncomeExpendStatisticsData>>) {
        // subscribeOn moves the call itself off the main thread, and observeOn makes the
        // observer's callbacks run on the main thread so they can update views; dropping either
        // would run network work on the main thread, or UI work off it.
        workbenchService.getMonthlyIncomeStatis()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Fetches unread messages as a list.
     */
    fun loadPendingCount(observer: BaseObserver<List<UnReadMessageData>>) {
        workbenchService.getUnreadMessages()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Requests monthly order statistics.
     */
    fun loadTodoList(observer: BaseObserver<List<OrderStatisticsMonthData>>) {
        workbenchService.getMonthlyOrderStatis()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Requests the settlement list as OrderBalanceChildData items.
     */
    fun loadRecentActivity(observer: BaseObserver<List<OrderBalanceChildData>>) {
        workbenchService.getSettlementList()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Requests the current user's permissions as UserPermissionData items.
     */
    fun loadNoticeList(observer: BaseObserver<List<UserPermissionData>>) {
        workbenchService.getUserPermissions()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * description: 获取钱包某天的收支统计
     * @param date ：某天的日期
     */
    fun loadDayStatistics(date: String, observer: BaseObserver<IncomeExpendStatisticsData>) {
        // The date string is forwarded unchanged, and nothing here checks its format.
        workbenchService.getIncomeExpendByDay(date)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Forwards keyType to the today-bill query, with the fixed second argument 50.
     */
    fun loadAssets(keyType: Int, observer: BaseObserver<List<WalletBillData>>) {
        workbenchService.getTodayWalletBills(keyType, 50)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Requests today's predicted wallet income as a single object.
     */
    fun loadQuickLinks(observer: BaseObserver<WalletPredictIncomeData>) {
        workbenchService.getTodayWalletIncome()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Passes type and the constant 20 to the rewards list query.
     */
    fun fetchWorkbenchStatus(type: Int, observer: BaseObserver<List<OrderRewardsChildData>>) {
        workbenchService.getRewardsList(type, 20)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Queries notices by type, again with the constant 20 as the second argument.
     */
    fun fetchWorkbenchStats(type: Int, observer: BaseObserver<List<NoticeData>>) {
        workbenchService.queryNoticeList(type, 20)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Requests one day's work-order statistics for the given date string.
     */
    fun loadDailyReport(date: String, observer: BaseObserver<WorkOrderStatisData>) {
        workbenchService.getDailyWorkOrderStatis(date)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    //每月统计
    fun loadMonthlyReport(date: String, observer: BaseObserver<List<OrderStatisOrderDetailData>>) {
        // The date string selects what getOrderStatisDetails reports and is not parsed here.
        workbenchService.getOrderStatisDetails(date)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Loads accepted tasks. loadCategories returns the same AllEarnBonusData type, but for all
     * tasks.
     */
    fun loadBanners(observer: BaseObserver<List<AllEarnBonusData>>) {
        workbenchService.getAcceptTasks()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Loads all tasks, parsed into the same element type as loadBanners.
     */
    fun loadCategories(observer: BaseObserver<List<AllEarnBonusData>>) {
        workbenchService.getAllTasks()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Requests account satisfaction data.
     */
    fun loadNotifications(observer: BaseObserver<AccountSatisfactionData>) {
        workbenchService.getSatisfaction()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Calls openWxNotice and reads the reply as WxnoticedData.
     */
    fun loadStatusSummary(observer: BaseObserver<WxnoticedData>) {
        workbenchService.openWxNotice()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Requests account information as AccountData.
     */
    fun loadAnnouncements(observer: BaseObserver<AccountData>) {
        workbenchService.getAccountInfo()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Searches dispatch orders through getOrderDispatchListHave, passing condition and type
     * through with the constant 20.
     */
    fun searchRecords(condition: String, type: Int, observer: BaseObserver<List<NotDispatchOrderData>>) {
        workbenchService.getOrderDispatchListHave(condition, type, 20)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Takes the same parameters and returns the same result type as searchRecords, but is served
     * by getOrderDispatchListNeed, so the two differ only in the endpoint.
     */
    fun filterRecords(condition: String, type: Int, observer: BaseObserver<List<NotDispatchOrderData>>) {
        workbenchService.getOrderDispatchListNeed(condition, type, 20)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Both date bounds, the content text and the status are forwarded as strings; empty values are
     * not filtered here and reach the service as given.
     */
    fun queryOrders(leftdate: String, rightdate: String, content: String, status: String, observer: BaseObserver<List<WalletBillData>>) {
        workbenchService.getWalletBillDetails(leftdate, rightdate, content, status)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Fetches the dispatch log for one order code.
     */
    fun fetchLogistics(orderCode: String, observer: BaseObserver<List<SendOrderRecordsData>>) {
        workbenchService.getDispatchLog(orderCode)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Loads function items. loadSettings returns the same item type from the collect endpoint.
     */
    fun loadProfile(observer: BaseObserver<List<WorkbenchItemData>>) {
        workbenchService.getFunctionItems()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Loads collected workbench items.
     */
    fun loadSettings(observer: BaseObserver<List<WorkbenchItemData>>) {
        workbenchService.getCollectItems()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Requests workbench message counts as one object.
     */
    fun loadOverview(observer: BaseObserver<WorkbenchMessageCountData>) {
        workbenchService.getWorkbenchMessageCount()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Posts a body the caller has already built to submitComplaint; the reply is read as a String.
     */
    fun submitApplication(requestBody: RequestBody, observer: BaseObserver<String>) {
        workbenchService.submitComplaint(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Uploads the multipart body unchanged, so the caller must assemble the file parts.
     */
    fun uploadImage(file: MultipartBody, observer: BaseObserver<String>) {
        workbenchService.uploadFile(file)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the given body to the withdraw endpoint.
     */
    fun submitOrder(requestBody: RequestBody, observer: BaseObserver<String>) {
        workbenchService.withdraw(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the body to bindAlipay.
     */
    fun saveDraft(requestBody: RequestBody, observer: BaseObserver<String>) {
        workbenchService.bindAlipay(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Calls getWxQrCode for the order code; the result arrives as a String.
     */
    fun fetchOrderDetail(orderCode: String, observer: BaseObserver<String>) {
        workbenchService.getWxQrCode(orderCode)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the body to finishDispatchOrder.
     */
    fun deleteRecord(requestBody: RequestBody, observer: BaseObserver<String>) {
        workbenchService.finishDispatchOrder(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the body to submitCustomReport.
     */
    fun cancelOrder(requestBody: RequestBody, observer: BaseObserver<String>) {
        workbenchService.submitCustomReport(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the body to removeCollect.
     */
    fun confirmReceipt(requestBody: RequestBody, observer: BaseObserver<String>) {
        workbenchService.removeCollect(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the body to editCollect.
     */
    fun updateOrder(requestBody: RequestBody, observer: BaseObserver<String>) {
        workbenchService.editCollect(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Fetches appeal data for one order code as OrderAppealData.
     */
    fun fetchOrderStatus(ordercode: String, observer: BaseObserver<OrderAppealData>) {
        workbenchService.getOrderAppeal(ordercode)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Requests an order report between leftdate and rightdate, both forwarded as given.
     */
    fun loadDateRange(leftdate: String, rightdate: String, observer: BaseObserver<OrderReportData>) {
        workbenchService.getOrderReport(leftdate, rightdate)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the body to transferToRepair.
     */
    fun submitRefund(requestBody: RequestBody, observer: BaseObserver<String>) {
        workbenchService.transferToRepair(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Lists the detail rows of one settlement, keyed by settlementcode.
     */
    fun fetchSettlementDetail(settlementcode: String, observer: BaseObserver<List<OrderBalanceDetailData>>) {
        workbenchService.getSettlementDetail(settlementcode)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * The map is handed to getPersonnelList as is, so its entries decide the personnel query.
     */
    fun queryFilteredList(queryMap: HashMap<String, Any>, observer: BaseObserver<List<PersonnelData>>) {
        workbenchService.getPersonnelList(queryMap)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * Forwards province, city and the coordinates x and y to getRepairerList; no range check is
     * applied to x or y here.
     */
    fun queryByLocation(province: String, city: String, x: Double, y: Double, observer: BaseObserver<List<RedeployOrderPopData>>) {
        workbenchService.getRepairerList(province, city, x, y)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

}
