/*
 * Bottom popup for choosing an order day from a radio group and a two-hour slot between 08:00 and
 * 20:00 from a wheel. initData rebuilds the slot list each time the day changes or the popup is
 * shown. For day_three it drops any slot whose start time has passed by comparing the current time
 * with today's start times. Confirm joins the day's date string and the chosen slot with a space
 * and passes the result to reasonListener. confirmTime holds the current slot and is empty when no
 * slot remains.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import cn.dalvero.shouhouadminandroid.R;

/**
 * 订单时间选择器
 */
public class OrderTimePop extends BaseBottomPopupView {

    // 取消
    private AppCompatTextView cancelBut;
    // 确定
    private AppCompatTextView sureBut;
    // 日期
    private RadioGroup rgDayGroup;

    /**
     * Bound to R.id.day_two in onCreate, with its text set to DateUtils.getDateString(3), the same
     * string onSureClick uses for day_two.
     */
    private AppCompatRadioButton dayThree;

    // 时间选择器
    private WheelView timeView;

    private List<String> timeList = new ArrayList<>();

    /**
     * Set to the first slot by initData and then to the wheel's pick; it stays empty while no slot
     * is available, which blocks confirm.
     */
    private String confirmTime = ""; // 选中的时间段

    public OrderTimePop(@NonNull Context context) {
        super(context);
    }

    /**
     * Slot labels on the wheel, earliest first; wheel positions index this list.
     */
    private List<String> times = new ArrayList<>();
    // 匹配当前时间的时间段list（按从早到晚排序）
    private void initData() {
        // Clearing first stops a day switch from adding slots onto the old list. For day_three,
        // the start times are checked from 08:00 upward and the first one still ahead decides the
        // list. At 09:30 the 08:00 check fails and the 10:00 check passes, which gives the five
        // slots from "10:00-12:00" on.
        times.clear();
        if (rgDayGroup.getCheckedRadioButtonId() == R.id.day_three) {
            Date currentDate = new Date();
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                if (DateUtils.isBefore(currentDate, simpleDateFormat.parse(DateUtils.getDateString(0) + " " + "8:00:00"))) {
                    times.add("08:00-10:00");
                    times.add("10:00-12:00");
                    times.add("12:00-14:00");
                    times.add("14:00-16:00");
                    times.add("16:00-18:00");
                    times.add("18:00-20:00");
                } else if (DateUtils.isBefore(currentDate, simpleDateFormat.parse(DateUtils.getDateString(0) + " " + "10:00:00"))) {
                    times.add("10:00-12:00");
                    times.add("12:00-14:00");
                    times.add("14:00-16:00");
                    times.add("16:00-18:00");
                    times.add("18:00-20:00");
                } else if (DateUtils.isBefore(currentDate, simpleDateFormat.parse(DateUtils.getDateString(0) + " " + "12:00:00"))) {
                    times.add("12:00-14:00");
                    times.add("14:00-16:00");
                    times.add("16:00-18:00");
                    times.add("18:00-20:00");
                } else if (DateUtils.isBefore(currentDate, simpleDateFormat.parse(DateUtils.getDateString(0) + " " + "14:00:00"))) {
                    times.add("14:00-16:00");
                    times.add("16:00-18:00");
                    times.add("18:00-20:00");
                } else if (DateUtils.isBefore(currentDate, simpleDateFormat.parse(DateUtils.getDateString(0) + " " + "16:00:00"))) {
                    times.add("16:00-18:00");
                    times.add("18:00-20:00");
                } else if (DateUtils.isBefore(currentDate, simpleDateFormat.parse(DateUtils.getDateString(0) + " " + "18:00:00"))) {
                    times.add("18:00-20:00");
                }
            } catch (Exception e) {
                // The parse calls sit in the conditions ahead of any add, so a parse failure is
                // logged and leaves the list empty; the empty case below then applies.
                e.printStackTrace();
            }
        }else {
            // Every day other than day_three gets all six slots, whatever the time.
            times.add("08:00-10:00");
            times.add("10:00-12:00");
            times.add("12:00-14:00");
            times.add("14:00-16:00");
            times.add("16:00-18:00");
            times.add("18:00-20:00");
        }

        timeView.setCyclic(false);
        // At or after 18:00 no slot remains on day_three. The method then clears confirmTime and
        // returns early.
        if (times.size() == 0) {
            confirmTime = "";
            return;
        }
        // Preselects the first slot and attaches the listener after the adapter is set.
        confirmTime = times.get(0);
        timeView.setCurrentItem(0);
        timeView.setAdapter(new ArrayWheelAdapter(times));
        timeView.setOnItemSelectedListener(this::updateDate);
    }

    /* 时间段选择器回调*/
    private void updateDate(int position) {
        // Positions outside the current list are ignored, and confirmTime keeps its value.
        if (position < 0 || position >= times.size()) return;
        confirmTime = times.get(position);
    }

    private void onCancelClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void onSureClick(View view) {
        // Nothing is sent with no listener or an empty confirmTime, so on day_three after 18:00
        // confirm has no effect. Each radio id picks the DateUtils.getDateString argument that
        // dates the slot: day_three uses 0 and day_four uses 1. The result is the date, one space,
        // then the slot.
        if (reasonListener != null && !confirmTime.isEmpty()) {
            switch (rgDayGroup.getCheckedRadioButtonId()) {
                case R.id.day_one:
                    reasonListener.onSureReasonClick(String.format("%s %s", DateUtils.getDateString(2), confirmTime), view);
                    break;
                case R.id.day_two:
                    reasonListener.onSureReasonClick(String.format("%s %s", DateUtils.getDateString(3), confirmTime), view);
                    break;
                case R.id.day_three:
                    reasonListener.onSureReasonClick(String.format("%s %s", DateUtils.getDateString(0), confirmTime), view);
                    break;
                case R.id.day_four:
                    reasonListener.onSureReasonClick(String.format("%s %s", DateUtils.getDateString(1), confirmTime), view);
                    break;
            }
        }
    }

    /**
     * Every day change rebuilds the slots and resets the pick to the first one.
     */
    private void onCheckedChanged(RadioGroup group, int checkedId){
        initData();
    }

    @Override
    protected void onCreate() {
        // The group listener is attached before check(day_three). If day_three was not already
        // checked, that check runs initData through onCheckedChanged; the direct call covers the
        // case where it was.
        super.onCreate();
        cancelBut = findViewById(R.id.cancel);
        sureBut = findViewById(R.id.sure);
        timeView = findViewById(R.id.payType_wf);
        dayThree = findViewById(R.id.day_two);
        rgDayGroup =findViewById(R.id.rg_dayGroup);

        cancelBut.setOnClickListener(this::onCancelClick);
        sureBut.setOnClickListener(this::onSureClick);
        rgDayGroup.setOnCheckedChangeListener(this::onCheckedChanged);

        dayThree.setText(DateUtils.getDateString(3));
        rgDayGroup.check(R.id.day_three);
        initData();

    }

    @Override
    protected void beforeShow() {
        // Runs on each show, so the label and the day_three slots follow the current date and
        // time. RadioGroup.check reports no change when day_three is already selected, so initData
        // is called directly to recompute the slots.
        super.beforeShow();
        dayThree.setText(DateUtils.getDateString(3));
        rgDayGroup.check(R.id.day_three);
        initData();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.order_time_view;
    }
}
