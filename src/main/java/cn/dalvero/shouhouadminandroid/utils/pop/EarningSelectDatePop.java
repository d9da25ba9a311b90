/*
 * Lets the user pick either a date range or a single calendar month on wheel pickers, and hands
 * the result to a DateSelectListener as two yyyy-MM-dd strings. A radio group swaps between the
 * range layout and the month layout. Tapping the start or end label sets selectedType, which
 * decides whether the three range wheels write into the start fields or the end fields. The day
 * wheel is rebuilt from getDayMaxDayCount, which reads the year and month wheels directly, so
 * those two wheels must be positioned before it. Confirm rejects a range that ends before it
 * starts; month mode sends the first and last day of the month.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import listener.DateSelectListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import cn.dalvero.shouhouadminandroid.R;

/**
 * 收支的时间选择弹框
 */
public class EarningSelectDatePop extends BaseBottomPopupView {
    private RadioGroup rgTimeGroup;   // 按日期区间  按月份
    private ConstraintLayout dateSelectedLayout; // 区间 布局
    private ConstraintLayout monthSelectLayout; // 月份布局
    private AppCompatTextView sureBut; // 确定
    private RadioButton dayTab;  // 日期
    private RadioButton monthTab;  // 月份
    private AppCompatTextView startTab; // 开始日期
    private View firstLine; // 开始日期底边
    private AppCompatTextView endTab; // 结束日期
    private View secondLine; // 结束日期底边
    private AppCompatTextView monthTab1; // 月份的title
    private WheelView wfTimeYear;  // 年份
    private WheelView wfTimeMonth; // 月份
    private WheelView wfTime; // 日期

    private WheelView monthWfTimeYear;  // 月份年份
    private WheelView monthWfTimeMonth;  // 月份 月份

    private DateSelectListener onSelectDateListener;

    /**
     * Year values for the year wheels of both modes, filled once with 2022 through 2051. A wheel
     * position indexes this list directly, which works because each year adapter starts at
     * times.get(0).
     */
    private List<Integer> times = new ArrayList<>();

    private List<Integer> monthYearData = new ArrayList<>();
    /**
     * Holds 1 through 12, indexed by month-wheel position in the same way as times.
     */
    private List<Integer> monthData = new ArrayList<>(); // 月

    private NumericWheelAdapter monthYearAdapter;
    private NumericWheelAdapter monthMonthAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter yearAdapter;

    /**
     * True in range mode and false in month mode; onSureClick branches on it.
     */
    private boolean isSelectedDay = true;
    /**
     * Starts at -1, so until the start or end label is tapped, wheel callbacks still rebuild the
     * day wheel but store nothing and update neither label.
     */
    private int selectedType = -1; //0 :选择开始时间  1:选择结束时间

    private int selectedYear;//条目选中的年
    private int selectedMonth;//条目选中的月
    private int selectedDate;//条目选中的日期

    /**
     * The end fields mirror the start fields above, and both sets change only through the wheel
     * callbacks while selectedType points at them.
     */
    private int endSelectedYear;//条目选中的年
    private int endSelectedMonth;//条目选中的月
    private int endSelectedDate;//条目选中的日期

    /**
     * monthYear and monthMonth are the month-mode selection, shown in monthTab1 as yyyy-MM and
     * changed only by the month-mode wheel callbacks.
     */
    private int monthYear; // 选中的 年

    private int monthMonth; // 选中的 月

    String[] longMonthArray = new String[]{"1", "3", "5", "7", "8", "10", "12"};
    String[] shortMonthArray = new String[]{"4", "6", "9", "11"};
    final List longMonth = Arrays.asList(longMonthArray);
    final List shortMonth = Arrays.asList(shortMonthArray);

