/*
 * Exercises the abnormal-order flow end to end against the backend's wallet data. open() reaches
 * AbnormalOrderActivity through the clickable 查看详情 span in the wallet's frozen-amount note. tick()
 * selects rows, and the appeal and no-appeal buttons post to the server. Assertions read the
 * backend's records (Wallet.abnormalOrders and the account) directly, so they check what the
 * server stored and not only what the screen shows. Each test starts from Wallet.reset and a fresh
 * login, so the seeded orders and balances are the same every time.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static cn.dalvero.shouhouadminandroid.common.ui.activity.WalletTest.start;
import static cn.dalvero.shouhouadminandroid.common.ui.activity.WalletTest.withText;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.UserFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.TestBackend;
import backend.Wallet;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ComplainAbnormalFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ComplainOutcomeFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ComplainProgressFragment;

/** Abnormal (fee-frozen) orders: appeal them or accept the deduction; the appealed orders by outcome. */
@RunWith(RobolectricTestRunner.class)
public class AbnormalOrderTest {
    private static final Backend backend = TestBackend.get();

    @Before
    public void loggedIn() {
        Wallet.reset(backend);
        TestBackend.login("13800000001", "123456");
    }

    private static JsonObject order(String code) {
        // Looks the order up in the backend's live list; an unknown code fails the test with the
        // code as its message.
        for (JsonObject o : Wallet.abnormalOrders) if (o.get("orderCode").getAsString().equals(code)) return o;
        throw new AssertionError(code);
    }

    /** Ticks the row of this order. */
    private static void tick(AbnormalOrderActivity screen, String code) {
        // The row is the parent of the text showing the order number. Its checkbox is looked up
        // inside that row, so the click ticks only this order.
        View row = (View) withText(screen.findViewById(R.id.recycler), "工单号：" + code).getParent();
        row.findViewById(R.id.cb_check).performClick();
    }

    /** The view of the pager's page of this type (an empty view until it is created). */
    private static View page(ComplainAbnormalActivity screen, Class<?> type) {
        // ViewPager2 creates pages lazily, so a page not yet created yields a detached empty View.
        // A caller polling with waitFor then finds no text and keeps waiting instead of failing on
        // null.
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return new View(screen);
    }

