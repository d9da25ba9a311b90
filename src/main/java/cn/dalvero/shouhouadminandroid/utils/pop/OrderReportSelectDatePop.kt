/*
 * Bottom popup where one set of year, month and day wheels serves two dates. startDate and endDate
 * hold the text, and editingStart decides which of them a wheel move writes to. beforeShow puts
 * both dates in their labels and points the wheels at the start date; switchTo loads a date into
 * the wheels and onWheelChanged writes the wheels back. Nothing resets the dates to today, so they
 * persist across shows.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.dalvero.shouhouadminandroid.R
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.view.WheelView
import java.util.Calendar

/**
 * 工单报表选择日期范围:点开始/结束日期切换滚轮所改的日期,
 * 确定后通过 reasonListener 回传 "开始日期&结束日期"(yyyy-MM-dd,结束日期含当天)
 */
class OrderReportSelectDatePop(context: Context) : BaseBottomPopupView(context) {

    private lateinit var tvStartDate: AppCompatTextView
    private lateinit var tvEndDate: AppCompatTextView
    private lateinit var wlYear: WheelView
    private lateinit var wlMonth: WheelView
    private lateinit var wlDay: WheelView

    /**
     * Wheel index 0 is this year, so index i means startYear + i in every conversion here.
     */
    private val startYear = 2022
    /**
     * Both dates start as today's yyyy-MM-dd text.
     */
    private var startDate = today()
    private var endDate = today()

    /**
     * true 时滚轮修改开始日期,否则修改结束日期
     */
    private var editingStart = true

    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_report_select_date
    }

    override fun onCreate() {
        super.onCreate()
        tvStartDate = findViewById(R.id.tv_start_date)
        tvEndDate = findViewById(R.id.tv_end_date)
        wlYear = findViewById(R.id.wl_year)
        wlMonth = findViewById(R.id.wl_month)
        wlDay = findViewById(R.id.wl_day)
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_sure).setOnClickListener { onSureClick(it) }
        tvStartDate.setOnClickListener { switchTo(true) }
        tvEndDate.setOnClickListener { switchTo(false) }

        wlYear.setCyclic(false)
        wlYear.setLabel("年")
        // The top is this year but never below startYear, so the wheel has at least one entry.
        wlYear.setAdapter(NumericWheelAdapter(startYear, maxOf(startYear, Calendar.getInstance().get(Calendar.YEAR))))
        wlMonth.setCyclic(false)
        wlMonth.setLabel("月")
        wlMonth.setAdapter(NumericWheelAdapter(1, 12))
        wlDay.setCyclic(false)
        wlDay.setLabel("日")
        // Year and month moves rebuild the day wheel first, since the month length may change,
        // then store the date.
        wlYear.setOnItemSelectedListener { updateDays(); onWheelChanged() }
        wlMonth.setOnItemSelectedListener { updateDays(); onWheelChanged() }
        wlDay.setOnItemSelectedListener { onWheelChanged() }
    }

    override fun beforeShow() {
        super.beforeShow()
        tvStartDate.text = startDate
        tvEndDate.text = endDate
        switchTo(true)
    }

    private fun switchTo(start: Boolean) {
        editingStart = start
        tvStartDate.isSelected = start
        tvEndDate.isSelected = !start
        val parts = (if (start) startDate else endDate).split("-")
        // Index is floored at 0; e.g. 2023-03-15 gives year index 1, month index 2, day index 14.
        wlYear.setCurrentItem(maxOf(0, parts[0].toInt() - startYear))
        wlMonth.setCurrentItem(parts[1].toInt() - 1)
        // The day wheel is rebuilt for the loaded month before the day is set, so the 31st fits
        // when switching into a 31-day month.
        updateDays()
        wlDay.setCurrentItem(parts[2].toInt() - 1)
    }

    /**
     * 按所选年月的天数重设日滚轮,日期超过当月最后一天时选最后一天
     */
    private fun updateDays() {
        val calendar = Calendar.getInstance()
        calendar.clear()
        // clear drops today's fields so only year, month and day 1 count; month is zero-based like
        // the wheel index, e.g. index 1 in 2024 gives 29 days.
        calendar.set(startYear + wlYear.currentItem, wlMonth.currentItem, 1)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val day = wlDay.currentItem
        wlDay.setAdapter(NumericWheelAdapter(1, maxDay))
        // Clamps, e.g. day index 30 in a 29-day month becomes 28.
        wlDay.setCurrentItem(minOf(day, maxDay - 1))
    }

    private fun onWheelChanged() {
        // Year index 2, month index 0, day index 4 gives 2024-01-05.
        val date = String.format("%04d-%02d-%02d", startYear + wlYear.currentItem, wlMonth.currentItem + 1, wlDay.currentItem + 1)
        if (editingStart) {
            startDate = date
            tvStartDate.text = date
        } else {
            endDate = date
            tvEndDate.text = date
        }
    }

    /**
     * Either failed check shows a toast and keeps the popup open; on success it closes, then sends
     * both dates joined by &, such as 2024-01-01&2024-01-31.
     */
    private fun onSureClick(view: View) {
        // yyyy-MM-dd 可按字符串比较先后
        if (startDate > endDate) {
            ToastUtils.showShort("开始日期不能晚于结束日期")
            return
        }
        // Only endDate is compared with today, which covers startDate too, as it is already no
        // later than endDate.
        if (endDate > today()) {
            ToastUtils.showShort("不能选择今天以后的日期")
            return
        }
        dismiss()
        reasonListener?.onSureReasonClick("$startDate&$endDate", view)
    }

    /**
     * Zero-padded year-month-day from the current Calendar, the same shape as the wheel text, so
     * the string comparisons hold.
     */
    private fun today(): String = String.format("%1\$tY-%1\$tm-%1\$td", Calendar.getInstance())
}