    /**
     * All three selections start at today. Calendar.MONTH counts from 0, so adding 1 gives the
     * 1–12 month the wheels use; a Calendar month of 0 becomes 1.
     */
    public EarningSelectDatePop(@NonNull Context context) {
        super(context);

        selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        selectedDate = Calendar.getInstance().get(Calendar.DATE);

        endSelectedYear = Calendar.getInstance().get(Calendar.YEAR);
        endSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        endSelectedDate = Calendar.getInstance().get(Calendar.DATE);

        monthYear = Calendar.getInstance().get(Calendar.YEAR);
        monthMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Pads to two digits so the labels read yyyy-MM-dd: 5 becomes "05" and 12 stays "12". This
     * fixed width is what lets onSureClick compare dates as strings.
     */
    private String formatNumber(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return value + "";
    }

    /**
     * Fills the shared lists if they are empty, then points the range wheels at the start date.
     * The year and month wheels get their adapters and positions first because getDayMaxDayCount
     * reads them to size the day adapter; 2024 and month 2 give a 1–29 day wheel. Both labels are
     * then written from the stored start and end fields.
     */
    private void initTimeData() {
        if (times.size() == 0) {
            for (int i = 2022; i < 2052; i++) {
                times.add(i);
            }
        }
        if (monthData.size() == 0) {
            for (int i = 1; i <= 12; i++) {
                monthData.add(i);
            }
        }

        if (times.size() == 0 || monthData.size() == 0) {
            return;
        }
        // 年份
        yearAdapter = new NumericWheelAdapter(times.get(0), times.get(times.size() - 1));
        wfTimeYear.setCyclic(false);
        wfTimeYear.setLabel("年");
        wfTimeYear.setAdapter(yearAdapter);
        wfTimeYear.setCurrentItem(yearAdapter.indexOf(selectedYear));
        wfTimeYear.setOnItemSelectedListener(this::updateSelectedYear);
        monthAdapter = new NumericWheelAdapter(monthData.get(0), monthData.get(monthData.size() - 1));
        // 月份
        wfTimeMonth.setCyclic(false);
        wfTimeMonth.setLabel("月");
        wfTimeMonth.setAdapter(monthAdapter);
        wfTimeMonth.setCurrentItem(monthAdapter.indexOf(selectedMonth));
        wfTimeMonth.setOnItemSelectedListener(this::updateSelectedMonth);

        wfTime.setCyclic(false);
        wfTime.setLabel("日");
        wfTime.setAdapter(new NumericWheelAdapter(1, getDayMaxDayCount()));
        wfTime.setCurrentItem(wfTime.getAdapter().indexOf(selectedDate));
        wfTime.setOnItemSelectedListener(this::updateSelectedDate);

        startTab.setText(selectedYear + "-" + formatNumber(selectedMonth) + "-" + formatNumber(selectedDate));
        endTab.setText(endSelectedYear + "-" + formatNumber(endSelectedMonth) + "-" + formatNumber(endSelectedDate));
    }


    /**
     * Runs the same setup for the month-mode wheels, reusing the shared lists and positioning them
     * from monthYear and monthMonth. Listeners are attached after setCurrentItem, and the month
     * label is then written from the stored fields.
     */
    private void initMonthTimeData() {
        if (times.size() == 0) {
            for (int i = 2022; i < 2052; i++) {
                times.add(i);
            }
        }
        if (monthData.size() == 0) {
            for (int i = 1; i <= 12; i++) {
                monthData.add(i);
            }
        }

        if (times.size() == 0 || monthData.size() == 0) {
            return;
        }
        // 年份
        monthYearAdapter = new NumericWheelAdapter(times.get(0), times.get(times.size() - 1));
        monthWfTimeYear.setCyclic(false);
        monthWfTimeYear.setLabel("年");
        monthWfTimeYear.setAdapter(monthYearAdapter);
        monthWfTimeYear.setCurrentItem(monthYearAdapter.indexOf(monthYear));
        // 月份
        monthMonthAdapter = new NumericWheelAdapter(monthData.get(0), monthData.get(monthData.size() - 1));
        monthWfTimeMonth.setCyclic(false);
        monthWfTimeMonth.setLabel("月");
        monthWfTimeMonth.setAdapter(monthMonthAdapter);
        monthWfTimeMonth.setCurrentItem(monthMonthAdapter.indexOf(monthMonth));

        monthWfTimeYear.setOnItemSelectedListener(this::updateMonthYear);
        monthWfTimeMonth.setOnItemSelectedListener(this::updateMonthMonth);
        monthTab1.setText(monthYear + "-" + formatNumber(monthMonth));
    }


    /**
     * Applies the Gregorian rule: divisible by 4 but not by 100, or divisible by 400. 2024 and
     * 2000 are leap years; 2023 and 2100 are not.
     */
    private boolean judgeLeapYear(int mYear) {
        if ((mYear % 4 == 0 && mYear % 100 != 0) || mYear % 400 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /* 年份选择器回调*/
    @SuppressLint("SetTextI18n")
    private void updateSelectedYear(int position) {
        // Stores the year for the active end of the range, then rebuilds the day wheel only if the
        // day count changed. A rebuild jumps to day 1: going from 2024 to 2023 with month 2
        // shrinks 29 days to 28, and the date becomes the 1st. The date is then read back from the
        // wheel so the field matches what is shown.
        if (selectedType == 0) {
            selectedYear = times.get(position);
        } else if (selectedType == 1) {
            endSelectedYear = times.get(position);
        }
        if (wfTime.getAdapter() != null) {
            if (wfTime.getAdapter().getItemsCount() != getDayMaxDayCount()) {
                wfTime.setAdapter(new NumericWheelAdapter(1, getDayMaxDayCount()));
                wfTime.setCurrentItem(0);
            }
        }
        if (selectedType == 0) {
            selectedDate = (int) wfTime.getAdapter().getItem(wfTime.getCurrentItem());
            startTab.setText(selectedYear + "-" + formatNumber(selectedMonth) + "-" + formatNumber(selectedDate));
        } else if (selectedType == 1) {
            endSelectedDate = (int) wfTime.getAdapter().getItem(wfTime.getCurrentItem());
            endTab.setText(endSelectedYear + "-" + formatNumber(endSelectedMonth) + "-" + formatNumber(endSelectedDate));
        }
    }

    /* 月份选择器回调*/
    @SuppressLint("SetTextI18n")
    private void updateSelectedMonth(int position) {
        // Follows the same flow as the year callback, for the month. Going from month 1 (31 days)
        // to month 4 (30 days) rebuilds the day wheel and resets the date to 1, while going from 1
        // to 3 keeps the current day.
        if (selectedType == 0) {
            selectedMonth = monthData.get(position);
        } else if (selectedType == 1) {
            endSelectedMonth = monthData.get(position);
        }
        if (wfTime.getAdapter().getItemsCount() != getDayMaxDayCount()) {
            wfTime.setAdapter(new NumericWheelAdapter(1, getDayMaxDayCount()));
            wfTime.setCurrentItem(0);
        }
        if (selectedType == 0) {
            selectedDate = (int) wfTime.getAdapter().getItem(wfTime.getCurrentItem());
            startTab.setText(selectedYear + "-" + formatNumber(selectedMonth) + "-" + formatNumber(selectedDate));
        } else if (selectedType == 1) {
            endSelectedDate = (int) wfTime.getAdapter().getItem(wfTime.getCurrentItem());
            endTab.setText(endSelectedYear + "-" + formatNumber(endSelectedMonth) + "-" + formatNumber(endSelectedDate));
        }
    }

    /* 日期选择器回调*/
    @SuppressLint("SetTextI18n")
    private void updateSelectedDate(int position) {
        // Only the day changes here, so the day wheel keeps its adapter and only the active field
        // and its label are updated.
        if (selectedType == 0) {
            selectedDate = (int) wfTime.getAdapter().getItem(position);
            startTab.setText(selectedYear + "-" + formatNumber(selectedMonth) + "-" + formatNumber(selectedDate));
        } else if (selectedType == 1) {
            endSelectedDate = (int) wfTime.getAdapter().getItem(position);
            endTab.setText(endSelectedYear + "-" + formatNumber(endSelectedMonth) + "-" + formatNumber(endSelectedDate));
        }
    }

    /* 年份选择器回调*/
    @SuppressLint("SetTextI18n")
    private void updateMonthYear(int position) {
        // The month-mode callbacks update only monthYear, monthMonth and the month label; the
        // range fields are untouched.
        monthYear = times.get(position);
        monthTab1.setText(monthYear + "-" + formatNumber(monthMonth));
    }

    /* 月份选择器回调*/
    @SuppressLint("SetTextI18n")
    private void updateMonthMonth(int position) {
        monthMonth = monthData.get(position);
        monthTab1.setText(monthYear + "-" + formatNumber(monthMonth));
    }

    /**
     * Reads the year and month from the range wheels' current items rather than from the stored
     * fields. For example, 2024 and 2 give 29, 2023 and 2 give 28, 4 gives 30 and 7 gives 31; a
     * month outside 1–12 falls through the switch and gives 0.
     */
    private int getDayMaxDayCount() {
        int day = 28;
        boolean leapYear = judgeLeapYear((int) wfTimeYear.getAdapter().getItem(wfTimeYear.getCurrentItem()));
        if (leapYear) {
            day = 29;
        }
        int maxDay = 0;
        int month = (int) wfTimeMonth.getAdapter().getItem(wfTimeMonth.getCurrentItem());
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 2:
                maxDay = day;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
        }
        return maxDay;
    }

    /**
     * Does the same calculation on the month-mode wheels; onSureClick uses it as the last day of
     * the chosen month.
     */
    private int getMonthMaxDayCount() {
        int day = 28;
        boolean leapYear = judgeLeapYear((int) monthWfTimeYear.getAdapter().getItem(monthWfTimeYear.getCurrentItem()));
        if (leapYear) {
            day = 29;
        }
        int maxDay = 0;
        int month = (int) monthWfTimeMonth.getAdapter().getItem(monthWfTimeMonth.getCurrentItem());
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 2:
                maxDay = day;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
        }
        return maxDay;
    }

    // 确定时间
    private void onSureClick(View view) {
        // In range mode the labels are compared as strings. Years have four digits and month and
        // day are zero-padded, so string order matches date order: "2024-03-05" sorts before
        // "2024-11-01". Equal dates skip the check; an earlier end shows a toast and sends
        // nothing.
        if (isSelectedDay) {
            if (!endTab.getText().toString().trim().equals(startTab.getText().toString().trim())) {
                if (endTab.getText().toString().trim().compareTo(startTab.getText().toString().trim()) < 0) {
                    ToastUtils.showShort("结束日期必须大于等于开始日期");
                    return;
                }
            }
            if (onSelectDateListener != null) {
                onSelectDateListener.onSelectDate(startTab.getText().toString().trim(), endTab.getText().toString().trim(), view);
            }
        } else {
            if (onSelectDateListener != null) {
                // Month mode sends the first and last day of the month shown, so "2024-02" becomes
                // "2024-02-01" and "2024-02-29". For months 1–12, getMonthMaxDayCount gives 28–31,
                // so the day needs no padding.
                onSelectDateListener.onSelectDate(monthTab1.getText().toString().trim() + "-" + "01", monthTab1.getText().toString().trim() + "-" + getMonthMaxDayCount(), view);
            }
        }
    }

    // 按日期区间 or 按月份的切换
    private void onTimeGroupChanged(RadioGroup group, int checkedId) {
        // Switching modes flips which layout is visible, and INVISIBLE keeps the space of the
        // hidden layout. Each switch re-runs the matching init, which moves the wheels back to the
        // stored selection and rewrites the labels.
        switch (checkedId) {
            case R.id.time_day:
                dateSelectedLayout.setVisibility(View.VISIBLE);
                monthSelectLayout.setVisibility(View.INVISIBLE);
                isSelectedDay = true;
                initTimeData();
                break;
            case R.id.time_month:
                dateSelectedLayout.setVisibility(View.INVISIBLE);
                monthSelectLayout.setVisibility(View.VISIBLE);
                isSelectedDay = false;
                initMonthTimeData();
                break;
        }
    }

    // 点击日期区间的开始时间
    private void onDateStartClick(View view) {
        // selectedType is set before the wheels move, so wheel callbacks from here on write into
        // the start fields. The start label and underline then take the highlight color, and the
        // end ones turn grey.
        selectedType = 0;
        showOnWheels(selectedYear, selectedMonth, selectedDate);
        startTab.setTextColor(ColorUtils.getColor(R.color.color_2baf67));
        firstLine.setBackgroundColor(ColorUtils.getColor(R.color.color_2baf67));
        endTab.setTextColor(ColorUtils.getColor(R.color.color_999999));
        secondLine.setBackgroundColor(ColorUtils.getColor(R.color.color_999999));
    }

    // 点击日期区间的结束时间
    private void onDateEndClick(View view) {
        // Mirrors the start handler, pointing the wheels and the highlight at the end fields.
        selectedType = 1;
        showOnWheels(endSelectedYear, endSelectedMonth, endSelectedDate);
        startTab.setTextColor(ColorUtils.getColor(R.color.color_999999));
        firstLine.setBackgroundColor(ColorUtils.getColor(R.color.color_999999));
        endTab.setTextColor(ColorUtils.getColor(R.color.color_2baf67));
        secondLine.setBackgroundColor(ColorUtils.getColor(R.color.color_2baf67));
    }

    // Moves the range wheels to the given date, rebuilding the day wheel for that month.
    private void showOnWheels(int year, int month, int date) {
        // The year and month wheels are set first because getDayMaxDayCount reads them when the
        // day adapter is rebuilt.
        wfTimeYear.setCurrentItem(yearAdapter.indexOf(year));
        wfTimeMonth.setCurrentItem(monthAdapter.indexOf(month));
        wfTime.setAdapter(new NumericWheelAdapter(1, getDayMaxDayCount()));
        wfTime.setCurrentItem(wfTime.getAdapter().indexOf(date));
    }

    @Override
    protected void onCreate() {
        // Binds every view, then selects the range tab before the group listener is attached, so
        // that first check does not run onTimeGroupChanged. Both init methods run last, once every
        // wheel is bound, so each mode opens at today.
        super.onCreate();
        sureBut = findViewById(R.id.sure);
        rgTimeGroup = findViewById(R.id.rg_timeGroup);
        dayTab = findViewById(R.id.time_day);
        monthTab = findViewById(R.id.time_month);
        startTab = findViewById(R.id.time_start);
        endTab = findViewById(R.id.time_end);
        monthTab1 = findViewById(R.id.month_time);
        wfTimeYear = findViewById(R.id.wf_time_year);
        wfTimeMonth = findViewById(R.id.wf_time_month);
        wfTime = findViewById(R.id.wf_time);
        monthWfTimeYear = findViewById(R.id.month_wf_time_Year);
        monthWfTimeMonth = findViewById(R.id.month_wf_time_month);
        dateSelectedLayout = findViewById(R.id.date_select_layout);
        monthSelectLayout = findViewById(R.id.month_select_layout);
        firstLine = findViewById(R.id.first_line);
        secondLine = findViewById(R.id.second_line);
        rgTimeGroup.check(R.id.time_day);
        dateSelectedLayout.setVisibility(View.VISIBLE);
        monthSelectLayout.setVisibility(View.INVISIBLE);
        sureBut.setOnClickListener(this::onSureClick);
        isSelectedDay = true;
        rgTimeGroup.setOnCheckedChangeListener(this::onTimeGroupChanged);
        startTab.setOnClickListener(this::onDateStartClick);
        endTab.setOnClickListener(this::onDateEndClick);
        initTimeData();
        initMonthTimeData();
    }

    /**
     * The listener receives the start and end strings once confirm passes; with no listener set,
     * confirm does nothing.
     */
    public void setOnSelectDateListener(DateSelectListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    /**
     * Supplies the layout inflated for this popup; it must contain every id that onCreate binds.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.earning_select_date_view;
    }
}
