/*
 * Runs the wallet screen: a pull to refresh, or an event with code 1011, starts three separate
 * repository requests, and their observers write the balance and frozen notice, the bill list, and
 * the forecast income and expense figures into the bound views. The account result and the
 * forecast result are kept in fields so that later clicks can use them. The account goes into the
 * "data" extra for the Alipay-binding and withdrawal screens, and the forecast feeds the two tab
 * handlers that swap the breakdown text. The requests may finish in any order, and only the bill
 * request ends the refresh animation.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.WalletBillAdapter
import cn.dalvero.shouhouadminandroid.common.bean.AccountData
import cn.dalvero.shouhouadminandroid.common.bean.WalletPredictIncomeData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import app.binding.ListPageBindingBase
import app.event.EventMessage
import cn.dalvero.shouhouadminandroid.common.bean.WalletBillData
import app.repository.WorkbenchRepository

class MyWalletActivity : BaseBindingActivity<ListPageBindingBase>() {

    /**
     * Wraps billList itself, so loadBills edits that list in place and then notifies the adapter
     * instead of replacing it.
     */
    private lateinit var walletBillAdapter: WalletBillAdapter
    private val billList: ArrayList<WalletBillData> = ArrayList()
    /**
     * Null until loadPredictIncome succeeds; both tab click handlers return early while it is
     * null, so taps before the first forecast load do nothing.
     */
    private var predictIncomeData: WalletPredictIncomeData? = null
    private var currentTab: Int = 0
    /**
     * Null until loadAccount succeeds; the Alipay and withdrawal buttons put it into their intents
     * as it is, so tapping them earlier starts those screens without account data.
     */
    private var accountData: AccountData? = null


    override fun getLayoutId(): Int = R.layout.activity_my_wallet

    override fun initView(savedInstanceState: Bundle?) {
        registerEventBus()

        binding?.includeView?.setVm(ToolbarCommonWhiteVM(this).apply {
            titleName.set("我的钱包")
        })
        walletBillAdapter = WalletBillAdapter(R.layout.item_wallet_bill, billList)
        binding?.recyclerView?.adapter = walletBillAdapter
        // Pull to refresh reloads the account, the bill list and the income forecast
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            loadAccount()
            loadBills()
            loadPredictIncome()
        }
        // Triggers the refresh listener set just above, so the first load of all three requests
        // runs through it; the listener has to be set before this call.
        binding?.swipeRefreshLayout?.autoRefresh()

        binding?.statusText?.setOnClickListener {
            ActivityUtils.startActivity(IncomeExpendStatisticsActivity::class.java)
        }
        binding?.codeText?.setOnClickListener { ActivityUtils.startActivity(MyWalletDetailActivity::class.java) }
        binding?.remarkText?.setOnClickListener {
            val intent = Intent(this, BindAlipayActivity::class.java).apply {
                putExtra("data", accountData)
            }
            ActivityUtils.startActivity(intent)
        }
        binding?.submitButton?.setOnClickListener {
            val intent = Intent(this, WithdrawalActivity::class.java).apply {
                putExtra("data", accountData)
            }
            ActivityUtils.startActivity(intent)
        }
        // Income tab: shows the income breakdown
        binding?.headerLayout?.setOnClickListener {
            if (predictIncomeData == null) return@setOnClickListener
            currentTab = 0
            // Rotations mark the active tab: income puts the arrow at 360 and the icon at 180, and
            // expense swaps them.
            binding?.arrowImage?.rotation = 360f
            binding?.iconImage?.rotation = 180f
            binding?.priceText?.text =
                "上门费收入${predictIncomeData?.smfsr} 任务收入${predictIncomeData?.rwsr} 其他收入${predictIncomeData?.qtsr}"
        }
        // Expense tab: shows the expense breakdown
        binding?.filterLayout?.setOnClickListener {
            if (predictIncomeData == null) return@setOnClickListener
            currentTab = 1
            binding?.arrowImage?.rotation = 180f
            binding?.iconImage?.rotation = 360f
            binding?.priceText?.text =
                "提现支出${predictIncomeData?.txzc} 差评处罚${predictIncomeData?.cpcf} 其他支出${predictIncomeData?.qtzc}"
        }
    }

    private fun loadAccount() {
        WorkbenchRepository.lazy.loadAnnouncements(object : BaseObserver<AccountData>() {
            override fun onSuccess(response: HttpResponse<AccountData>?) {
                accountData = response?.data as AccountData?
                binding?.countText?.text = (response?.data as AccountData?)?.balance.toString()
                // The !! makes a null response or a null abnormalFrozenBalance throw here; exactly
                // 0.0 clears the note, and any other value shows the frozen notice.
                if ((response?.data as AccountData?)?.abnormalFrozenBalance!! == 0.0) {
                    binding?.noteText?.text = ""
                } else {
                    // toInt truncates the amount, so 12.7 shows as 12. The text has a fixed
                    // 5-character prefix before the number and a fixed 7-character suffix after
                    // it, so the spans below are placed from both ends whatever the number's
                    // length.
                    val spanString = SpannableString("（异常冻结${((response?.data as AccountData?)?.abnormalFrozenBalance?.toInt()).toString()}元，查看详情）")
                    // Red covers only the number: with 12 the string is 14 long, so the range 5 to
                    // 7 is exactly "12".
                    spanString.setSpan(
                        ForegroundColorSpan(Color.RED),
                        5,
                        spanString.length - 7,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // length-5 to length-1 leaves out the closing bracket and takes the four
                    // characters before it, the view-details text, which is 9 to 13 in the
                    // 14-character example.
                    spanString.setSpan(
                        ForegroundColorSpan(ColorUtils.getColor(R.color.themeColor)),
                        spanString.length - 5,
                        spanString.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Same range as the colour span, so only the coloured link text opens
                    // AbnormalOrderActivity.
                    spanString.setSpan(
                        AbnormalFrozenSpan(),
                        spanString.length - 5,
                        spanString.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Without LinkMovementMethod the ClickableSpan is drawn, but taps on it do not
                    // reach onClick.
                    binding?.noteText?.setMovementMethod(LinkMovementMethod.getInstance()) //设置可以点击
                    binding?.noteText?.text = spanString
                }
            }
        })
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the activity.
     */
    class AbnormalFrozenSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityUtils.startActivity(AbnormalOrderActivity::class.java)
        }
    }

    private fun loadPredictIncome() {
        WorkbenchRepository.lazy.loadQuickLinks(object : BaseObserver<WalletPredictIncomeData>() {
            override fun onSuccess(response: HttpResponse<WalletPredictIncomeData>?) {
                // Income gets a plus sign and both expense figures get a minus sign; the values
                // are inserted as they are, with no formatting.
                binding?.addressText?.text = "+${(response?.data as WalletPredictIncomeData?)?.yjsr}"
                binding?.amountText?.text = "-${(response?.data as WalletPredictIncomeData?)?.yjzc}"
                binding?.contactText?.text = "-${(response?.data as WalletPredictIncomeData?)?.txzc}"

                // Kept for the tab handlers; the text set next is the same income breakdown the
                // header tab builds, whatever currentTab holds.
                predictIncomeData = (response?.data as WalletPredictIncomeData?)
                binding?.priceText?.text =
                    "上门费收入${(response?.data as WalletPredictIncomeData?)?.smfsr} 任务收入${(response?.data as WalletPredictIncomeData?)?.rwsr} 其他收入${(response?.data as WalletPredictIncomeData?)?.qtsr}"
            }
        })
    }

    private fun loadBills() {
        WorkbenchRepository.lazy.loadAssets(1, object : BaseObserver<List<WalletBillData>>() {
            override fun onFinish() {
                super.onFinish()
                // Only this request stops the refresh indicator, so the indicator can stop while
                // the account or forecast request is still running.
                binding?.swipeRefreshLayout?.finishRefresh()
            }

            override fun onSuccess(response: HttpResponse<List<WalletBillData>>?) {
                billList.clear()
                // Clearing and refilling keeps the list instance the adapter holds; the !! needs
                // non-null data, otherwise this throws after the list has already been cleared.
                billList.addAll(response?.data!!)
                walletBillAdapter.notifyDataSetChanged()
            }

        })
    }

    override fun onMessageEvent(event: EventMessage?) {
        // Code 1011 runs the same three loads as pull to refresh without calling autoRefresh;
        // other codes and null events are ignored.
        if (event?.code == 1011) {
            loadAccount()
            loadBills()
            loadPredictIncome()
        }

    }
}
