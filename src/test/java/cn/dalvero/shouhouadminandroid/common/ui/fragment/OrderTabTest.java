package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Orders;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MainActivity;

/** The order tab's counts, the 待接单 list, taking and refusing an order. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {

    /** Orders as seeded, the seeded repairer logged in, location granted. */
    @Before
    public void loggedIn() {
        Orders.reset(TestBackend.get());
        TestBackend.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The main screen on its order tab, on the given status tab. */
    static MainActivity orderTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager2) main.findViewById(R.id.viewPager2)).setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The order list of the status tab shown now, once it has rows. */
    static RecyclerView list(MainActivity main) {
        int tab = ((ViewPager2) main.findViewById(R.id.viewPager2)).getCurrentItem();
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getView() == null || !f.isResumed() || !(f.getClass() == TABS[tab])) continue;
                found[0] = recycler(f.getView());
            }
            return found[0] != null && found[0].getChildCount() > 0
                    && !((WorkOrderAdapter) found[0].getAdapter()).getData().isEmpty();
        });
        return found[0];
    }

    static final Class<?>[] TABS = {ReceiveOrderFragment.class, ReceivedOrderFragment.class,
            DisposeOrderFragment.class, CompleteOrderFragment.class};

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WorkOrderAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The order codes the list holds. */
    static List<String> codes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        for (Object o : ((WorkOrderAdapter) list.getAdapter()).getData()) codes.add(((WorkOrderBean) o).getOrderCode());
        return codes;
    }

    /** Clicks the button with this id on the list's row at position. */
    static void click(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View button = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        assertTrue(button.isShown());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String status(String code) {
        // Read as the server answers no call, so an action is seen whole (state and log entry).
        synchronized (TestBackend.get()) {
            return Orders.find(code).get("orderStatus").getAsString();
        }
    }

    /** The last log entry of the order on the server. */
    static JsonObject lastLog(String code) {
        JsonArray log = Orders.find(code).getAsJsonArray("orderLogBOList");
        return log.get(log.size() - 1).getAsJsonObject();
    }

    @Test
    public void countsMatchTheServerAndPagingLoadsTheRest() {
        MainActivity main = orderTab(0);
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        waitFor(() -> tabs.getMsgView(0).getVisibility() == View.VISIBLE);
        assertEquals("12", tabs.getMsgView(0).getText().toString());
        assertEquals("4", tabs.getMsgView(1).getText().toString());
        assertEquals("6", tabs.getMsgView(2).getText().toString());

        RecyclerView list = list(main);
        assertEquals(10, codes(list).size());
        assertEquals("WO2026000999", codes(list).get(0));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return codes(list).size() == 12;
        });
        assertEquals("WO2026000988", codes(list).get(11));
    }

    @Test
    public void takingMovesTheOrderToTaken() {
        MainActivity main = orderTab(0);
        RecyclerView list = list(main);
        click(list, 0, R.id.tv_ro_accept_order);
        waitFor(() -> status("WO2026000999").equals("已接单"));
        assertEquals(120.15515, lastLog("WO2026000999").get("longitude").getAsDouble(), 1e-9);
        // The row leaves 待接单 and the tab moves to 已接单, which now lists the order.
        waitFor(() -> ((ViewPager2) main.findViewById(R.id.viewPager2)).getCurrentItem() == 1);
        assertFalse(codes(list).contains("WO2026000999"));
        RecyclerView taken = list(main);
        waitFor(() -> codes(taken).contains("WO2026000999"));
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        waitFor(() -> tabs.getMsgView(1).getText().toString().equals("5"));
    }

    @Test
    public void refusingWithAReasonRemovesTheOrder() {
        MainActivity main = orderTab(0);
        RecyclerView list = list(main);
        click(list, 1, R.id.tv_ro_refuse_order);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.reasonInput)).setText("距离太远无法前往");
        dialog.findViewById(R.id.rightButton).performClick();
        waitFor(() -> status("WO2026000998").equals("待派单"));
        assertEquals("距离太远无法前往", Orders.find("WO2026000998").get("dispatchreason").getAsString());
        waitFor(() -> !codes(list).contains("WO2026000998"));
        assertEquals(9, codes(list).size());
    }

    @Test
    public void aRefusedTakeShowsTheServersMessageAndKeepsTheList() {
        MainActivity main = orderTab(0);
        RecyclerView list = list(main);
        // Meanwhile the dispatcher gave the order to someone else.
        Orders.find("WO2026000999").addProperty("repairerId", "1002");
        Orders.find("WO2026000999").addProperty("repairerPhone", "13800000009");
        click(list, 0, R.id.tv_ro_accept_order);
        waitFor(() -> "该工单不属于您".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(10, codes(list).size());
        assertEquals("WO2026000999", codes(list).get(0));
        assertEquals("已派单", status("WO2026000999"));
    }

    @Test
    public void takingWithoutALocationClosesTheSpinnerAndKeepsTheOrder() {
        MainActivity main = orderTab(0);
        RecyclerView list = list(main);
        System.setProperty("stub.location.errorCode", "12");
        try {
            click(list, 0, R.id.tv_ro_accept_order);
            waitFor(() -> "定位失败,操作无法进行,请查看是否打开系统位置信息".equals(toast()));
            waitFor(() -> WorkbenchTest.find(main.getWindow().getDecorView(), LoadingPopupView.class) == null);
        } finally {
            System.clearProperty("stub.location.errorCode");
        }
        assertEquals("已派单", status("WO2026000999"));
    }
}