    /** Opens the abnormal orders from the wallet's frozen-amount note, as the user does. */
    private static AbnormalOrderActivity open() {
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        // Waiting for the balance shows the wallet reply has arrived before the note's span is
        // read.
        waitFor(() -> shows(wallet, "1280.5"));
        TextView note = wallet.findViewById(R.id.tv_abnormal);
        // The note is a Spanned text carrying a ClickableSpan. Checking that the span covers 查看详情
        // makes sure the right link is clicked, and calling onClick directly does what a tap on
        // that text does.
        ClickableSpan[] links = ((Spanned) note.getText()).getSpans(0, note.length(), ClickableSpan.class);
        assertEquals("查看详情", note.getText().subSequence(((Spanned) note.getText()).getSpanStart(links[0]),
                ((Spanned) note.getText()).getSpanEnd(links[0])).toString());
        links[0].onClick(note);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AbnormalOrderActivity.class.getName(), intent.getComponent().getClassName());
        AbnormalOrderActivity screen = start(AbnormalOrderActivity.class, intent);
        waitFor(() -> shows(screen, "工单号：AB002"));
        return screen;
    }

    @Test
    public void appealingAnAbnormalOrderMovesItToTheAppealingTab() {
        AbnormalOrderActivity screen = open();
        assertTrue(shows(screen, "工单号：AB001"));
        assertTrue(shows(screen, "异常原因：超时完成"));
        tick(screen, "AB001");
        screen.findViewById(R.id.btn_shensu).performClick();
        ((TextView) screen.findViewById(R.id.et_reason)).setText("客户临时改约，已电话确认");
        screen.findViewById(R.id.btn_sure).performClick();
        // The list reloads after the appeal, so waiting for AB001 to disappear shows the server
        // accepted it.
        waitFor(() -> !shows(screen, "工单号：AB001"));
        assertTrue(shows(screen, "工单号：AB002"));
        assertEquals("申诉中", order("AB001").get("abnormalStatus").getAsString());
        assertEquals("客户临时改约，已电话确认", order("AB001").get("abnormalComplainReason").getAsString());
        // still frozen while under appeal
        assertEquals(50.0, Wallet.account(backend, "13800000001").get("abnormalFrozenBalance").getAsDouble(), 0.001);

        // 已申诉的工单: the appealing tab lists it; the other tabs keep the seeded outcomes
        withText(screen.getWindow().getDecorView(), "已申诉的工单").performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComplainAbnormalActivity.class.getName(), intent.getComponent().getClassName());
        ComplainAbnormalActivity appealed = start(ComplainAbnormalActivity.class, intent);
        waitFor(() -> shows(page(appealed, ComplainProgressFragment.class), "工单号：AB001"));
        assertTrue(shows(page(appealed, ComplainProgressFragment.class), "状态：申诉中"));
        assertFalse(shows(page(appealed, ComplainProgressFragment.class), "工单号：AB002"));
        waitFor(() -> shows(page(appealed, ComplainOutcomeFragment.class), "工单号：AB003"));
        assertFalse(shows(page(appealed, ComplainOutcomeFragment.class), "工单号：AB001"));
        // The third tab (index 2) is not created until it is selected. Switching without animation
        // and then idling the clock lets its fragment load.
        appealed.<androidx.viewpager2.widget.ViewPager2>findViewById(R.id.view_pager).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitFor(() -> shows(page(appealed, ComplainAbnormalFragment.class), "工单号：AB004"));
        assertTrue(shows(page(appealed, ComplainAbnormalFragment.class), "申诉失败,\n证据不足"));
    }

    @Test
    public void notAppealingDeductsTheFrozenFee() {
        AbnormalOrderActivity screen = open();
        tick(screen, "AB002");
        // The confirm dialog's own btn_sure is found through its message's parent, because the
        // screen also has a btn_sure for the appeal reason.
        screen.findViewById(R.id.btn_no_shensu).performClick();
        ((View) withText(screen.getWindow().getDecorView(), "确定不申诉该异常工单吗？").getParent()).findViewById(R.id.btn_sure).performClick();
        waitFor(() -> !shows(screen, "工单号：AB002"));
        assertEquals("已扣款", order("AB002").get("abnormalStatus").getAsString());
        JsonObject account = Wallet.account(backend, "13800000001");
        // Accepting AB002's deduction moves its fee from frozen to spent. The balance falls from
        // 1280.5 to 1260.5 and the frozen amount from 50 to 30, so the fee was 20.
        assertEquals(1260.5, account.get("balance").getAsDouble(), 0.001);
        assertEquals(30.0, account.get("abnormalFrozenBalance").getAsDouble(), 0.001);
        // the wallet shows the deduction and the smaller frozen amount
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        waitFor(() -> shows(wallet, "1260.5") && shows(wallet, "异常扣款-支出"));
        assertEquals("（异常冻结30元，查看详情）", ((TextView) wallet.findViewById(R.id.tv_abnormal)).getText().toString());
    }

    @Test
    public void anAppealNeedsAnOrderAndAReason() {
        AbnormalOrderActivity screen = open();
        screen.findViewById(R.id.btn_shensu).performClick();
        screen.findViewById(R.id.btn_sure).performClick();
        // The reason is checked before the selection, so with neither given, the reason message
        // comes first.
        assertEquals("请填写申诉理由", toast());
        ((TextView) screen.findViewById(R.id.et_reason)).setText("理由");
        screen.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择申诉的工单", toast());

        // select all, then appeal both
        screen.findViewById(R.id.cb_check_all).performClick();
        screen.findViewById(R.id.btn_shensu).performClick();
        ((TextView) screen.findViewById(R.id.et_reason)).setText("均已按时完成");
        screen.findViewById(R.id.btn_sure).performClick();
        // Select-all had ticked both listed orders, so one appeal moves AB001 and AB002 together.
        waitFor(() -> !shows(screen, "工单号：AB002"));
        assertFalse(shows(screen, "工单号：AB001"));
        assertEquals("申诉中", order("AB001").get("abnormalStatus").getAsString());
        assertEquals("申诉中", order("AB002").get("abnormalStatus").getAsString());
    }
}
