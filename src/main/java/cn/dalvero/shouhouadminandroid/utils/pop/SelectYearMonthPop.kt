/*
 * Shows a bottom popup with two wheels for choosing a year and a month, and reports the chosen
 * month as a date range through the popup's reasonListener. onCreate builds the wheels from the
 * years and months lists, and their selection callbacks update selectedYear and selectedMonth.
 * onSureClick turns those values into "yyyy-MM-01&...-01" strings. The choice is not reset between
 * showings, so reopening starts from the last pick.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.util.DateUtils
import cn.dalvero.shouhouadminandroid.R
import com.contrarywind.view.WheelView
import java.util.Calendar
import com.bigkoo.pickerview.adapter.NumericWheelAdapter

class SelectYearMonthPop(context: Context) : BaseBottomPopupView(context) {

    private lateinit var tvCancel: AppCompatTextView
    private lateinit var tvSure: AppCompatTextView
    private lateinit var wlYear: WheelView
    private lateinit var wlMonth: WheelView
    private lateinit var yearAdapter: NumericWheelAdapter
    private lateinit var monthAdapter: NumericWheelAdapter

    private val years = arrayListOf<Int>()
    private val months = arrayListOf<Int>()
    /**
     * Starts at the current year and month; Calendar.MONTH counts from 0, hence the +1, so March
     * gives 3.
     */
    private var selectedYear: Int = Calendar.getInstance()[Calendar.YEAR]
    private var selectedMonth: Int = Calendar.getInstance()[Calendar.MONTH] + 1

    override fun onCreate() {
        super.onCreate()
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        wlYear = findViewById(R.id.wl_year)
        wlMonth = findViewById(R.id.wl_month)
        tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        tvSure.setOnClickListener {
            onSureClick(it)
        }
        initWheels()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_year_month
    }

    private fun initWheels() {
        if (years.isEmpty()) {
            // Fills 2022 to 2050, 29 entries, because until excludes 2051; each list is filled
            // only once per popup.
            for (year in 2022 until 2051) {
                years.add(year)
            }
        }
        if (months.isEmpty()) {
            for (month in 1..12) {
                months.add(month)
            }
        }

        if (years.isEmpty() || months.isEmpty()) {
            return
        }

        var start = years[0]
        var end = years[years.size - 1]
        yearAdapter = NumericWheelAdapter(start, end)
        wlYear.setCyclic(false)
        wlYear.setLabel("年")
        wlYear.setAdapter(yearAdapter)
        // Places the wheel on the year already held in selectedYear, so it opens on the current
        // selection.
        wlYear.setCurrentItem(yearAdapter.indexOf(selectedYear))
        wlYear.setOnItemSelectedListener { index: Int -> onYearSelected(index) }

        start = months[0]
        end = months[months.size - 1]
        monthAdapter = NumericWheelAdapter(start, end)
        wlMonth.setCyclic(false)
        wlMonth.setLabel("月")
        wlMonth.setAdapter(monthAdapter)
        wlMonth.setCurrentItem(monthAdapter.indexOf(selectedMonth))
        wlMonth.setOnItemSelectedListener { index: Int -> onMonthSelected(index) }
    }

    private fun onYearSelected(index: Int) {
        // The wheel index maps straight into the list because both start at the same first value:
        // index 2 is 2024, and on the month wheel index 11 is 12.
        selectedYear = years[index]
    }

    private fun onMonthSelected(index: Int) {
        selectedMonth = months[index]
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }


    private fun formatTwoDigits(value: Int): String {
        // Pads single digits for the date string, so 3 becomes "03" and 12 stays "12".
        return if (value < 10) "0$value" else value.toString()
    }

    private fun onSureClick(view: View) {
        dismiss()
        // The result is the first day of the chosen month and of the month after, e.g. 2024-12
        // gives "2024-12-01&2025-01-01" when formatDate adds one month.
        val replace = "${selectedYear}-${formatTwoDigits(selectedMonth)}-01"
        val tomonthDten = "${DateUtils.formatDate(replace, "yyyy-MM-dd", 1, "yyyy-MM")}-01"
        reasonListener?.onSureReasonClick("${replace}&${tomonthDten}", view)
    }


}
