/*
 * Checks the bonus-task screen and the earnings screen against the backend's Stats data, which is
 * reset before each login. tasks() locates the list through a seeded task title that is currently
 * shown, because each pager tab inflates its own RecyclerView and only the visible one should be
 * counted. The earnings test changes the date range through the picker and uses settle to wait for
 * each asynchronous reply to reach the views.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static cn.dalvero.shouhouadminandroid.common.ui.activity.ReportTest.turn;
import static cn.dalvero.shouhouadminandroid.common.ui.activity.StatisticsTest.settle;
import static cn.dalvero.shouhouadminandroid.common.ui.activity.StatisticsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Stats;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;
import user.UserInfo;

/** Bonus tasks (all and mine) open their page; earnings show the chosen dates' totals. */
@RunWith(RobolectricTestRunner.class)
public class BonusTest {

    @Before
    public void login() {
        TestBackend.get();
        Stats.reset();
        TestBackend.login("13800000001", "123456");
    }

    /** The shown list whose rows carry task titles (each pager page has its own). */
    private static RecyclerView tasks(Activity a) {
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(android.R.id.content).findViewsWithText(found, "11月完成20单道路救援", View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Copies of the title on hidden pages are skipped. The loop climbs from the text view
            // to the RecyclerView's direct child, whose parent is the list.
            if (!v.isShown()) continue;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return (RecyclerView) v.getParent();
        }
        // Returns null until a shown page holds the title, which settle callers treat as not ready
        // yet.
        return null;
    }

    @Test
    public void bonusTasksListAllAndMineAndOpenTheTaskPage() {
        Activity a = Robolectric.buildActivity(EarnBonusActivity.class).setup().get();
        settle(() -> tasks(a) != null && tasks(a).getAdapter().getItemCount() == 3);
        assertTrue(shown(tasks(a).getChildAt(0)).containsAll(List.of("11月完成20单道路救援", "2026-11-01-2026-11-30", "100.0", "已完成")));

        TabLayout tabs = a.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // The second tab lists only the user's own task, one row. Clicking it opens the web page
        // with the task id and the user's token in the URL.
        settle(() -> tasks(a) != null && tasks(a).getAdapter().getItemCount() == 1);
        tasks(a).getChildAt(0).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/bonus/detail.html?id=11&token=" + UserInfo.getToken(), page.getStringExtra("url"));
    }

    @Test
    public void earningsShowTheTotalsForTheChosenDates() {
        Activity a = Robolectric.buildActivity(MyEarningsActivity.class).setup().get();
        settle(() -> shown(a.findViewById(android.R.id.content)).contains("总计收入:0.0元"));
        // The default range is today, written in the picker's Chinese date format; finding that
        // text gives the view that opens the picker.
        String today = new java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINA).format(new java.util.Date());
        ArrayList<View> date = new ArrayList<>();
        a.findViewById(android.R.id.content).findViewsWithText(date, today, View.FIND_VIEWS_WITH_TEXT);
        date.get(0).performClick();
        // the whole of November 2026
        ((RadioButton) a.findViewById(R.id.time_month)).setChecked(true);
        // The wheels are turned by offsets. Year index 4 from 2022 gives 2026, and month index 10
        // gives November, counting January as 0.
        turn(a.findViewById(R.id.month_wf_time_Year), 2026 - 2022);
        turn(a.findViewById(R.id.month_wf_time_month), 10);
        a.findViewById(R.id.sure).performClick();
        settle(() -> shown(a.findViewById(android.R.id.content)).contains("总计收入:200.0元"));
        // the summary's total and order count come in their own reply (myprofit/count)
        settle(() -> shown(a.findViewById(android.R.id.content)).containsAll(List.of("200.00", "4")));
        List<String> texts = shown(a.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(List.of("2026年11月01日-2026年11月30日", "200.00", "4")));
        RecyclerView records = cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest.find(
                a.findViewById(android.R.id.content), RecyclerView.class);
        // The four records match the order count of 4 shown in the summary.
        assertEquals(4, records.getAdapter().getItemCount());
    }
}
