/*
 * Shows an order report screen with a statistics panel for a date range and a list of personnel
 * matching query parameters. On start, the range defaults to today through tomorrow, and an
 * automatic refresh loads both parts. The date popup supplies a new range, which updates the
 * label, the leftDate and rightDate fields and queryParams, then reloads both parts. The personnel
 * filter popup replaces queryParams and reloads only the list. loadStatistics reads the two date
 * fields while loadPersonnel reads queryParams, so each must be set before its call.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.view.View
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.PersonnelAdapter
import cn.dalvero.shouhouadminandroid.common.bean.OrderReportData
import cn.dalvero.shouhouadminandroid.common.bean.PersonnelData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import cn.dalvero.shouhouadminandroid.utils.pop.OrderReportSelectDatePop
import cn.dalvero.shouhouadminandroid.utils.pop.PersonnelFilterPop
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import app.binding.OrderListLayoutBinding
import listener.ActionListener
import app.repository.WorkbenchRepository
import app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

class OrderReportActivity : BaseBindingActivity<OrderListLayoutBinding>() {

    private lateinit var personnelAdapter: PersonnelAdapter

    private val datePop: OrderReportSelectDatePop by lazy {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(OrderReportSelectDatePop(this)) as OrderReportSelectDatePop
    }

    private val personnelPop: PersonnelFilterPop by lazy {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .autoOpenSoftInput(false)
            .asCustom(PersonnelFilterPop(this)) as PersonnelFilterPop
    }

    /**
     * leftDate is the chosen start day. rightDate holds the day after the chosen end, because the
     * picked end is shifted forward one day before it is stored.
     */
    private var leftDate: String = ""
    private var rightDate: String = ""

    private val personnelList = ArrayList<PersonnelData>()

    /**
     * Holds the keys leftdate, rightdate and rolename until the filter popup hands back its own
     * map to use instead.
     */
    private var queryParams = hashMapOf<String, Any>()

    override fun getLayoutId(): Int {
        return R.layout.order_list_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        val commonTitleWhiteVM = ToolbarCommonWhiteVM(this@OrderReportActivity)
        commonTitleWhiteVM.titleName.set("工单报表")
        binding?.toolbar?.setVm(commonTitleWhiteVM)
        personnelAdapter = PersonnelAdapter(R.layout.orde_report_list_item_layout, personnelList)

        // content is "startDate&endDate"
        datePop.setReasonListener { data, _ ->
            leftDate = data.split("&").get(0)
            // This local shadows the field and keeps the end date as picked, for the label only;
            // the field gets the shifted value further down.
            val rightDate = data.split("&").get(1)
            // Only the start date is tested, so any range that begins today is labelled 今天
            // whatever its end.
            val isToday: Boolean = TimeUtils.isToday(leftDate, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))
            if (isToday) binding?.textViewE?.text = "今天"
            else binding?.textViewE?.text = "${DateUtils.formatDate(leftDate, "yyyy-MM-dd", "yyyy年MM月dd日")} - ${
                DateUtils.formatDate(rightDate, "yyyy-MM-dd", "yyyy年MM月dd日")
            }"
            // Example: a picked end of day D is stored as D plus one, matching the default pairing
            // of today with tomorrow.
            this@OrderReportActivity.rightDate = DateUtils.getDayAgoOrAfterString(1, "yyyy-MM-dd", rightDate)
            showLoading()
            loadStatistics()
            queryParams["leftdate"] = leftDate
            queryParams["rightdate"] = this@OrderReportActivity.rightDate
            loadPersonnel()
        }
        personnelPop.setActionListener(object : ActionListener {
            override fun onOtherClick(view: View?, data: Any) {
                // The popup's map replaces the whole parameter set, so the date keys survive only
                // if that map carries them; setData passes the current map to the popup before it
                // opens.
                queryParams = data as HashMap<String, Any>
                showLoading()
                loadPersonnel()
            }
        })
        binding?.let {
            it.recyclerView.apply {
                adapter = personnelAdapter
            }
            // Defaults: leftDate is today and rightDate is tomorrow, both in yyyy-MM-dd.
            leftDate = DateUtils.getDayAgoOrAfterString(0, "yyyy-MM-dd")
            rightDate = DateUtils.getDayAgoOrAfterString(1, "yyyy-MM-dd")

            queryParams["leftdate"] = leftDate
            queryParams["rightdate"] = rightDate
            queryParams["rolename"] = "全部角色"


            it.refreshLayout.apply {
                setOnRefreshListener { loadStatistics();loadPersonnel() }
                // autoRefresh fires the refresh listener, which does the first load, so the dates
                // and queryParams must already be set above it.
                autoRefresh()
            }
            it.textViewE.setOnClickListener {
                // The isShow check keeps a second tap from showing a popup that is already open.
                if (!datePop.isShow())
                    datePop.show()
            }

            it.textViewN.setOnClickListener {
                // Passes the current parameters, including any dates from the date popup, so the
                // filter starts from them.
                personnelPop.setData(queryParams)
                if (!personnelPop.isShow())
                    personnelPop.show()
            }
        }
    }

    /**
     * 加载统计数据
     */
    private fun loadStatistics() {
        // Sends the date fields directly rather than queryParams, so a filter change does not
        // alter the statistics range.
        WorkbenchRepository.instance.loadDateRange(
            leftDate,
            rightDate,
            object : BaseObserver<OrderReportData>() {
                override fun onSuccess(baseResponse: HttpResponse<OrderReportData>?) {
                    val data = baseResponse?.data
                    binding?.textViewR?.text = data?.point
                    binding?.textViewQ?.text = data?.partprice
                    binding?.textViewU?.text = data?.commentedcount
                    val satisfaction = data?.satisfaction
                    binding?.textViewW?.text =
                        if (satisfaction == "-1") "-" else "$satisfaction%"
                    binding?.textViewX?.text = data?.storecount
                    binding?.textViewS?.text = data?.repairinfocount
                    binding?.textViewJ?.text = data?.dispatchercount
                    binding?.textViewB0?.text = data?.ordercount
                    binding?.textViewF?.text = data?.poorordercount
                    binding?.textViewC?.text = data?.dljyordercount
                    binding?.textViewO?.text = data?.yysmordercount
                    binding?.textViewZ?.text = data?.ddwxordercount
                    binding?.textViewL?.text = "${data?.dispatchtime}分钟"
                    binding?.textViewA?.text = "${data?.taketime}分钟"
                    binding?.textViewH?.text = "${data?.repairtime}分钟"
                }
            })
    }

    /**
     * 加载人员数据
     */
    private fun loadPersonnel() {
        WorkbenchRepository.instance.queryFilteredList(queryParams, object : BaseObserver<List<PersonnelData>>() {
            // Only this observer ends the refresh animation and the loading state, even when
            // loadStatistics also ran.
            override fun onFinish() {
                super.onFinish()
                binding?.refreshLayout?.finishRefresh()
                hideLoadingLater()
            }

            override fun onSuccess(baseResponse: HttpResponse<List<PersonnelData>>?) {
                // The adapter was built on this same list, so it is filled in place and the
                // adapter is told that its data changed.
                personnelList.clear()
                personnelList.addAll(baseResponse?.data!!)
                personnelAdapter.notifyDataSetChanged()
            }
        })
    }

}
