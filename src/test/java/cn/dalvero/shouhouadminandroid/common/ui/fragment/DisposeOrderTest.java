package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.click;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.codes;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.list;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.orderTab;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.status;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Orders;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MainActivity;
import cn.dalvero.shouhouadminandroid.utils.pop.NavigationPop;
import cn.dalvero.shouhouadminandroid.utils.pop.PayTypePop;

/** The 处理中 list: navigate, finish with a result, collect a cash fee. */
@RunWith(RobolectricTestRunner.class)
public class DisposeOrderTest {

    @Before
    public void loggedIn() {
        new OrderTabTest().loggedIn();
    }

    @Test
    public void finishingGoesToTheFinishEndpoint() {
        MainActivity main = orderTab(2);
        RecyclerView list = list(main);
        assertEquals("WO2026000982", codes(list).get(0));
        click(list, 0, R.id.tvApply);
        ReceivedOrderTest.finishWithFirstResult(main);
        waitFor(() -> status("WO2026000982").equals("已完成"));
        assertEquals("已修复", Orders.find("WO2026000982").get("repairResult").getAsString());
        waitFor(() -> !codes(list).contains("WO2026000982"));
    }

    @Test
    public void aCashFeeFinishesTheUnpaidOrder() {
        MainActivity main = orderTab(2);
        RecyclerView list = list(main);
        int row = codes(list).indexOf("WO2026000966");
        click(list, row, R.id.tvFinish);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已修复", ((TextView) dialog.findViewById(R.id.resultView)).getText().toString());
        ((TextView) dialog.findViewById(R.id.amountInput)).setText("1.2.3");
        dialog.findViewById(R.id.rightButton).performClick();
        assertEquals("请输入正确的金额", toast());
        ((TextView) dialog.findViewById(R.id.amountInput)).setText("100");
        dialog.findViewById(R.id.methodLayout).performClick();
        View content = main.findViewById(android.R.id.content);
        find(content, PayTypePop.class).findViewById(R.id.sure).performClick();
        assertEquals("现金", ((TextView) dialog.findViewById(R.id.methodView)).getText().toString());
        dialog.findViewById(R.id.rightButton).performClick();
        waitFor(() -> status("WO2026000966").equals("已完成"));
        assertEquals("现金", Orders.find("WO2026000966").get("payMethod").getAsString());
        assertEquals(100.0, Orders.find("WO2026000966").get("actualTotalFee").getAsDouble(), 1e-9);
        waitFor(() -> !codes(list).contains("WO2026000966"));
    }

    @Test
    public void navigationNeedsAMapAppAndOpensIt() {
        MainActivity main = orderTab(2);
        RecyclerView list = list(main);
        click(list, 0, R.id.tvNavigation);
        assertEquals("您没有安装地图软件,暂时无法使用导航功能", toast());

        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        click(list, 0, R.id.tvNavigation);
        NavigationPop pop = find(main.findViewById(android.R.id.content), NavigationPop.class);
        pop.findViewById(R.id.gaode_item).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertTrue(map.getDataString(), map.getDataString().contains("dlat=30.268&dlon=120.188"));
    }
}
