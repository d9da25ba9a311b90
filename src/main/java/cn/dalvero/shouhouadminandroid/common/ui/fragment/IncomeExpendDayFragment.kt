/*
 * Shows one day's income and expense figures in a header layout, starting with today's date.
 * initViews fills the month/day and year labels, hooks pull-to-refresh to loadStatistics and
 * triggers a first refresh. Tapping either date label or the left icon opens a day-picker popup.
 * Picking a date updates selectedDate and the labels, shows a loading indicator and fetches again.
 * selectedDate is the shared state that every request reads, so it is always set before a load
 * starts.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.os.Bundle
import android.view.View
import app.binding.ItemHeaderBinding
import app.repository.WorkbenchRepository
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.IncomeExpendStatisticsData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.utils.pop.IncomeExpendByDayPop
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import java.util.Date

class IncomeExpendDayFragment: BindingFragment<ItemHeaderBinding>() {

    companion object {
        fun create() = IncomeExpendDayFragment()
    }

    /**
     * Built on first access through dayPopup, which happens only after initViews runs and the
     * fragment has a context. The same popup instance is then reused, so showDatePicker can check
     * isShow on it.
     */
    private val dayPopupLazy = lazy {
        val popupView = XPopup.Builder(context!!)
            .dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .asCustom(IncomeExpendByDayPop(context!!))
        popupView as IncomeExpendByDayPop
    }

    /**
     * Holds a "yyyy-MM-dd" string that is sent with each request. It is empty until initViews sets
     * it to today.
     */
    private var selectedDate: String = ""

    override fun getLayoutId(): Int = R.layout.item_header

    override fun initViews(savedInstanceState: Bundle?, contentView: View?) {
        val today = TimeUtils.date2String(Date(), "yyyy-MM-dd")
        selectedDate = today
        binding?.let { b ->
            // "yyyy-MM-dd" -> month/day label and year label
            val parts = selectedDate.split("-")
            b.titleOne.text = "${parts[1]}月${parts[2]}日"
            b.valueFourteen.text = "${parts[0]}年"

            b.refreshLayout.setOnRefreshListener(this::onRefresh)
            // autoRefresh fires the listener registered on the line above, so this order gives the
            // first load.
            b.refreshLayout.autoRefresh()

            // Passing the binding lets the callback rewrite these same labels.
            dayPopup.setOnDateSelectListener { content, v -> onDateSelected(b, content, v) }
            b.titleOne.setOnClickListener(this::onMonthClick)
            b.valueFourteen.setOnClickListener(this::onYearClick)
            b.ivLeft.setOnClickListener(this::onPickerClick)
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        loadStatistics()
    }

    private fun loadStatistics() {
        WorkbenchRepository.instance.loadDayStatistics(
            selectedDate,
            object: BaseObserver<IncomeExpendStatisticsData>(){

                override fun onSuccess(response: HttpResponse<IncomeExpendStatisticsData>?) {
                    // Each field goes through toString on a nullable value, so a missing body or
                    // field shows as the text "null".
                    val data = response?.data as IncomeExpendStatisticsData?
                    binding?.valueSix?.text = data?.zsr.toString()
                    binding?.valueSeven?.text = data?.smfsr.toString()
                    binding?.valueEight?.text = data?.rwzc.toString()
                    binding?.valueNine?.text = data?.qtsr.toString()

                    binding?.valueTen?.text = data?.zzc.toString()
                    binding?.valueEleven?.text = data?.qtzc.toString()
                    binding?.valueTwelve?.text = data?.cpcf.toString()
                    binding?.valueThirteen?.text = data?.yetx.toString()
                }

                // Serves both pull-to-refresh and date-picker loads. It ends the refresh animation
                // and also hides the loading indicator that onDateSelected shows.
                override fun onFinish() {
                    binding?.refreshLayout?.finishRefresh()
                    hideLoadingLater()
                }
            },
        )
    }

    private val dayPopup: IncomeExpendByDayPop
        get() = dayPopupLazy.value

    /**
     * The content is split on "-" into the same labels as initViews. selectedDate must be assigned
     * before loadStatistics, because the request reads it.
     */
    private fun onDateSelected(b: ItemHeaderBinding, content: String, v: View?) {
        selectedDate = content
        val parts = content.split("-")
        b.titleOne.text = "${parts[1]}月${parts[2]}日"
        b.valueFourteen.text = "${parts[0]}年"
        showLoading()
        loadStatistics()
    }

    private fun onMonthClick(v: View) {
        showDatePicker()
    }

    private fun onYearClick(v: View) {
        showDatePicker()
    }

    private fun onPickerClick(v: View) {
        showDatePicker()
    }

    /**
     * All three click handlers route here.
     */
    private fun showDatePicker() {
        if (!dayPopup.isShow()) {
            dayPopup.show()
        }
    }
}
