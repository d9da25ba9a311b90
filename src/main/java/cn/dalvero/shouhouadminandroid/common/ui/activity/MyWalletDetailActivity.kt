/*
 * Shows one month of wallet bills, filtered by bill type and account status, with income and
 * expense totals in the header. initView sets the default range to the current month and creates
 * the adapter over billDetailList, the three filter popups and the refresh handler. Each popup's
 * listener writes one filter field, updates its header text and calls loadBills. loadBills sends
 * all four filters to the repository, then rebuilds the shared list as per-date groups. The
 * adapter must exist before any popup result or query response arrives, because both use it
 * directly.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.WalletBillDetailAdapter
import cn.dalvero.shouhouadminandroid.common.bean.MyWalletBillDetailData
import cn.dalvero.shouhouadminandroid.common.bean.WalletBillData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import cn.dalvero.shouhouadminandroid.utils.pop.AccountStatusPop
import cn.dalvero.shouhouadminandroid.utils.pop.SelectYearMonthPop
import cn.dalvero.shouhouadminandroid.utils.pop.WalletDetailPop
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import app.binding.ActivityTitleBinding
import app.repository.WorkbenchRepository
import app.util.DateUtils
import java.util.Date

class MyWalletDetailActivity : BaseBindingActivity<ActivityTitleBinding>() {

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val billDetailList = ArrayList<MyWalletBillDetailData>()
    private lateinit var myWalletBillDetailAdapter: WalletBillDetailAdapter

    private lateinit var walletDetailPop: WalletDetailPop
    private lateinit var accountStatusPop: AccountStatusPop
    private lateinit var selectYearMonthPop: SelectYearMonthPop

    /**
     * Dates are "yyyy-MM-dd" strings ending in "-01", as set in initView or taken from the picker.
     * All four filters are passed unchanged to queryOrders on every load.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    private var billType: String = ""
    private var accountStatus: String = ""

    /**
     * Each popup is built once and reused; its listener fires with the chosen text.
     */
    private fun initPops() {
        selectYearMonthPop =
            XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asCustom(SelectYearMonthPop(this)) as SelectYearMonthPop
        // the picked range arrives as "start&end"
        selectYearMonthPop.setReasonListener { result, _ ->
            startDate = result.split("&")[0]
            // The picker result must contain an '&'; without one, index 1 throws before any state
            // is updated beyond startDate.
            endDate = result.split("&")[1]
            binding?.apply {
                textFourth?.text =
                        DateUtils.formatDate(startDate, "yyyy-MM-dd", 0, "yyyy年MM月")
            }
            // The year label is the part of startDate before its first '-', followed by 年.
            myWalletBillDetailAdapter.setYear(startDate.split("-")[0] + "年")
            loadBills()
        }

        accountStatusPop =
            XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asCustom(AccountStatusPop(this)) as AccountStatusPop
        // The chosen status is stored and displayed as-is, then the list reloads with it.
        accountStatusPop.setReasonListener { result, _ ->
            accountStatus = result
            binding?.apply {
                textThird?.text = accountStatus
            }
            loadBills()
        }

        walletDetailPop =
            XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asCustom(WalletDetailPop(this)) as WalletDetailPop
        // The same store, show and reload pattern as the status popup, applied to the bill type
        // filter.
        walletDetailPop.setReasonListener { result, _ ->
            billType = result
            binding?.apply {
                textFifth?.text = billType
            }
            loadBills()
        }
    }

    /**
     * This is called from the popups and from the refresh listener, and it always uses the current
     * values of the four filter fields.
     */
    private fun loadBills() {
        WorkbenchRepository.getLazyInstance()
            .queryOrders(startDate, endDate, billType, accountStatus, object : BaseObserver<List<WalletBillData>>() {
                override fun onSuccess(result: HttpResponse<List<WalletBillData>>?) {
                    // sum income and expense, and group the bills by date
                    val tempMap = HashMap<String, ArrayList<WalletBillData>>()
                    var all_income = 0.0
                    var all_expend = 0.0
                    result?.data?.forEach {
                        // Only the exact type 收入 counts as income; every other type is added to
                        // the expense total.
                        if (it.type == "收入") {
                            all_income += it.money
                        } else {
                            all_expend += it.money
                        }

                        // This builds a date-to-bills map: the first bill seen for a date creates
                        // that date's list.
                        if (tempMap[it.date] == null) {
                            tempMap[it.date] = ArrayList()
                        }
                        tempMap[it.date]?.add(it)
                    }

                    binding?.apply {
                        // The totals are Doubles shown through their default string form; for
                        // example, 12.5 + 3.0 is shown as "总收入¥15.5".
                        textSecond?.text = "总收入¥" + all_income
                        textFirst?.text = "总支出¥" + all_expend
                    }

                    // The removal is reported using the old size before clearing, and the
                    // insertion uses the new size afterwards.
                    myWalletBillDetailAdapter.notifyItemRangeRemoved(0, billDetailList.size)
                    billDetailList.clear()
                    // The date groups follow HashMap iteration order, so they are not sorted by
                    // date.
                    for (item in tempMap) {
                        billDetailList.add(MyWalletBillDetailData(item.key, item.value))
                    }
                    myWalletBillDetailAdapter.notifyItemRangeInserted(0, billDetailList.size)
                }

                override fun onFinish() {
                    binding?.apply {
                        // This stops the pull-to-refresh indicator started by a pull or by
                        // autoRefresh.
                        toolbarBlack?.refreshLayout?.finishRefresh()
                    }
                }
            })
    }

    override fun getLayoutId() = R.layout.activity_title

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarCommonWhiteVM = ToolbarCommonWhiteVM(this)
        toolbarCommonWhiteVM.titleName.set("钱包明细")
        myWalletBillDetailAdapter =
            WalletBillDetailAdapter(R.layout.item_my_wallet_detail, billDetailList)

        initPops()

        binding?.apply {
            toolbar?.setVm(toolbarCommonWhiteVM)
        }

        // default range: the current month
        startDate = TimeUtils.date2String(Date(), "yyyy-MM") + "-01"
        endDate =
                DateUtils.formatDate(startDate, "yyyy-MM-dd", 1, "yyyy-MM") + "-01"
        billType = "全部类型"
        accountStatus = "全部"

        myWalletBillDetailAdapter.setYear(startDate.split("-")[0] + "年")

        binding?.apply {
            textFourth.text =
                    DateUtils.formatDate(startDate, "yyyy-MM-dd", 0, "yyyy年MM月")

            toolbarBlack?.recyclerView?.adapter = myWalletBillDetailAdapter
            toolbarBlack?.refreshLayout?.setOnRefreshListener {
                loadBills()
            }
            // autoRefresh fires the refresh listener, which performs the first load.
            toolbarBlack?.refreshLayout?.autoRefresh()

            textFifth.setOnClickListener {
                // The isShow check keeps a second tap from opening the same popup twice.
                if (!walletDetailPop.isShow()) {
                    walletDetailPop.show()
                }
            }
            textFourth.setOnClickListener {
                if (!selectYearMonthPop.isShow()) {
                    selectYearMonthPop.show()
                }
            }
            textThird.setOnClickListener {
                if (!accountStatusPop.isShow()) {
                    accountStatusPop.show()
                }
            }
        }
    }
}
