/*
 * Tests the wallet, bill details, Alipay binding, withdrawal and income statistics screens against
 * Wallet ledger data, which is reset before each test along with a login for one phone. start
 * builds an activity and runs two seconds of looper time. next takes the intent the last screen
 * started, checks its class and starts it. Most checks poll UserFragmentTest.shows until a text
 * appears. Tests set server state by writing straight into the account record, for example binds
 * and the balance. @Config gives a screen 411 dp wide and 2000 dp tall.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.UserFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.TestBackend;
import backend.Wallet;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.AccountData;

/** The wallet, its bill details, binding Alipay and withdrawing, against the stand-in's ledger. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class WalletTest {
    private static final Backend backend = TestBackend.get();
    /**
     * The account used for the login and for every ledger lookup.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void loggedIn() {
        Wallet.reset(backend);
        TestBackend.login(PHONE, "123456");
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Two seconds of looper time let the screen's first replies and posted work run before the
        // test acts.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return activity;
    }

    private static JsonObject account() {
        // Returns the ledger's account record for PHONE, and tests write into it to change what
        // the server holds.
        return Wallet.account(backend, PHONE);
    }

    /** The screen the app started last, built from the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Falls back to the application's queue when the activity itself recorded no start.
        if (intent == null) intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static void binds(String name, String code, String idCard) {
        // Sets up a bound Alipay account on the server side before a screen loads it.
        account().addProperty("alipayName", name);
        account().addProperty("alipayCode", code);
        account().addProperty("idCard", idCard);
    }

    @Test
    public void theWalletShowsTheServersBalanceAndTodaysBills() {
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        // balance, forecast and bills come in three replies
        waitFor(() -> shows(wallet, "1280.5") && shows(wallet, "差评处罚-支出")
                && shows(wallet, "上门费收入30.00 任务收入50.00 其他收入0.00"));
        // 30 + 20 of the two unanswered abnormal orders are frozen
        assertEquals("（异常冻结50元，查看详情）", ((TextView) wallet.findViewById(R.id.tv_abnormal)).getText().toString());
        // The predicted income of 80 is the 30 door fee plus the 50 task reward. The predicted
        // expense of 10 is the 差评 penalty.
        assertEquals("+80.00", ((TextView) wallet.findViewById(R.id.tv_predict_income)).getText().toString());
        assertEquals("-10.00", ((TextView) wallet.findViewById(R.id.tv_predict_expend)).getText().toString());
        // No withdrawal has been made yet, and the amount is shown as -0.00.
        assertEquals("-0.00", ((TextView) wallet.findViewById(R.id.tv_withdraw)).getText().toString());
        assertTrue(shows(wallet, "上门费收入30.00 任务收入50.00 其他收入0.00"));
        // today's bills, newest first
        for (String text : new String[]{"差评处罚-支出", "-10.0", "客户差评  WO2002", "任务奖励-收入", "+50.0", "上门费-收入", "+30.0"}) {
            assertTrue(text, shows(wallet, text));
        }
        // +40.0 is a bill from last month (see the detail test) and must not appear among today's.
        assertFalse(shows(wallet, "+40.0"));
        // cl_hint2 switches the summary line from income to expense.
        wallet.findViewById(R.id.cl_hint2).performClick();
        assertTrue(shows(wallet, "提现支出0.00 差评处罚10.00 其他支出0.00"));
    }

    /** The view under root that shows this text. */
    static View withText(View root, String text) {
        // Depth-first: the view itself first, then each child. It returns the first TextView whose
        // text equals the given text, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Drags a wheel of the year-month popup by this many items (positive = later). */
    private static void drag(View wheel, int items) {
        // A move of zero sends no touch events at all.
        if (items == 0) return;
        // One wheel row is taken as 32 dp (16 dp doubled) in pixels. For example, at density 2 a
        // row is 64 px, so dragging by -1 moves the finger from y 500 down to 564, toward earlier
        // entries.
        float row = 16 * wheel.getResources().getDisplayMetrics().density * 2;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        // The up event comes 50 ms after the down, at 500 - items * row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 500 - items * row, 0));
    }

    @Test
    public void billDetailsGroupAMonthsBillsByDayAndAFilterNarrowsThem() {
        MyWalletDetailActivity detail = start(MyWalletDetailActivity.class, new Intent());
        // this month: today's three bills in one group
        waitFor(() -> shows(detail, "总收入¥80.0"));
        assertTrue(shows(detail, "总支出¥10.0"));
        assertTrue(shows(detail, LocalDate.now().format(DateTimeFormatter.ofPattern("MM月dd日"))));

        // last month, through the month picker
        YearMonth last = YearMonth.now().minusMonths(1);
        // The year drag is 0 except in January, when last month is in the previous year. The month
        // drag is then -1, or +11 in January (12 - 1).
        detail.findViewById(R.id.tv_time).performClick();
        drag(detail.findViewById(R.id.wl_year), last.getYear() - YearMonth.now().getYear());
        drag(detail.findViewById(R.id.wl_month), last.getMonthValue() - YearMonth.now().getMonthValue());
        detail.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> shows(detail, "总收入¥60.0"));
        // The label reads as the year, 年, the two-digit month and 月.
        assertEquals(last.getYear() + "年" + String.format("%02d", last.getMonthValue()) + "月",
                ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(shows(detail, "总支出¥100.0"));
        String month = String.format("%02d月", last.getMonthValue());
        // day 3: 40 in, 100 out; day 12: 20 in
        assertTrue(shows(detail, month + "03日"));
        assertTrue(shows(detail, "总收入¥40.0"));
        assertTrue(shows(detail, month + "12日"));
        assertTrue(shows(detail, "总收入¥20.0"));
        assertTrue(shows(detail, "总支出¥0.0"));
        assertTrue(shows(detail, "16:45 | 提现到支付宝"));

        // only door-fee income
        detail.findViewById(R.id.tv_type).performClick();
        // Choosing 上门费 in the income group drops the day-12 group, leaving day 3's 40 in and no
        // expense.
        View doorFee = withText(detail.findViewById(R.id.rg_income), "上门费");
        doorFee.performClick();
        // The filter applies after a reload, so the wait is for day 12 to vanish.
        waitFor(() -> !shows(detail, month + "12日"));
        assertEquals("收入-上门费", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        assertTrue(shows(detail, "总收入¥40.0"));
        assertTrue(shows(detail, "总支出¥0.0"));
        assertFalse(shows(detail, "总支出¥100.0"));
        assertTrue(shows(detail, "+40.0"));

        // back to all types, then only finished withdrawals
        detail.findViewById(R.id.tv_type).performClick();
        // 全部类型 in rg_all clears the type filter and brings day 12 back.
        withText(detail.findViewById(R.id.rg_all), "全部类型").performClick();
        waitFor(() -> shows(detail, month + "12日"));
        detail.findViewById(R.id.tv_status).performClick();
        // The status filter 提现成功 leaves only the finished 100 withdrawal, so income falls to 0.
        withText(detail.findViewById(R.id.rg_account), "提现成功").performClick();
        waitFor(() -> shows(detail, "总支出¥100.0") && !shows(detail, "+40.0"));
        assertTrue(shows(detail, "总收入¥0.0"));
        assertTrue(shows(detail, "-100.0"));
    }

    @Test
    public void bindingAlipaySavesTheAccount() {
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        waitFor(() -> shows(wallet, "1280.5"));
        wallet.findViewById(R.id.tv_bind_alipay).performClick();
        BindAlipayActivity bind = next(wallet, BindAlipayActivity.class);
        ((TextView) bind.findViewById(R.id.et_name)).setText("张伟");
        ((TextView) bind.findViewById(R.id.et_alipay)).setText("zhangwei@example.com");
        bind.findViewById(R.id.btn_sure).performClick();
        // The ID card is checked before saving, so alipayCode on the server stays empty.
        assertEquals("请填写身份证号", toast());
        assertEquals("", account().get("alipayCode").getAsString());

        ((TextView) bind.findViewById(R.id.et_idcard)).setText(" 110101199001011234 ");
        // The ID number was typed with a space on each side, and the saved idCard has them
        // trimmed.
        bind.findViewById(R.id.btn_sure).performClick();
        waitFor(bind::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("张伟", account().get("alipayName").getAsString());
        assertEquals("zhangwei@example.com", account().get("alipayCode").getAsString());
        assertEquals("110101199001011234", account().get("idCard").getAsString());

        // once the wallet has reloaded (event 1011), the screen opened again shows the bound account
        Intent[] opened = new Intent[1];
        // Each round clicks the bind button again and reads the AccountData in the data extra. It
        // is done when that data carries the saved code, that is, once the wallet has reloaded.
        waitFor(() -> {
            wallet.findViewById(R.id.tv_bind_alipay).performClick();
            opened[0] = shadowOf(wallet).getNextStartedActivity();
            if (opened[0] == null) opened[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return "zhangwei@example.com".equals(((AccountData) opened[0].getSerializableExtra("data")).getAlipayCode());
        });
        BindAlipayActivity again = start(BindAlipayActivity.class, opened[0]);
        assertEquals("zhangwei@example.com", ((TextView) again.findViewById(R.id.et_alipay)).getText().toString());
    }

    private WithdrawalActivity openWithdrawal(MyWalletActivity wallet) {
        wallet.findViewById(R.id.btn_withdrawal).performClick();
        return next(wallet, WithdrawalActivity.class);
    }

    @Test
    public void withdrawingWithinTheAvailableBalanceLowersIt() {
        binds("张伟", "zhangwei@example.com", "110101199001011234");
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        waitFor(() -> shows(wallet, "1280.5"));
        WithdrawalActivity withdrawal = openWithdrawal(wallet);
        // 1280.5 less 100 frozen and 50 frozen for abnormal orders
        assertTrue(shows(withdrawal, "可提现余额 ¥ 1130.5"));
        assertTrue(shows(withdrawal, "zhangwei@example.com"));
        ((TextView) withdrawal.findViewById(R.id.et_money)).setText("100");
        withdrawal.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "已提交申请".equals(toast()));
        // The server takes the 100 from the balance at once: 1280.5 - 100 = 1180.5.
        assertEquals(1180.5, account().get("balance").getAsDouble(), 0.001);
        // the wallet reloads: the new balance, and the withdrawal among today's bills
        waitFor(() -> shows(wallet, "1180.5") && shows(wallet, "-100.00") && shows(wallet, "提现-支出")
                && shows(wallet, "提现中"));
    }

    @Test
    public void withdrawingMoreThanAvailableOrWithoutAlipayShowsTheAppsMessage() {
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        waitFor(() -> shows(wallet, "1280.5"));
        // no Alipay account: the app sends the user to bind one
        WithdrawalActivity unbound = openWithdrawal(wallet);
        ((TextView) unbound.findViewById(R.id.et_money)).setText("10");
        unbound.findViewById(R.id.btn_sure).performClick();
        // With no Alipay account the withdrawal screen finishes itself and starts
        // BindAlipayActivity, leaving the balance untouched.
        assertTrue(unbound.isFinishing());
        next(unbound, BindAlipayActivity.class);
        assertEquals(1280.5, account().get("balance").getAsDouble(), 0.001);

        binds("张伟", "zhangwei@example.com", "110101199001011234");
        // A fresh wallet screen is built so that it loads the newly bound account.
        MyWalletActivity reloaded = start(MyWalletActivity.class, new Intent());
        waitFor(() -> shows(reloaded, "1280.5"));
        WithdrawalActivity withdrawal = openWithdrawal(reloaded);
        ((TextView) withdrawal.findViewById(R.id.et_money)).setText("1130.51");
        withdrawal.findViewById(R.id.btn_sure).performClick();
        // 1130.51 is one cent over the 1130.5 available, so the screen refuses it without asking
        // the server.
        assertEquals("输入金额超过可提现余额", toast());
        ((TextView) withdrawal.findViewById(R.id.et_money)).setText(".");
        withdrawal.findViewById(R.id.btn_sure).performClick();
        // A lone dot counts as no amount.
        assertEquals("请输入提现金额", toast());

        // "全部提现" fills in the whole available amount; the server refuses once the balance has moved
        withdrawal.findViewById(R.id.tv_all).performClick();
        assertEquals("1130.5", ((TextView) withdrawal.findViewById(R.id.et_money)).getText().toString());
        // The balance drops on the server after the screen computed 1130.5, so only the server can
        // refuse this one.
        account().addProperty("balance", 1000.0);
        withdrawal.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "可提现余额不足".equals(toast()));
        // The refusal leaves the balance at the 1000 that was set.
        assertEquals(1000.0, account().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void incomeAndExpenseStatisticsSumTodayAndEachMonth() {
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent());
        waitFor(() -> shows(wallet, "1280.5"));
        wallet.findViewById(R.id.tv_income_expend).performClick();
        IncomeExpendStatisticsActivity statistics = next(wallet, IncomeExpendStatisticsActivity.class);
        // by day (today): each amount under its label
        waitFor(() -> "80.0".equals(((TextView) statistics.findViewById(R.id.tv_money)).getText().toString()));
        // The seven day-view amounts are keyed by id name. Today's bills give 30 door fee, 50 task
        // and 10 for the 差评 penalty, in both tv_money4 and tv_money6.
        String[][] day = {{"tv_money1", "30.0"}, {"tv_money2", "50.0"}, {"tv_money3", "0.0"}, {"tv_money4", "10.0"},
                {"tv_money5", "0.0"}, {"tv_money6", "10.0"}, {"tv_money7", "0.0"}};
        for (String[] pair : day) {
            // getIdentifier resolves the id name at runtime. An unknown name gives 0, and
            // findViewById then returns null.
            int id = statistics.getResources().getIdentifier(pair[0], "id", statistics.getPackageName());
            assertEquals(pair[0], pair[1], ((TextView) statistics.findViewById(id)).getText().toString());
        }
        // tv_hint6 labels the sixth amount as the 差评 penalty.
        assertEquals("差评处罚", ((TextView) statistics.findViewById(R.id.tv_hint6)).getText().toString());
        assertEquals(LocalDate.now().getYear() + "年", ((TextView) statistics.findViewById(R.id.tv_year)).getText().toString());
        // by month: this month's and last month's sums
        statistics.<androidx.viewpager2.widget.ViewPager2>findViewById(R.id.viewPager).setCurrentItem(1, false);
        // Page 1 is the month view, and idling lets its fragment load.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Months are shown in YearMonth.toString form, yyyy-MM. Last month sums to 60 in and 100
        // out.
        waitFor(() -> shows(statistics, YearMonth.now().minusMonths(1).toString()));
        assertTrue(shows(statistics, YearMonth.now().toString()));
        assertTrue(shows(statistics, "60.0"));
        assertTrue(shows(statistics, "100.0"));
    }
}
