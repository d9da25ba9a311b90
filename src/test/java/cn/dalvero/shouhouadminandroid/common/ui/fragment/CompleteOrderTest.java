package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import static backend.TestBackend.waitFor;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.click;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.codes;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.list;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabTest.orderTab;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.UserFragmentTest.shows;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import backend.Orders;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MainActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderDetailActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderInviteCommentActivity;
import cn.dalvero.shouhouadminandroid.utils.pop.QRCodePop;

/** Finished orders: the detail with its log, and the rating QR. */
@RunWith(RobolectricTestRunner.class)
public class CompleteOrderTest {

    @Before
    public void loggedIn() {
        new OrderTabTest().loggedIn();
    }

    @Test
    public void aFinishedOrderShowsItsDetailAndLog() {
        MainActivity main = orderTab(3);
        RecyclerView list = list(main);
        assertEquals("WO2026000977", codes(list).get(0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        waitFor(() -> shows(detail, "WO2026000977"));
        for (String text : new String[]{"已修复", "现金", "已派单给维修师傅张伟", "维修师傅张伟已接单",
                "维修师傅张伟已出发", "维修师傅张伟开始维修", "维修师傅张伟完工，处理结果：已修复"}) {
            assertTrue(text, shows(detail, text));
        }
    }

    @Test
    public void theInviteScreenShowsTheAmountPaid() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderInviteCommentActivity.class)
                .putExtra("code", "WO2026000977").putExtra("money", "77.0");
        OrderInviteCommentActivity invite = Robolectric.buildActivity(OrderInviteCommentActivity.class, open).setup().get();
        waitFor(() -> shows(invite, "已收款:   ￥77.0"));
    }

    @Test
    public void theRatingQrShowsAndATimedOutOneIsRefused() throws Exception {
        MainActivity main = orderTab(3);
        RecyclerView list = list(main);
        View content = main.findViewById(android.R.id.content);
        click(list, 0, R.id.btn_eva);
        waitFor(() -> find(content, QRCodePop.class) != null);
        Field url = QRCodePop.class.getDeclaredField("imageUrl");
        url.setAccessible(true);
        assertEquals("wxqrcode/WO2026000977.png", url.get(find(content, QRCodePop.class)));
        find(content, QRCodePop.class).dismiss();

        // The rating window closed after the list was loaded.
        Orders.find("WO2026000976").addProperty("canComment", "评价超时");
        click(list, 1, R.id.btn_eva);
        waitFor(() -> find(content, ConfirmPopupView.class) != null);
        assertTrue(shows(content, "该工单已超过邀请评价时间"));
    }
}
