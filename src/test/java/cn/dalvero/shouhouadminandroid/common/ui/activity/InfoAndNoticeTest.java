/*
 * Tests the message centre against the test backend's Notices store: tab 0 lists notifications and
 * tab 1 lists announcements, both loaded in pages, with read state kept on the server for each
 * phone. Each test logs in, opens InfoAndNoticeActivity, waits for a tab's first page, then
 * compares the rows with Notices. It also checks that a tap starts the right screen and marks the
 * item read, both in the store and by hiding the row's dot. The last test opens the push click
 * screen with a body extra. The helpers idle the main looper in 20 ms steps and reach each tab's
 * list through the fragment tagged "f" plus its position.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Notices;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.NoticeData;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairMessageCenterBean;
import config.HtmlContentHolder;
import constants.UrlConstants;

/** Notifications and announcements (公告通知), read states kept by the stand-in; the push click screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoAndNoticeTest {
    /**
     * All read-state checks are keyed on this phone, whose notifications are kept apart from
     * another user's.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void loggedIn() {
        // Called only for its effect before login; the returned backend is not kept.
        TestBackend.get();
        // Clears read marks and other changes left by earlier tests.
        Notices.reset();
        // HtmlContentHolder is a singleton, so clearing it keeps an earlier test's content out of
        // the web page check.
        HtmlContentHolder.INSTANCE.setContent(null);
        TestBackend.login(PHONE, "123456");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static InfoAndNoticeActivity open() {
        return Robolectric.buildActivity(InfoAndNoticeActivity.class).setup().get();
    }

    /** The list of the tab's fragment (ViewPager2 tags its fragments "f" + position). */
    private static RecyclerView list(InfoAndNoticeActivity a, int tab) {
        ((ViewPager2) a.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        // One idle lets the fragment be attached; requireView() throws if the page has not been
        // created yet.
        idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return WorkbenchTest.find(f.requireView(), RecyclerView.class);
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The row's view at this adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled and idled first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void markAllRead(Activity a) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, "一键已读", View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the label, whether or not it is visible.
        found.get(0).performClick();
    }

    private static Intent nextStarted() {
        // Each call takes the next started intent off the list, so a second call without a new
        // start returns null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notificationsListThePagesTheServerHoldsAndOpeningOneMarksItRead() {
        InfoAndNoticeActivity a = open();
        RecyclerView list = list(a, 0);
        // The first page holds 10 notifications.
        waitFor(() -> adapter(list).getData().size() == 10);
        List<String> shown = WorkbenchTest.texts(list, new ArrayList<>());
        assertEquals("工单派单通知", shown.get(0));
        assertTrue(shown.toString(), shown.contains("您有一个新派单：工单PX2026121401，请及时处理"));
        // Scrolling to the end asks for page 2: the user's 12, not the other user's.
        waitFor(() -> {
            // Scrolling to the last adapter position, footer included, triggers load-more; the
            // loop repeats until the second page brings the total to 10 + 2 = 12.
            list.scrollToPosition(adapter(list).getItemCount() - 1);
            idle();
            return adapter(list).getData().size() == 12;
        });
        List<JsonObject> server = Notices.mine(PHONE);
        // Both the order and the ids match the server's list for this phone, so none of the other
        // user's entries slipped in.
        for (int i = 0; i < 12; i++) {
            assertEquals(server.get(i).get("id").getAsString(), ((RepairMessageCenterBean) adapter(list).getData().get(i)).getId());
        }
        // The last one was read already and shows no dot.
        assertFalse(row(list, 11, R.id.iv_msg_red_dot).isShown());

        View dot = row(list, 1, R.id.iv_msg_red_dot);
        // Row 1 starts unread, with its dot showing.
        assertTrue(dot.isShown());
        row(list, 1, R.id.ll_repairmessagecenteritem).performClick();
        // Row 1 carries deep-link kind 1, which opens EarnBonusActivity.
        assertEquals(EarnBonusActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The click also marks the item read on the server; the wait lasts until the store's entry
        // shows it.
        waitFor(() -> server.get(1).get("readStatus").getAsBoolean());
        waitFor(() -> !row(list, 1, R.id.iv_msg_red_dot).isShown());
        // Only the opened entry is marked; its neighbour stays unread.
        assertFalse(server.get(2).get("readStatus").getAsBoolean());
    }

    @Test
    public void eachDeepLinkKindOpensItsScreen() {
        InfoAndNoticeActivity a = open();
        RecyclerView list = list(a, 0);
        waitFor(() -> adapter(list).getData().size() == 10);
        // Each pair holds a row position and the screen it must open; rows 1 to 7 carry deep-link
        // kinds 1 to 7.
        Object[][] links = {
                {1, EarnBonusActivity.class}, {2, DispatchOrderActivity.class}, {3, OrderRewardsActivity.class},
                {4, MyWalletActivity.class}, {5, OrderAppealActivity.class}, {6, OrderBalanceActivity.class},
                {7, WebViewActivity.class}};
        for (Object[] link : links) {
            row(list, (int) link[0], R.id.ll_repairmessagecenteritem).performClick();
            Intent started = nextStarted();
            assertEquals(((Class<?>) link[1]).getName(), started.getComponent().getClassName());
            // The appeal screen gets the order code as the data extra, and the web screen gets the
            // knowledge URL with device and type appended.
            if (link[1] == OrderAppealActivity.class) assertEquals("PX2026120803", started.getStringExtra("data"));
            if (link[1] == WebViewActivity.class) {
                assertEquals(UrlConstants.KNOWLEDGE + "article/1024&device=android&type=0", started.getStringExtra("url"));
            }
        }
        // A work-order notice goes back to the order tab: the screen closes and starts nothing.
        row(list, 0, R.id.ll_repairmessagecenteritem).performClick();
        // Row 0 is a work-order notice, so tapping it finishes the screen instead of starting one.
        assertTrue(a.isFinishing());
        assertNull(nextStarted());
        // Even the notice that starts no screen is marked read on the server.
        waitFor(() -> Notices.mine(PHONE).get(0).get("readStatus").getAsBoolean());
    }

    @Test
    public void markAllReadMarksOnlyTheShownKind() {
        InfoAndNoticeActivity a = open();
        RecyclerView notifications = list(a, 0);
        waitFor(() -> adapter(notifications).getData().size() == 10);
        // Acts on tab 0, the tab shown at this point.
        markAllRead(a);
        waitFor(() -> Notices.mine(PHONE).stream().allMatch(n -> n.get("readStatus").getAsBoolean()));
        // Announcement 121 stays unread, because marking notifications does not touch
        // announcements.
        assertFalse(Notices.read(121, PHONE));
        waitFor(() -> !row(notifications, 0, R.id.iv_msg_red_dot).isShown());
        // The other user's notification stays unread.
        assertFalse(Notices.notifications.get(12).get("readStatus").getAsBoolean());

        // Switching to tab 1 loads the announcements.
        RecyclerView messages = list(a, 1);
        waitFor(() -> {
            idle();
            // Announcement pages hold 20 items.
            return adapter(messages).getData().size() == 20;
        });
        assertTrue(row(messages, 0, R.id.unreadDot).isShown());
        markAllRead(a);
        // This time every announcement is marked read for this phone.
        waitFor(() -> Notices.messages.stream().allMatch(m -> Notices.read(m.get("infoId").getAsLong(), PHONE)));
        waitFor(() -> !row(messages, 0, R.id.unreadDot).isShown());
        // The next load shows them read too.
        a.finish();
        // A new activity loads from the server, so the read state shown comes from the store and
        // not from the first screen's adapter.
        RecyclerView again = list(open(), 1);
        waitFor(() -> {
            idle();
            return adapter(again).getData().size() == 20;
        });
        assertTrue(((NoticeData) adapter(again).getData().get(0)).getReadStatus());
    }

    @Test
    public void announcementsListThePagesAndOpenOneInTheWebPage() {
        InfoAndNoticeActivity a = open();
        RecyclerView list = list(a, 1);
        waitFor(() -> {
            idle();
            return adapter(list).getData().size() == 20;
        });
        // The newest announcement, id 121, is listed first.
        assertEquals("公告21：春节期间服务安排", ((TextView) row(list, 0, R.id.msgTitle)).getText().toString());
        assertEquals("2026-12-14", ((TextView) row(list, 0, R.id.time)).getText().toString());
        // The footer asks for page 2 when tapped (no automatic load-more here), as a tap does.
        adapter(list).getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter(list).getData().size() == 21);
        // Ids fall by one down the list, so the 21st item (index 20) is 121 - 20 = 101.
        assertEquals(121 - 20, ((NoticeData) adapter(list).getData().get(20)).getInfoId());

        row(list, 0, R.id.btnCheckDetail).performClick();
        Intent started = nextStarted();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("公告详情", started.getStringExtra("title"));
        // Opening the detail marks only that announcement read; 120 stays unread.
        waitFor(() -> Notices.read(121, PHONE));
        assertFalse(Notices.read(120, PHONE));
        waitFor(() -> !row(list, 0, R.id.unreadDot).isShown());

        // Building the web screen from the captured intent shows the announcement's HTML, which
        // reaches the WebView through loadDataWithBaseURL.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView web = WorkbenchTest.find(page.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>公告21正文</p>"));
    }

    /** The push SDK opens this screen with the message; it shows the body. */
    @Test
    public void pushClickScreenShowsTheBody() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushMessageActivity.class)
                .putExtra("body", "您有一个新派单，请及时处理");
        PushMessageActivity a = Robolectric.buildActivity(PushMessageActivity.class, intent).setup().get();
        // Runs the work posted during setup, so the body text and the toast are in place before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您有一个新派单，请及时处理",
                ((TextView) a.findViewById(R.id.textView_umeng_body)).getText().toString());
        // The screen also shows this toast when it opens.
        assertEquals("我是推送设置", toast());
    }

}
