package app.repository

import app.api.WorkbenchApi
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.schedulers.Schedulers.io
import network.ServiceFactory
import okhttp3.A_2
import okhttp3.RequestBody

class WorkbenchRepository {
    /**
     * The service is built once per repository instance, so every load method shares it.
     */
    private val workbenchService: WorkbenchApi = ServiceFactory.getInstance().create(WorkbenchApi::class.java)

    companion object {
        // SYNCHRONIZED means concurrent first callers still get a single shared repository and a
        // single service proxy.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WorkbenchRepository()
        }
    }

    /**
     * Every method subscribes on the io scheduler and delivers on the main thread, so the observer
     * may touch views directly. A caller running this off the main thread still gets its callbacks
     * on the main thread.
     */
    fun loadDashboard(observer: BaseObserver) {
        // Method names here do not match the endpoint they call; go by the service method, not the
        // repository name, when tracing a screen's data.
        workbenchService.getMonthlyIncomeStatis()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadPendingCount(observer: BaseObserver) {
        workbenchService.getUnreadMessages()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadTodoList(observer: BaseObserver) {
        workbenchService.getMonthlyOrderStatis()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadRecentActivity(observer: BaseObserver) {
        workbenchService.getSettlementList()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadNoticeList(observer: BaseObserver) {
        workbenchService.getUserPermissions()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * description: 获取钱包某天的收支统计
     * @param date ：某天的日期
     */
    fun loadDayStatistics(date: String, observer: BaseObserver) {
        // The date string is passed through unchanged, so its format must be the one the endpoint
        // expects.
        workbenchService.getIncomeExpendByDay(date)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadAssets(keyType: Int, observer: BaseObserver) {
        // keyType is forwarded as is; no range check happens here.
        workbenchService.getTodayWalletBills(keyType)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadQuickLinks(observer: BaseObserver) {
        workbenchService.getTodayWalletIncome()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun fetchWorkbenchStatus(type: Int, observer: BaseObserver) {
        workbenchService.getRewardsList(type)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun fetchWorkbenchStats(type: Int, observer: BaseObserver) {
        workbenchService.getMessageList(type)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadDailyReport(date: String, observer: BaseObserver) {
        workbenchService.getDailyWorkOrderStatis(date)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    //每月统计
    fun loadMonthlyReport(date: String, observer: BaseObserver) {
        workbenchService.getOrderStatisDetails(date)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadBanners(observer: BaseObserver) {
        workbenchService.getAcceptTasks()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadCategories(observer: BaseObserver) {
        workbenchService.getAllTasks()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadNotifications(observer: BaseObserver) {
        workbenchService.getSatisfaction()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadStatusSummary(observer: BaseObserver) {
        workbenchService.openWxNotice()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadAnnouncements(observer: BaseObserver) {
        workbenchService.getCollectItems()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun searchRecords(condition: String, type: Int, observer: BaseObserver) {
        // searchRecords and filterRecords take the same arguments but call different lists, one
        // for already dispatched and one for still needing dispatch.
        workbenchService.getDispatchHaveList(condition, type)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun filterRecords(condition: String, type: Int, observer: BaseObserver) {
        workbenchService.getDispatchNeedList(condition, type)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun queryOrders(leftdate: String, rightdate: String, content: String, status: String, observer: BaseObserver) {
        // Both bounds and the filters go through as raw strings, so an empty value is sent rather
        // than dropped.
        workbenchService.queryWalletBillDetail(leftdate, rightdate, content, status)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun fetchLogistics(orderCode: String, observer: BaseObserver) {
        workbenchService.getDispatchLog(orderCode)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadProfile(observer: BaseObserver) {
        workbenchService.getFunctionItems()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadSettings(observer: BaseObserver) {
        workbenchService.getAccountInfo()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadOverview(observer: BaseObserver) {
        workbenchService.getWorkbenchMessageCount()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun submitApplication(requestBody: RequestBody, observer: BaseObserver) {
        workbenchService.submitComplaint(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * The file part is handed to the service unchanged; building it is the caller's job.
     */
    fun uploadImage(file: A_2, observer: BaseObserver) {
        workbenchService.uploadFile(file)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun submitOrder(requestBody: RequestBody, observer: BaseObserver) {
        // This posts a withdrawal despite its name, so a repeated call sends another request.
        workbenchService.withdraw(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun saveDraft(requestBody: RequestBody, observer: BaseObserver) {
        workbenchService.bindAlipay(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun fetchOrderDetail(orderCode: String, observer: BaseObserver) {
        workbenchService.getWxQrCode(orderCode)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun deleteRecord(requestBody: RequestBody, observer: BaseObserver) {
        // Despite the name, this finishes a dispatch order instead of deleting anything.
        workbenchService.finishDispatchOrder(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun cancelOrder(requestBody: RequestBody, observer: BaseObserver) {
        workbenchService.submitCustomReport(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun confirmReceipt(requestBody: RequestBody, observer: BaseObserver) {
        workbenchService.removeCollect(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun updateOrder(requestBody: RequestBody, observer: BaseObserver) {
        workbenchService.editCollect(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun fetchOrderStatus(ordercode: String, observer: BaseObserver) {
        workbenchService.getOrderAppeal(ordercode)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun loadDateRange(leftdate: String, rightdate: String, observer: BaseObserver) {
        workbenchService.getOrderReport(leftdate, rightdate)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun submitRefund(requestBody: RequestBody, observer: BaseObserver) {
        workbenchService.transferToRepair(requestBody)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun fetchSettlementDetail(settlementcode: String, observer: BaseObserver) {
        workbenchService.getSettlementDetail(settlementcode)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    /**
     * The map is sent as query parameters; keys and values must already be in the form the
     * endpoint reads.
     */
    fun queryFilteredList(queryMap: HashMap<String, Any>, observer: BaseObserver) {
        workbenchService.getPersonnelList(queryMap)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

    fun queryByLocation(province: String, city: String, x: Double, y: Double, observer: BaseObserver) {
        // Coordinates are sent as given; this method does not check which of x and y is longitude.
        workbenchService.getRepairerList(province, city, x, y)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(observer)
    }

}
