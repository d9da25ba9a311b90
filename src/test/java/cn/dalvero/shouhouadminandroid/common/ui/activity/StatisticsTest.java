/*
 * Tests the order statistics screen, its month list and the appeal flow of OrderAppealActivity
 * against Stats data that is reset before each test. Replies and refresh animations run on the
 * paused main looper, so settle advances it in 20 ms steps inside waitFor until a condition holds.
 * Days are picked on the date wheels, and rows are found by the code text they show. The appeal
 * test feeds one file straight into the picture selector's result callback. It then submits a
 * reason, checks the stored file, reason and status, and reopens the appeal read-only.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest.find;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Stats;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;

/** A day's order statistics, the month list, and appealing a poor rating. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void login() {
        // TestBackend.get() runs before Stats.reset and the login.
        TestBackend.get();
        Stats.reset();
        TestBackend.login("13800000001", "123456");
    }

    /** Runs the main looper and its clock until the condition holds (refresh layouts animate). */
    static void settle(java.util.function.BooleanSupplier done) {
        waitFor(() -> {
            // Each round moves the looper clock 20 ms, so animation frames and posted replies
            // progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** Lets the pull-to-refresh that a screen starts after its animation finish its first load. */
    static void firstLoad(Activity a) {
        // Two seconds let the refresh start after its animation. The wait then runs until the
        // layout is back at RefreshState.None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest
                .find(a.getWindow().getDecorView(), com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
        settle(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /**
     * Opens the statistics screen and lets its first load for today end, the order list's reply
     * included: it lists nothing, and a late one would empty the list of a day chosen next.
     */
    private static Activity openToday() {
        Activity a = Robolectric.buildActivity(OrderStatisticsActivity.class).setup().get();
        // A one-element array lets the anonymous observer count. onChanged only fires for
        // whole-list changes, not for item-range notifications.
        int[] listed = {0};
        ((RecyclerView) a.findViewById(R.id.checkBox)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        listed[0]++;
                    }
                });
        // Done once the list has changed at least once and detailGroup reads 0, today's empty
        // result.
        settle(() -> listed[0] > 0 && text(a, R.id.detailGroup).equals("0"));
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<String> shown(View v) {
        return texts(v, new ArrayList<>());
    }

    /** Chooses a day in the statistics date popup (wheels from 2022) and confirms it. */
    private static void chooseDay(Activity a, int year, int month, int day) {
        // The tab strip is the first child of tb_layout. Tab 0 opens the date popup, and tab 1
        // shows the month list.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tb_layout)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        ((WheelView) a.findViewById(R.id.wl_year)).setCurrentItem(year - 2022);
        ((WheelView) a.findViewById(R.id.wl_month)).setCurrentItem(month - 1);
        ((WheelView) a.findViewById(R.id.wl_day)).setCurrentItem(day - 1);
        // Wheel indexes are offsets from the first entry. For 2026-11-20: year 2026 - 2022 = 4,
        // month 11 - 1 = 10, day 20 - 1 = 19.
        a.findViewById(R.id.btn_sure).performClick();
    }

    /** The row of the statistics list that shows this order code. */
    private static View row(Activity a, String code) {
        RecyclerView list = a.findViewById(R.id.checkBox);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when one of its texts is the code followed by >. Visible children only
            // are searched, so a row scrolled out returns null.
            if (shown(list.getChildAt(i)).contains(code + ">")) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aDaysStatisticsAndTheMonthListMatchTheServersOrders() {
        Activity a = openToday();
        chooseDay(a, 2026, 11, 20);
        settle(() -> text(a, R.id.detailGroup).equals("3"));
        // three orders that day: one of each type, two rated (one 好评, one 差评)
        assertEquals("50%", text(a, R.id.statusLayout));
        assertEquals("2", text(a, R.id.labelH));
        assertEquals("1", text(a, R.id.labelF));
        assertEquals("1", text(a, R.id.footerView));
        assertEquals("1", text(a, R.id.labelA));
        assertEquals("1", text(a, R.id.labelB));
        assertEquals("80.00", text(a, R.id.totalView));
        assertEquals("6.7分钟", text(a, R.id.noteView));
        assertEquals("46.7分钟", text(a, R.id.valueView));
        // The rows can bind after the counts, so the wait is for the last row before the others
        // are read.
        settle(() -> row(a, "GD2611200003") != null);
        assertTrue(shown(row(a, "GD2611200002")).contains("去申诉"));
        assertTrue(shown(row(a, "GD2611200003")).contains("邀请评价"));
        // only the orders still to appeal
        ((android.widget.CompoundButton) a.findViewById(R.id.contentRecyclerView)).setChecked(true);
        // Checking the box reloads the list. It is done when the row for GD2611200001 is gone, and
        // one row is left.
        settle(() -> row(a, "GD2611200001") == null);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.checkBox)).getChildCount());

        // the month list: November (4 orders, fees 60 + the task's 100 + rewards 10 - 5), October
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tb_layout)).getChildAt(0);
        // Tab 1 swaps in the month list, and both month rows are awaited.
        tabs.getChildAt(1).performClick();
        settle(() -> a.findViewById(R.id.recycler_task) != null
                && ((RecyclerView) a.findViewById(R.id.recycler_task)).getChildCount() == 2);
        RecyclerView months = a.findViewById(R.id.recycler_task);
        List<String> november = shown(months.getChildAt(0));
        // The row's texts serve as the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(november.toString(), november.containsAll(List.of("2026-11", "165.0", "4", "38.5")));
        assertTrue(shown(months.getChildAt(1)).toString(), shown(months.getChildAt(1)).containsAll(List.of("2026-10", "50.0", "1")));
    }

    @Test
    public void appealingAPoorRatingSendsTheReasonAndFileAndShowsItAsPending() throws Exception {
        Activity stats = openToday();
        // Lets the refresh's own load finish first, so it cannot overwrite the chosen day's list.
        firstLoad(stats);
        chooseDay(stats, 2026, 11, 20);
        settle(() -> row(stats, "GD2611200002") != null);
        // Clicking the complaint view of the 差评 row starts OrderAppealActivity, read from the
        // application's queue.
        row(stats, "GD2611200002").findViewById(R.id.visit_complaint_view).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderAppealActivity.class.getName(), open.getComponent().getClassName());

        Activity appeal = Robolectric.buildActivity(OrderAppealActivity.class, open).setup().get();
        // The appeal screen loads the order itself, so the wait is for its code to show.
        settle(() -> text(appeal, R.id.tv_order_num).equals("GD2611200002"));
        assertEquals("差评", text(appeal, R.id.tv_order_comment));
        assertEquals("80.0元", text(appeal, R.id.tv_fee));

        // the add tile opens the picker; the picker hands back one file
        RecyclerView media = appeal.findViewById(R.id.recycler_image);
        // One child is the add tile alone, before any file is picked.
        settle(() -> media.getChildCount() == 1);
        media.getChildAt(0).findViewById(R.id.iv_add).performClick();
        File photo = File.createTempFile("appeal", ".png");
        // Seven bytes are written, and the stored file's length is checked against this count
        // below.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/png"));
        // Calls the selector's result listener directly with the picked media, which is the
        // hand-back that the picker makes.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // the upload's reply handled too: the screen closes its loading after it
        settle(() -> Stats.files.size() == 1 && find(appeal.getWindow().getDecorView(), LoadingPopupView.class) == null);
        String path = Stats.files.keySet().iterator().next();
        // The stored path is upload/, eight digits, a word-character name and .png.
        assertTrue(path, path.matches("upload/\\d{8}/\\w+\\.png"));
        assertEquals(7, Stats.files.get(path).length);

        appeal.findViewById(R.id.btn_sure).performClick();
        // With no reason typed, the submit is refused with this toast.
        assertEquals("请填写申诉理由", toast());
        ((TextView) appeal.findViewById(R.id.et_appeal_reason)).setText("客户误评，已电话确认");
        appeal.findViewById(R.id.btn_sure).performClick();
        // Waits until the appeal screen finishes, then reads the order's complain fields from
        // Stats.
        settle(appeal::isFinishing);
        JsonObject order = Stats.find("GD2611200002");
        assertEquals("申诉中", order.get("complainStatus").getAsString());
        assertEquals("客户误评，已电话确认", order.get("complainreason").getAsString());
        assertEquals(path, order.get("complainfileurl").getAsString());

        // the list shows it as 申诉中 and opens it read-only
        Activity again = openToday();
        // The new screen is loaded the same way, so its late refresh cannot empty the chosen day.
        firstLoad(again);
        chooseDay(again, 2026, 11, 20);
        settle(() -> row(again, "GD2611200002") != null);
        assertTrue(shown(row(again, "GD2611200002")).containsAll(List.of("申诉中", "查看详情")));
        row(again, "GD2611200002").findViewById(R.id.visit_complaint_view).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity readOnly = Robolectric.buildActivity(OrderAppealActivity.class, view).setup().get();
        settle(() -> text(readOnly, R.id.et_appeal_reason).equals("客户误评，已电话确认"));
        // Read-only means the submit button is hidden and the one uploaded file is the only item.
        assertFalse(readOnly.findViewById(R.id.btn_sure).isShown());
        assertEquals(1, ((RecyclerView) readOnly.findViewById(R.id.recycler_image)).getAdapter().getItemCount());
    }

}
