/*
 * Bottom popup that picks one day on year, month and day wheels. The wheels are pointed at today
 * only in onCreate, not on each show. Sure builds the date text and passes it to the listener from
 * setOnDateSelectListener, not the inherited reasonListener. Being open, it lets subclasses swap
 * the layout.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import android.view.View
import cn.dalvero.shouhouadminandroid.R
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.contrarywind.view.WheelView
import com.blankj.utilcode.util.ToastUtils
import listener.OnSureReasonClickListener
import java.util.Calendar

/**
 * 按日选择日期(年、月、日三个滚轮,最晚到今天),确定后回传 "yyyy-MM-dd"
 */
open class OrderStatisticsSelectDatePop(context: Context) : BaseBottomPopupView(context) {

    private lateinit var wlYear: WheelView
    private lateinit var wlMonth: WheelView
    private lateinit var wlDay: WheelView
    /**
     * Its own listener; sure never calls reasonListener.
     */
    private var dateSelectListener: OnSureReasonClickListener? = null

    /**
     * 年份从 2022 年到今年
     */
    private val startYear = 2022

    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_statistics_select_date
    }

    override fun onCreate() {
        super.onCreate()
        wlYear = findViewById(R.id.wl_year)
        wlMonth = findViewById(R.id.wl_month)
        wlDay = findViewById(R.id.wl_day)
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_sure).setOnClickListener { onSureClick(it) }

        val today = Calendar.getInstance()
        wlYear.setCyclic(false)
        wlYear.setLabel("年")
        wlYear.setAdapter(NumericWheelAdapter(startYear, maxOf(startYear, today.get(Calendar.YEAR))))
        wlMonth.setCyclic(false)
        wlMonth.setLabel("月")
        wlMonth.setAdapter(NumericWheelAdapter(1, 12))
        wlDay.setCyclic(false)
        wlDay.setLabel("日")
        // Only year and month moves rebuild the day wheel; the date itself is read when sure is
        // pressed.
        wlYear.setOnItemSelectedListener { updateDays() }
        wlMonth.setOnItemSelectedListener { updateDays() }
        // 默认选中今天
        wlYear.setCurrentItem(maxOf(0, today.get(Calendar.YEAR) - startYear))
        wlMonth.setCurrentItem(today.get(Calendar.MONTH))
        // Rebuilds the days for this month before setting the day, so the index is in range.
        updateDays()
        wlDay.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1)
    }

    /**
     * 所选年月变化后按当月天数重设日滚轮,日期超过当月最后一天时选最后一天
     */
    private fun updateDays() {
        val calendar = Calendar.getInstance()
        calendar.clear()
        // The month index doubles as Calendar's zero-based month; e.g. 2023 with index 1 gives
        // February, 28 days.
        calendar.set(startYear + wlYear.currentItem, wlMonth.currentItem, 1)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val day = wlDay.currentItem
        wlDay.setAdapter(NumericWheelAdapter(1, maxDay))
        // Clamps, e.g. index 30 in a 28-day month becomes 27.
        wlDay.setCurrentItem(minOf(day, maxDay - 1))
    }

    private fun onSureClick(view: View) {
        // Zero-padded text, so it compares as a string with today.
        val date = String.format("%04d-%02d-%02d", startYear + wlYear.currentItem, wlMonth.currentItem + 1, wlDay.currentItem + 1)
        val today = String.format("%1\$tY-%1\$tm-%1\$td", Calendar.getInstance())
        // 不能选今天以后的日期
        if (date > today) {
            // The wheels allow any day up to the end of this year, so the check happens here.
            ToastUtils.showShort("不能选择今天以后的日期")
            return
        }
        // Closes before calling back; with no listener set, sure only closes.
        dismiss()
        dateSelectListener?.onSureReasonClick(date, view)
    }

    fun setOnDateSelectListener(listener: OnSureReasonClickListener) {
        this.dateSelectListener = listener
    }
}
