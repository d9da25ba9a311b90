/*
 * Robolectric tests for two screens: the month-grouped settlement list and the reward and penalty
 * list. Each test waits for the backend's data, then reads every expandable list row as one line
 * of text. It taps a child row and takes the intent that the tap started, builds the detail
 * activity from that intent and checks what the detail shows. Every test starts from a reset Stats
 * and a fresh login, and borrows the settle and shown helpers from StatisticsTest.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static cn.dalvero.shouhouadminandroid.common.ui.activity.StatisticsTest.settle;
import static cn.dalvero.shouhouadminandroid.common.ui.activity.StatisticsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Stats;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;

/** Settlements grouped by month with their detail; rewards and penalties with theirs. */
@RunWith(RobolectricTestRunner.class)
public class SettlementsTest {

    /**
     * Runs before each test, so no test sees counts or a session left by an earlier one.
     */
    @Before
    public void login() {
        TestBackend.get();
        Stats.reset();
        TestBackend.login("13800000001", "123456");
    }

    /** The visible texts under a view, attached or not. */
    static List<String> texts(View view, List<String> out) {
        // Only the view's own visibility is checked, not its parents'. Adapter views built below
        // are never attached to a window, so isShown would reject them.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        // The instanceof test sits in the loop condition, so a leaf view runs the loop zero times
        // and only the root check above applies.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Each row of the grouped list (group, then its children) as one line of its texts. */
    static List<String> rows(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // A group view is built fresh (no convert view) as if expanded, and its texts are
            // joined by spaces; for example the texts "2026年", "11月", "¥60.0元" become "2026年 11月
            // ¥60.0元".
            out.add(String.join(" ", texts(adapter.getGroupView(g, true, null, list), new ArrayList<>())).trim());
            // Children are counted through the adapter, so they are listed whether or not the
            // group is expanded on screen.
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                out.add(String.join(" ", texts(adapter.getChildView(g, c, false, null, list), new ArrayList<>())).trim());
            }
        }
        return out;
    }

    /** Taps a group's child as a finger would, and answers the screen it asked for. */
    static Intent openChild(ExpandableListView list, int group, int child) {
        // The click needs a flat position, which counts the group rows and the rows of expanded
        // children above it, so the packed group and child pair is converted first.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, flat, 0);
        // getNextStartedActivity removes the intent it returns, so a later call sees only later
        // starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settlementsGroupByMonthAndOpenTheirDetail() {
        Activity a = Robolectric.buildActivity(OrderBalanceActivity.class).setup().get();
        ExpandableListView list = a.findViewById(R.id.expandableListView);
        // Four rows means two month groups, each with one settlement under it.
        settle(() -> rows(list).size() == 4);
        List<String> rows = rows(list);
        // November's settlement holds two rescue orders paid 30 each; October's holds an unpaid one
        assertTrue(rows.toString(), rows.get(0).contains("2026年") && rows.get(0).contains("11月") && rows.get(0).contains("¥60.0元"));
        assertTrue(rows.toString(), rows.get(1).contains("结算单号 JS202611001") && rows.get(1).contains("2026-11-28"));
        assertTrue(rows.toString(), rows.get(2).contains("10月") && rows.get(2).contains("¥0.0元"));
        assertTrue(rows.toString(), rows.get(3).contains("JS202610001"));

        // Group 0, child 0 is November's settlement, the newest month coming first.
        Intent open = openChild(list, 0, 0);
        assertEquals(OrderBalanceDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(OrderBalanceDetailActivity.class, open).setup().get();
        RecyclerView items = detail.findViewById(R.id.recycler);
        // The one detail row sums the two rescue orders: 2 × 30 gives 60.00.
        settle(() -> items.getChildCount() == 1);
        assertEquals(List.of("道路救援", "2", "60.00元"), shown(items.getChildAt(0)));
        List<String> head = shown(detail.findViewById(android.R.id.content));
        assertTrue(head.toString(), head.containsAll(List.of("结算单号：JS202611001", "核销单号：HX202611001", "¥60.0元")));
    }

    @Test
    public void rewardsListByMonthAndOpenTheirDetail() {
        Activity a = Robolectric.buildActivity(OrderRewardsActivity.class).setup().get();
        ExpandableListView list = a.findViewById(R.id.expandableListView);
        // Five rows means two month groups and three entries: two under November and one under
        // October.
        settle(() -> rows(list).size() == 5);
        String all = rows(list).toString();
        // November: +10 and -5; October: +50; another repairer's reward is not listed
        assertTrue(all, all.contains("JC202611001") && all.contains("JC202611002") && all.contains("JC202610001"));
        assertTrue(all, !all.contains("JC202611003"));
        assertTrue(all, all.contains("￥+10.0元") && all.contains("￥-5.0元") && all.contains("￥+50.0元"));

        // the newest month first
        assertTrue(all, rows(list).get(0).contains("11月") && rows(list).get(3).contains("10月"));

        // Child 1 of November is the +10 reward; the detail checks below depend on it.
        Intent open = openChild(list, 0, 1);
        assertEquals(OrderRewardsDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(OrderRewardsDetailActivity.class, open).setup().get();
        List<String> texts = shown(detail.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(List.of("奖惩单奖励", "+10.0", "单号：JC202611001", "原因：好评奖励",
                "关联工单：GD2611200001", "工单评价：好评")));
        RecyclerView images = detail.findViewById(R.id.recycler);
        // The reward carries two images; tapping the first should open a visible iv_image view.
        settle(() -> images.getChildCount() == 2);
        images.getChildAt(0).performClick();
        settle(() -> detail.findViewById(R.id.iv_image) != null && detail.findViewById(R.id.iv_image).isShown());
    }

}
