/*
 * Delivers a chosen start and end date as strings, along with the view involved.
 */
package listener;

import android.view.View;

/**
 * 日期选择回调:开始日期、结束日期
 */
public interface DateSelectListener {
    void onSelectDate(String start, String end, View view);
}
