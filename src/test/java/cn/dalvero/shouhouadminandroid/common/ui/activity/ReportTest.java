/*
 * Robolectric test of the managers' order report screen against the test backend, with the
 * statistics reset before each run. The report first loads today's range, which is empty, then a
 * date range is picked on the popup's wheels and the totals and personnel rows are checked. The
 * filter is applied afterwards and must keep that range. `turn` and `end` imitate wheel drags so
 * the wheels' listeners fire, and `people` reads the personnel rows laid out on screen.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static cn.dalvero.shouhouadminandroid.common.ui.activity.StatisticsTest.settle;
import static cn.dalvero.shouhouadminandroid.common.ui.activity.StatisticsTest.shown;
import static cn.dalvero.shouhouadminandroid.common.ui.activity.StatisticsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.contrarywind.view.WheelView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Stats;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;

/** The managers' order report and its personnel list narrow by the chosen range and filters. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void login() {
        TestBackend.get();
        // The figures asserted below assume only the seeded data, so counts added by other tests
        // are cleared.
        Stats.reset();
        TestBackend.login("13800000001", "123456");
    }

    /** Turns a wheel to an item as a drag would, so its listener hears of it. */
    static void turn(WheelView wheel, int item) {
        // Setting the item alone does not notify; the following down/up pair at one instant and
        // point makes the wheel act as after a drag.
        wheel.setCurrentItem(item);
        long now = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** In the report's date popup, sets one end of the range (wheels from 2022). */
    private static void end(Activity a, int tab, int year, int month, int day) {
        // Tapping a date tab chooses which end of the range the wheels set.
        a.findViewById(tab).performClick();
        turn(a.findViewById(R.id.wl_year), year - 2022);
        // Wheels count from zero: month 11 is item 10 and day 20 is item 19.
        turn(a.findViewById(R.id.wl_month), month - 1);
        turn(a.findViewById(R.id.wl_day), day - 1);
    }

    private static List<String> people(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_personnel);
        List<String> rows = new ArrayList<>();
        // Reads only the rows currently laid out on screen, each joined by spaces into one string.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(String.join(" ", shown(list.getChildAt(i))));
        return rows;
    }

    @Test
    public void theReportAndPersonnelFilterNarrowByTheChosenRange() {
        Activity a = Robolectric.buildActivity(OrderReportActivity.class).setup().get();
        // today: nothing finished yet (the pull-to-refresh starts the load after its animation)
        StatisticsTest.firstLoad(a);
        // `settle` repeats until the condition holds, and the empty day shows 0 orders and "-" for
        // satisfaction.
        settle(() -> text(a, R.id.tv_all_order_num).equals("0"));
        assertEquals("-", text(a, R.id.tv_satisfaction));
        assertEquals(0, people(a).size());

        a.findViewById(R.id.tv_all_today).performClick();
        end(a, R.id.tv_start_date, 2026, 11, 20);
        end(a, R.id.tv_end_date, 2026, 11, 25);
        // Confirms the popup; the report reloads with the range, and its label shows both ends.
        a.findViewById(R.id.btn_sure).performClick();
        settle(() -> text(a, R.id.tv_all_order_num).equals("5"));
        assertEquals("2026年11月20日 - 2026年11月25日", text(a, R.id.tv_all_today));
        assertEquals("50%", text(a, R.id.tv_satisfaction));
        assertEquals("2", text(a, R.id.tv_bad_comment));
        assertEquals("4", text(a, R.id.tv_reviewed));
        assertEquals("2", text(a, R.id.tv_shop));
        assertEquals("2", text(a, R.id.tv_repair));
        assertEquals("1", text(a, R.id.tv_custom));
        assertEquals("2", text(a, R.id.tv_all_order_num1));
        assertEquals("2", text(a, R.id.tv_order_visit));
        assertEquals("1", text(a, R.id.tv_shop_repair));
        assertEquals("135.00", text(a, R.id.tv_part_income));
        assertEquals("10.00", text(a, R.id.tv_point));
        // The personnel list loads apart from the totals, so it gets its own wait.
        settle(() -> people(a).size() == 3);
        assertTrue(people(a).toString(), people(a).get(0).contains("张伟") && people(a).get(0).contains("已服务3单"));

        // the filter keeps the range: repairers with at least 3 orders in it
        a.findViewById(R.id.tv_filter).performClick();
        ((RadioButton) a.findViewById(R.id.btn_role_repair)).setChecked(true);
        ((TextView) a.findViewById(R.id.et3)).setText("3");
        a.findViewById(R.id.btn_sure).performClick();
        settle(() -> people(a).size() == 1);
        // The remaining row shows a cumulative count, 5, which differs from the 3 orders it served
        // within the range.
        assertTrue(people(a).toString(), people(a).get(0).contains("张伟") && people(a).get(0).contains("累计服务5单"));
    }

}
