/*
 * Exercises the repair and install screens against TestBackend data. setUp resets orders and
 * repair state, logs in, grants camera and location, clears any scan result, moves the fixed order
 * to 维修中, and drains intents that are already queued. The helpers read the data-binding object,
 * take the item lists out of private binding fields, read row texts and the total, and set
 * ScanUtil's result before each scan click. Tests build a bill, check the warranty sums and
 * validation, then pay by cash or by online QR. Each payment path expects the rating screen to
 * open and the order to be marked 已完成.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import app.binding.ActivityStartRepairBindingImpl;
import app.binding.StartRepairBinding;
import backend.Backend;
import backend.Orders;
import backend.Repair;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest;

/** The repair screen builds the bill, checks it, and finishes with cash or a paid QR code; an install finishes with no fee. */
@RunWith(RobolectricTestRunner.class)
public class StartRepairTest {
    /**
     * Shared by every test. Orders.reset uses it to restore the order data before each one.
     */
    private static final Backend backend = TestBackend.get();
    private static final String ORDER = "WX2026121300101";

    @Before
    public void setUp() {
        Orders.reset(backend);
        Repair.reset();
        TestBackend.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Cleared so that a scan result from an earlier test cannot feed this test's first scan.
        ScanUtil.setScanResult(null);
        // The order starts each test in 维修中, which finishingChecksTheItems later checks is
        // unchanged. The empty while loop after this line drains every intent started so far, so
        // later reads only see this test's navigation.
        Orders.move(Orders.find(ORDER), "维修中", "张伟", "开始维修", "");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Opens the repair screen on the order and waits for its detail (the total starts at the departure fee). */
    private static Activity open(String orderCode) {
        // The screen reads the order code from the orderCode extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartRepairActivity.class).putExtra("orderCode", orderCode);
        Activity a = Robolectric.buildActivity(StartRepairActivity.class, intent).setup().get();
        // The detail arrives asynchronously. The total reaching 30.0 (the fee alone) is the sign
        // that it has loaded.
        waitFor(() -> total(a).equals("30.0"));
        return a;
    }

    private static StartRepairBinding binding(Activity a) {
        // The binding is taken from the first child of the content frame, the root view that the
        // layout inflated.
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The total the screen shows. */
    private static String total(Activity a) {
        return binding(a).statusText.getText().toString();
    }

    private static RecyclerView list(Activity a, String name) {
        try {
            // The lists are read by name from private fields of ActivityStartRepairBindingImpl. A
            // renamed field turns these lookups into an AssertionError.
            Field f = ActivityStartRepairBindingImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            return (RecyclerView) f.get(binding(a));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView items(Activity a) {
        return list(a, "startRepairItemList");
    }

    private static RecyclerView settings(Activity a) {
        return list(a, "repairSettingList");
    }

    /** Clicks 手动添加, 扫码添加 or 完工. */
    private static void manualAdd(Activity a) {
        // The field names do not match the labels: submitButton is 手动添加, callButton is 扫码添加 and
        // cancelButton is 完工.
        binding(a).submitButton.performClick();
    }

    private static void scanItem(Activity a) {
        binding(a).callButton.performClick();
    }

    private static void complete(Activity a) {
        binding(a).cancelButton.performClick();
    }

    /** Clicks a view of one bill row. */
    private static void clickRow(Activity a, int row, int id) {
        // Rows are bound lazily. findViewHolderForAdapterPosition returns null until the row has a
        // holder, so the helper waits for it before clicking.
        waitFor(() -> items(a).findViewHolderForAdapterPosition(row) != null);
        items(a).findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    private static String rowText(Activity a, int row, int id) {
        waitFor(() -> items(a).findViewHolderForAdapterPosition(row) != null);
        return ((TextView) items(a).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Turns a wheel to its last entry as a finger would. */
    private static void turnToLast(View wheel) {
        long t = SystemClock.uptimeMillis();
        // The down event is at y 2000 and the up event at y 0, both with the same timestamp. This
        // gives a 2000 px upward fling in no time, which carries the wheel to its end.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    private static void idle() {
        // Runs only the tasks due now on the main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The quick-add 补胎 row (15 out of warranty over the fee of 30) and the scanned battery item with its new part. */
    private static Activity billWithTwoItems() {
        Activity a = quickAdded();
        ScanUtil.setScanResult("XM-102");
        scanItem(a);
        // 305.0 is the 45 from the quick-add row plus 260 for the scanned battery item out of
        // warranty, the row amount checked in itemsAndPartsSumTheBillByWarranty.
        waitFor(() -> total(a).equals("305.0"));
        assertEquals("更换电池", rowText(a, 1, R.id.tv_item));
        assertEquals("保外", rowText(a, 1, R.id.tv_is_warranty));
        ScanUtil.setScanResult("PJ-DC-0001");
        // The part is scanned onto row 1 (the battery row), not onto the quick-add row 0.
        clickRow(a, 1, R.id.scan_part);
        waitFor(() -> rowText(a, 1, R.id.tv_pn).equals("DC-48V20"));
        return a;
    }

    @Test
    public void itemsAndPartsSumTheBillByWarranty() {
        Activity a = billWithTwoItems();
        assertEquals("260.0", rowText(a, 1, R.id.tv_money));
        clickRow(a, 1, R.id.select_in_out);
        // The wheel is not turned, so confirming takes the picker's default, which the next
        // asserts show is 保内.
        a.findViewById(R.id.sure).performClick();
        idle();
        assertEquals("保内", rowText(a, 1, R.id.tv_is_warranty));
        assertEquals("0.0", rowText(a, 1, R.id.tv_money));
        // Once row 1 is in warranty its 260 drops out: 305 - 260 = 45, that is the 30 fee plus 15
        // for 补胎.
        assertEquals("45.0", total(a));
        // The bill lists both rows over the departure fee.
        binding(a).iconRight.performClick();
        idle();
        // The bill's cost line shows the departure fee with 元, and its list has one entry per bill
        // row.
        assertEquals("30.0元", ((TextView) a.findViewById(R.id.tv_bill_info_item_cost)).getText().toString());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_bill_info)).getAdapter().getItemCount());
    }

    @Test
    public void anItemAndItsPartChosenFromTheLists() {
        Activity a = open(ORDER);
        manualAdd(a);
        // The new manual row starts empty. Confirming its item picker without turning a wheel
        // takes the first entry, 更换电机.
        clickRow(a, 0, R.id.repair_item);
        waitFor(() -> a.findViewById(R.id.wl_item1) != null);
        a.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("更换电机", rowText(a, 0, R.id.tv_item));
        // 410.0 is the 30 fee plus 380 for the motor, counted out of warranty because no bike is
        // known.
        assertEquals("410.0", total(a));
        // The motor's warranty rests on the customer's bike, which the order lacks: the bind pop opens.
        assertTrue(a.findViewById(R.id.et_mobile).isShown());
        ((androidx.activity.ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
        // The back press above closed the bind popup. Idling lets it go before the row's part
        // query is clicked.
        idle();
        clickRow(a, 0, R.id.query_part);
        ((TextView) a.findViewById(R.id.et_part_code)).setText("DJ-48");
        // The search for DJ-48 must list exactly one part, which is picked and confirmed onto row
        // 0.
        a.findViewById(R.id.btn_search).performClick();
        RecyclerView parts = a.findViewById(R.id.rv_parts);
        waitFor(() -> parts.getChildCount() == 1);
        parts.getChildAt(0).performClick();
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> rowText(a, 0, R.id.tv_pn).equals("DJ-48V350"));
        assertEquals("48V电机", rowText(a, 0, R.id.tv_partname));
    }

    @Test
    public void theOrdersBikeDecidesTheWarrantyOfAScan() {
        JsonObject bike = new JsonObject();
        bike.addProperty("ProductBarcode", "TD2026001");
        // The purchase date is set relative to today, so the six-month and three-year cases hold
        // whenever the test runs.
        bike.addProperty("BuyDate", java.time.LocalDate.now().minusMonths(6).toString());
        Orders.find(ORDER).add("customerData", bike);
        Activity a = open(ORDER);
        ScanUtil.setScanResult("XM-101");
        scanItem(a);
        waitFor(() -> items(a).getAdapter().getItemCount() == 1);
        assertEquals("保内", rowText(a, 0, R.id.tv_is_warranty));
        // An item in warranty adds nothing, so only the 30 fee is left.
        assertEquals("30.0", total(a));
        // Marked 保外 by hand, then given a new part under the bike's warranty, the row is 保内 again.
        clickRow(a, 0, R.id.select_in_out);
        // Turning the warranty wheel to its last entry marks the row 保外, which adds 380 and gives
        // 410.
        turnToLast(a.findViewById(R.id.payType_wf));
        a.findViewById(R.id.sure).performClick();
        idle();
        assertEquals("410.0", total(a));
        ScanUtil.setScanResult("PJ-DJ-0002");
        clickRow(a, 0, R.id.scan_part);
        // The new part, judged on the bike's date, puts the row back in warranty, so the total
        // drops back to 30.
        waitFor(() -> total(a).equals("30.0"));
        assertEquals("保内", rowText(a, 0, R.id.tv_is_warranty));
        // Three years on, the same item is out of warranty.
        bike.addProperty("BuyDate", java.time.LocalDate.now().minusYears(3).toString());
        // This second scan of XM-101 adds row 1 and is judged on the changed BuyDate. 410 is the
        // 30 already there plus 380 for the out-of-warranty item.
        ScanUtil.setScanResult("XM-101");
        scanItem(a);
        waitFor(() -> total(a).equals("410.0"));
        assertEquals("保外", rowText(a, 1, R.id.tv_is_warranty));
    }

    @Test
    public void aPartOfAnotherItemIsRefused() {
        Activity a = billWithTwoItems();
        ScanUtil.setScanResult("PJ-DJ-0001");
        clickRow(a, 1, R.id.scan_part);
        // The refusal leaves row 1 with the part it already had.
        waitFor(() -> "该配件和维修项目不匹配".equals(toast()));
        assertEquals("DC-48V20", rowText(a, 1, R.id.tv_pn));
        // A code the server does not know is refused with its message.
        ScanUtil.setScanResult("PJ-XX-9999");
        // Scanning onto the same row again shows that a failed scan leaves the row usable.
        clickRow(a, 1, R.id.scan_part);
        waitFor(() -> "未找到该配件".equals(toast()));
    }

    @Test
    public void finishingChecksTheItems() {
        Activity a = open(ORDER);
        complete(a);
        // With no rows at all, 完工 stops at the first check.
        assertEquals("请添加维修项目", toast());
        // A manual row needs its item chosen, then its new part.
        manualAdd(a);
        // Idling lets the empty manual row appear before 完工 is tried again.
        idle();
        complete(a);
        assertEquals("请选择维修项目", toast());
        ScanUtil.setScanResult("XM-102");
        scanItem(a);
        // The scanned row is added after the manual one. Removing row 0 then leaves only the
        // scanned item, which has no new part yet.
        waitFor(() -> items(a).getAdapter().getItemCount() == 2);
        clickRow(a, 0, R.id.item_remove);
        idle();
        complete(a);
        assertEquals("请填写新件信息", toast());
        // No payment dialog opened and the status did not move, so each refusal stops before
        // payment.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("维修中", Orders.find(ORDER).get("orderStatus").getAsString());
    }

    /** Opens the payment dialog on the bill and picks the result and, if online, 在线支付. */
    private static Dialog pay(Activity a, boolean online) {
        complete(a);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The amount field is prefilled with 45.0, the total quickAdded leaves.
        assertEquals("45.0", ((TextView) dialog.findViewById(R.id.amountInput)).getText().toString());
        // resultLayout opens a wheel that is confirmed with tv_sure. methodLayout opens the
        // payType wheel, whose default gives 现金 in the cash test and whose last entry is 在线支付.
        dialog.findViewById(R.id.resultLayout).performClick();
        waitFor(() -> a.findViewById(R.id.wl_item) != null);
        a.findViewById(R.id.tv_sure).performClick();
        idle();
        dialog.findViewById(R.id.methodLayout).performClick();
        idle();
        if (online) turnToLast(a.findViewById(R.id.payType_wf));
        a.findViewById(R.id.sure).performClick();
        idle();
        // rightButton submits the form. The form dialog is returned so that the online test can
        // tell the QR dialog apart from it.
        dialog.findViewById(R.id.rightButton).performClick();
        return dialog;
    }

    private static Activity quickAdded() {
        Activity a = open(ORDER);
        // The first quick-add entry adds 补胎, raising the total from 30 to 45.
        waitFor(() -> settings(a).findViewHolderForAdapterPosition(0) != null);
        settings(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> total(a).equals("45.0"));
        return a;
    }

    private static Intent rating() {
        // peek waits without taking the intent. getNextStartedActivity then takes it and checks
        // that it is the rating screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderInviteCommentActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void cashFinishesTheOrderAndOpensTheRating() {
        Activity a = quickAdded();
        pay(a, false);
        Intent next = rating();
        // The rating screen gets the bill total as the money string and the order code as code.
        assertEquals("45.0", next.getStringExtra("money"));
        assertEquals(ORDER, next.getStringExtra("code"));
        JsonObject order = Orders.find(ORDER);
        assertEquals("已完成", order.get("orderStatus").getAsString());
        assertEquals("现金", order.get("payMethod").getAsString());
        assertEquals("补胎", order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject().get("subRepairItem").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void onlinePaymentShowsTheQrCodeAndPollsUntilPaid() {
        Activity a = quickAdded();
        Dialog form = pay(a, true);
        // A showing dialog that differs from the form means the QR dialog has replaced it.
        waitFor(() -> ShadowDialog.getLatestDialog() != form && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.qrImage).isShown());
        // While unpaid the order stays 待支付.
        assertEquals("待支付", Orders.find(ORDER).get("orderStatus").getAsString());
        // Unpaid, the polls keep the code up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // After Repair.settle, each wait round advances the looper clock by 500 ms so that the
        // next poll can run, until the rating screen is started.
        Repair.settle(ORDER);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent next = rating();
        assertEquals("45.0", next.getStringExtra("money"));
        // The QR dialog is closed once the poll sees the payment.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已完成", Orders.find(ORDER).get("orderStatus").getAsString());
    }

    @Test
    public void anInstallOrderFinishesWithNoFee() {
        String code = "AZ2026121300103";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartInstallActivity.class).putExtra("orderCode", code);
        Activity a = Robolectric.buildActivity(StartInstallActivity.class, intent).setup().get();
        // The screen is ready once the content texts, gathered by WorkbenchTest.texts, include the
        // goods line 商品名称车筐.
        waitFor(() -> WorkbenchTest.texts(a.findViewById(android.R.id.content), new ArrayList<>()).contains("商品名称车筐"));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount());
        a.findViewById(R.id.btn_repair_complete).performClick();
        Intent next = rating();
        // With no fee, money is the string 0 and actualTotalFee is 0.0.
        assertEquals("0", next.getStringExtra("money"));
        JsonObject order = Orders.find(code);
        assertEquals("已完成", order.get("orderStatus").getAsString());
        assertEquals(0.0, order.get("actualTotalFee").getAsDouble(), 0);
    }
}
