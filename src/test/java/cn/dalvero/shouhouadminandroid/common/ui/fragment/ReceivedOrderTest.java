/*
 * Drives the received-orders page (page 1) of the order tab through three actions on seeded rows
 * and checks both the screen and the order the backend stores. Each test opens the tab logged in
 * and acts on a row by its position. It then polls with waitFor until the server-side status or
 * field changes and the row leaves its page or shows new text. finishWithFirstResult must run
 * right after the tap that opens the completion dialog, since it reads whichever dialog was shown
 * last.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import static backend.TestBackend.waitFor;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.click;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.codes;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.lastLog;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.list;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.orderTab;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.status;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Orders;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MainActivity;
import cn.dalvero.shouhouadminandroid.utils.pop.DisposeResultPop;
import cn.dalvero.shouhouadminandroid.utils.pop.RemarkPop;

/** A taken order departs, finishes with a result, or gets a remark. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedOrderTest {

    @Before
    public void loggedIn() {
        // Reuses the order tab tests' login, so every test here starts from the same logged-in
        // state as those tests.
        new OrderTabTest().loggedIn();
    }

    /** Picks the first result the server offers in the result dialog and confirms it. */
    static void finishWithFirstResult(MainActivity main) {
        // Takes the most recent dialog, so this is the completion dialog only if nothing else was
        // shown after the tap that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.extraLayout).performClick();
        View content = main.findViewById(android.R.id.content);
        // The results pop-up appears under the content view only once the offered results arrive,
        // so it is polled for rather than looked up at once.
        waitFor(() -> find(content, DisposeResultPop.class) != null);
        // Confirming without choosing keeps the first result offered, which the dialog must then
        // show as "已修复".
        find(content, DisposeResultPop.class).findViewById(R.id.tv_sure).performClick();
        assertEquals("已修复", ((TextView) dialog.findViewById(R.id.reasonView)).getText().toString());
        dialog.findViewById(R.id.rightButton).performClick();
    }

    @Test
    public void departingMovesTheOrderToDoing() {
        MainActivity main = orderTab(1);
        RecyclerView list = list(main);
        // Row 0 must be this order, because the click below acts by position rather than by code.
        assertEquals("WO2026000986", codes(list).get(0));
        click(list, 0, R.id.btn_go_repair_order);
        waitFor(() -> status("WO2026000986").equals("前往中"));
        // Departing also logs a location, whose latitude must match to within 1e-9.
        assertEquals(30.27415, lastLog("WO2026000986").get("latitude").getAsDouble(), 1e-9);
        // After departing, the pager moves to page 2 by itself.
        waitFor(() -> ((ViewPager2) main.findViewById(R.id.viewPager2)).getCurrentItem() == 2);
        assertFalse(codes(list).contains("WO2026000986"));
        // Fetched again once the pager is on page 2, since the earlier list belongs to the page
        // the order has left.
        RecyclerView doing = list(main);
        waitFor(() -> codes(doing).contains("WO2026000986"));
    }

    @Test
    public void finishingWithAResultMovesTheOrderToFinished() {
        MainActivity main = orderTab(1);
        RecyclerView list = list(main);
        // Row 1 is expected to hold WO2026000985, the order checked below.
        click(list, 1, R.id.btn_complete_order);
        finishWithFirstResult(main);
        waitFor(() -> status("WO2026000985").equals("已完成"));
        // The result confirmed in the dialog is what the server stores as the repair result.
        assertEquals("已修复", Orders.find("WO2026000985").get("repairResult").getAsString());
        assertEquals("可邀评", Orders.find("WO2026000985").get("canComment").getAsString());
        waitFor(() -> !codes(list).contains("WO2026000985"));
        ((ViewPager2) main.findViewById(R.id.viewPager2)).setCurrentItem(3, false);
        RecyclerView finished = list(main);
        waitFor(() -> codes(finished).contains("WO2026000985"));
    }

    @Test
    public void aRemarkShowsOnItsRow() {
        MainActivity main = orderTab(1);
        RecyclerView list = list(main);
        // Checking the code first makes a reordered seed fail here instead of acting on the wrong
        // row.
        assertEquals("WO2026000983", codes(list).get(3));
        click(list, 3, R.id.tv_remark);
        View content = main.findViewById(android.R.id.content);
        RemarkPop pop = find(content, RemarkPop.class);
        ((TextView) pop.findViewById(R.id.et_remark)).setText("带工具上门");
        pop.findViewById(R.id.btn_sure).performClick();
        // The row changes only after the save, so the stored remark is waited for first.
        waitFor(() -> "带工具上门".equals(Orders.find("WO2026000983").get("remark").getAsString()));
        waitFor(() -> {
            // Each poll advances the main looper by 50 ms so the list can rebind row 3 with the
            // new remark.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TextView remark = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_store_remark);
            // The row prefixes the remark with "备注：", and the text must be visible, not just set.
            return remark.isShown() && remark.getText().toString().equals("备注：带工具上门");
        });
    }
}
