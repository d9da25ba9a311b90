package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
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

import java.time.Duration;

import app.binding.StartRepairBinding;
import backend.Orders;
import backend.Repair;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MainActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderInviteCommentActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.StartInstallActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.StartRepairActivity;

/** 开始维修 on the 处理中 list starts the repair and opens the repair screen; 收费 online shows the QR code until paid. */
@RunWith(RobolectricTestRunner.class)
public class DisposeRepairTest {

    @Before
    public void loggedIn() {
        Orders.reset(TestBackend.get());
        Repair.reset();
        TestBackend.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    private static Intent started() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startingRepairMovesTheOrderToRepairingAndOpensItsDetail() {
        MainActivity main = OrderTabTest.orderTab(2);
        RecyclerView list = OrderTabTest.list(main);
        int row = OrderTabTest.codes(list).indexOf("WX2026121300101");
        OrderTabTest.click(list, row, R.id.tvOperate);
        waitFor(() -> OrderTabTest.status("WX2026121300101").equals("维修中"));
        assertEquals(120.15515, OrderTabTest.lastLog("WX2026121300101").get("longitude").getAsDouble(), 1e-9);
        Intent next = started();
        assertEquals(StartRepairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WX2026121300101", next.getStringExtra("orderCode"));
        waitFor(() -> ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_order_status))
                .getText().toString().equals("维修中"));

        // The repair screen shows the order and starts its bill at the departure fee.
        Activity repair = Robolectric.buildActivity(StartRepairActivity.class, next).setup().get();
        StartRepairBinding binding = DataBindingUtil.getBinding(((ViewGroup) repair.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> binding.statusText.getText().toString().equals("30.0"));
        assertEquals("WX2026121300101", binding.subtitleText.getText().toString());
        binding.subtitleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("赵敏", ((TextView) repair.findViewById(R.id.tv_customer_name)).getText().toString());

        // An install order already 维修中 opens its own screen without a call.
        int install = OrderTabTest.codes(list).indexOf("AZ2026121300103");
        OrderTabTest.click(list, install, R.id.tvOperate);
        assertEquals(StartInstallActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aStartOnAnOrderNotOnTheWayIsRefused() {
        MainActivity main = OrderTabTest.orderTab(2);
        RecyclerView list = OrderTabTest.list(main);
        int row = OrderTabTest.codes(list).indexOf("WX2026121300102");
        // Meanwhile the dispatcher moved the order back; the server refuses with its state.
        Orders.move(Orders.find("WX2026121300102"), "已接单", "调度员", "改派", "");
        OrderTabTest.click(list, row, R.id.tvOperate);
        waitFor(() -> "工单当前状态为已接单，不能执行该操作".equals(toast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void collectingTheFeeOnlineShowsTheQrCodeUntilPaid() {
        Orders.move(Orders.find("WX2026121300101"), "维修中", "张伟", "开始维修", "");
        Orders.find("WX2026121300101").addProperty("repairResult", "已修复");
        MainActivity main = OrderTabTest.orderTab(2);
        RecyclerView list = OrderTabTest.list(main);
        int row = OrderTabTest.codes(list).indexOf("WX2026121300101");
        OrderTabTest.click(list, row, R.id.tvFinish);
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.amountInput)).setText("25");
        assertEquals("已修复", ((TextView) form.findViewById(R.id.resultView)).getText().toString());
        form.findViewById(R.id.methodLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View wheel = main.findViewById(R.id.payType_wf);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
        main.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("在线支付", ((TextView) form.findViewById(R.id.methodView)).getText().toString());
        form.findViewById(R.id.rightButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != form && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.qrImage).isShown());
        assertEquals("待支付", OrderTabTest.status("WX2026121300101"));
        assertEquals(25.0, Orders.find("WX2026121300101").get("actualTotalFee").getAsDouble(), 0);

        Repair.settle("WX2026121300101");
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent next = started();
        assertEquals(OrderInviteCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("25.0", next.getStringExtra("money"));
        assertEquals("WX2026121300101", next.getStringExtra("code"));
        assertEquals("已完成", OrderTabTest.status("WX2026121300101"));
    }
}
