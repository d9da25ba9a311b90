/*
 * Tests order creation from the main screen's add button through to the backend's order store. The
 * form that opens depends on the logged-in user: a repairer gets RepairCreateOrderActivity and a
 * dispatcher gets ServiceCreateOrderActivity. Forms load their choices asynchronously and lay out
 * popups on frames, so every wait goes through until(), which advances the main looper's clock in
 * 20 ms steps. Results are read back from Orders.all, and through Pending from the server's own
 * query as the assigned repairer sees it. Each test clears the store before it runs and re-seeds
 * it afterwards.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.ArrayList;
import java.util.List;

import app.binding.RepairCreateOrderBinding;
import app.binding.ServiceCreateOrderBinding;
import backend.Backend;
import backend.Orders;
import backend.TestBackend;
import backend.Workbench;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ReceiveOrderFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import user.UserInfo;

/** The create-order button opens the form the server's permissions allow, and its order reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {
    private static final Backend backend = TestBackend.get();

    @Before
    public void reset() {
        // Location permissions are granted so the forms' location lookups run without a permission
        // request.
        Workbench.reset();
        Orders.all.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Leaves the order store as seeded for the tests that follow. */
    @After
    public void reseed() {
        // Being an @After method, this runs even when a test fails, so other classes' order tests
        // find the seeded data.
        Orders.reset(backend);
    }

    /** Runs the main looper and its clock (bindings rebind and popups lay out on frames) until the condition holds. */
    static void until(BooleanSupplier done) {
        waitFor(() -> {
            // Without advancing the clock, work posted with a delay or for the next frame would
            // never run while waitFor polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** Logs in as the captcha login does (it keeps the user's id, names and store). */
    static void login(String phone, String userId, String realName, String storeId, String storeName) {
        // The store name set here is what the repair form shows as its shop label.
        TestBackend.login(phone, "123456");
        UserInfo.setUserId(userId);
        UserInfo.setUserName(realName);
        UserInfo.setRealName(realName);
        UserInfo.setStoreId(storeId);
        UserInfo.setStoreName(storeName);
    }

    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B binding(Activity activity) {
        // The content view's first child is the inflated layout root, and DataBindingUtil returns
        // its binding. The caller's variable type picks B, unchecked.
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The create-order button on the main screen, and the form it opens. */
    static Intent openedForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Consumes whatever MainActivity started while being created, so the next started activity
        // is the one the add button opens.
        shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.aib_add).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    static List<String> shown(View view) {
        return WorkbenchTest.texts(view, new ArrayList<>());
    }

    /** The popup view holding this text (popups are added to the activity's content view). */
    static View popupText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only a shown match counts, because a closed popup or a hidden page can still hold the
        // same text.
        for (View v : found) if (v.isShown()) return v;
        return null;
    }

    /** Clicks the list row (a popup's choice) that shows this text. */
    static void clickItem(Activity activity, String text) {
        // The loop climbs to the item view directly under the RecyclerView. A text that is not
        // shown gives null here and ends in a NullPointerException.
        View v = popupText(activity, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The clickable row a form's label sits in. */
    static View row(View label) {
        // In these forms the clickable row is the label's grandparent.
        return (View) label.getParent().getParent();
    }

    static void clickRow(RecyclerView list, int position) {
        // A holder exists only once the list has laid out that position, so the click waits for
        // it.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aRepairerCreatesAnOrderForHimselfThatWaitsToBeTaken() throws Exception {
        login("13800000001", "1001", "张伟", "S01", "城东维修店");
        Intent form = openedForm();
        assertEquals(RepairCreateOrderActivity.class.getName(), form.getComponent().getClassName());

        RepairCreateOrderActivity activity = Robolectric.buildActivity(RepairCreateOrderActivity.class, form).setup().get();
        RepairCreateOrderBinding b = binding(activity);
        // Three radio buttons, four list rows and a filled address label show that the form's
        // choices and its location lookup have all arrived.
        until(() -> b.groupFirst.getChildCount() == 3 && b.recyclerView.getChildCount() == 4
                && b.labelFirst.getText().length() > 0);
        assertEquals("浙江省杭州市西湖区文三路1号", b.labelFirst.getText().toString());
        assertEquals("城东维修店", b.labelSecond.getText().toString());

        b.inputFirst.setText("13912345678");
        // Entering the customer's phone fills the name with 尾号 plus the last four digits, so
        // 13912345678 gives 尾号5678.
        until(() -> "尾号5678".equals(b.inputSecond.getText().toString()));
        // These three choices produce the fault, service type and order type asserted on the
        // stored order.
        clickRow(b.recyclerView, 2);
        b.groupFirst.getChildAt(1).performClick();
        b.radioButtonFirst.performClick();
        assertEquals(View.VISIBLE, b.content.getVisibility());
        b.labelThird.performClick();
        until(() -> popupText(activity, "后天") != null);
        popupText(activity, "后天").performClick();
        activity.findViewById(R.id.sure).performClick();
        // getDateString(2) is the 后天 choice. With no slot picked, the label shows 08:00-10:00,
        // which becomes reserveTime1 and reserveTime2.
        String day = app.util.DateUtils.getDateString(2);
        until(() -> (day + " 08:00-10:00").equals(b.labelThird.getText().toString()));

        WorkbenchTest.find(b.getRoot(), AppCompatButton.class).performClick();
        until(activity::isFinishing);
        assertEquals("提交成功", toast());

        // Orders.all was cleared in reset, so index 0 is the order just created.
        JsonObject order = Orders.all.get(0);
        assertEquals("已派单", order.get("orderStatus").getAsString());
        assertEquals("13800000001", order.get("repairerPhone").getAsString());
        assertEquals("尾号5678", order.get("userName").getAsString());
        assertEquals("轮胎漏气", order.get("bikeFault").getAsString());
        assertEquals("保养", order.get("serviceType").getAsString());
        assertEquals("预约上门", order.get("orderType").getAsString());
        assertEquals(day + " 08:00:00", order.get("reserveTime1").getAsString());
        assertEquals(day + " 10:00:00", order.get("reserveTime2").getAsString());
        assertEquals(30.27415, order.get("latitude").getAsDouble(), 1e-9);
        // Pending logs in as the repairer over HTTP, which shows the server lists the order for
        // him and not only that it was stored.
        assertTrue(Pending.codes("13800000001").contains(order.get("orderCode").getAsString()));

        // The order tab's 待接单 list shows it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        RecyclerView[] pending = new RecyclerView[1];
        // The receive-order fragment exists only after the pager shows its page, so the lookup
        // repeats inside the wait until its list has rows.
        until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReceiveOrderFragment && f.getView() != null) pending[0] = workOrders(f.getView());
            }
            return pending[0] != null && pending[0].getChildCount() > 0;
        });
        assertEquals(order.get("orderCode").getAsString(),
                ((WorkOrderBean) ((WorkOrderAdapter) pending[0].getAdapter()).getData().get(0)).getOrderCode());
    }

    static RecyclerView workOrders(View view) {
        // Searches depth first for the first RecyclerView whose adapter is a WorkOrderAdapter;
        // returns null when the tree has none.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WorkOrderAdapter) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = workOrders(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void anEmptyRequiredFieldShowsItsMessage() {
        login("13800000001", "1001", "张伟", "S01", "城东维修店");
        RepairCreateOrderActivity activity = Robolectric.buildActivity(RepairCreateOrderActivity.class).setup().get();
        RepairCreateOrderBinding b = binding(activity);
        until(() -> b.groupFirst.getChildCount() == 3 && b.labelFirst.getText().length() > 0);
        View submit = WorkbenchTest.find(b.getRoot(), AppCompatButton.class);
        submit.performClick();
        // Validation runs in a fixed order (name, phone, then reservation time), and each click
        // reports only the first empty field.
        assertEquals("用户名称不能为空", toast());
        b.inputSecond.setText("李四");
        submit.performClick();
        assertEquals("用户手机号不能为空", toast());
        b.inputFirst.setText("13912345678");
        b.radioButtonFirst.performClick();
        submit.performClick();
        assertEquals("预约时间不能为空", toast());
        // The server checks what the form doesn't: a phone number of the wrong shape.
        b.inputFirst.setText("139");
        // With radioButtonThird chosen the form asks for no reservation time. The submit therefore
        // reaches the server, which rejects the three-digit phone.
        b.radioButtonThird.performClick();
        submit.performClick();
        until(() -> "用户手机号格式不正确".equals(toast()));
        assertTrue(Orders.all.isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aDispatcherPicksAShopAndOneOfItsRepairers() throws IOException {
        login("13800000002", "1002", "陈静", "S01", "城东维修店");
        Intent form = openedForm();
        assertEquals(ServiceCreateOrderActivity.class.getName(), form.getComponent().getClassName());

        ServiceCreateOrderActivity activity = Robolectric.buildActivity(ServiceCreateOrderActivity.class, form).setup().get();
        ServiceCreateOrderBinding b = binding(activity);
        until(() -> b.groupA.getChildCount() == 3 && b.recyclerView.getChildCount() == 4
                && b.labelA.getText().length() > 0);
        b.tvCustomMobile.setText("13912345678");
        clickRow(b.recyclerView, 1);
        View submit = WorkbenchTest.find(b.getRoot(), AppCompatButton.class);
        submit.performClick();
        // The shop is required here; in the later test radioB hides the shop row and the submit
        // goes through without one.
        assertEquals("请选择门店", toast());

        // The shop row lists the server's stores; pick the second.
        row(b.labelB).performClick();
        until(() -> popupText(activity, "城西维修店") != null);
        clickItem(activity, "城西维修店");
        activity.findViewById(R.id.tv_sure).performClick();
        until(() -> "城西维修店".equals(b.labelB.getText().toString()));

        // The repairer row lists the repairers near here; of that shop only 李强.
        row(b.labelC).performClick();
        until(() -> popupText(activity, "李强") != null);
        // 张伟 belongs to shop S01, so after 城西维修店 is picked only that shop's repairer 李强 is
        // offered.
        assertEquals(null, popupText(activity, "张伟"));
        clickItem(activity, "李强");
        activity.findViewById(R.id.fragment_bottom_choose_confirm_dispatch).performClick();
        until(() -> "李强".equals(b.labelC.getText().toString()));

        submit.performClick();
        until(activity::isFinishing);
        JsonObject order = Orders.all.get(0);
        assertEquals("已派单", order.get("orderStatus").getAsString());
        // 李强 is repairer 1003 with phone 13800000003 in shop S02, the second store listed.
        assertEquals("1003", order.get("repairerId").getAsString());
        assertEquals("13800000003", order.get("repairerPhone").getAsString());
        assertEquals("S02", order.get("relatedStoreId").getAsString());
        assertEquals("到店维修", order.get("orderType").getAsString());
        assertEquals("刹车失灵", order.get("bikeFault").getAsString());
        assertEquals("西湖区", order.get("county").getAsString());
        assertTrue(Pending.codes("13800000003").contains(order.get("orderCode").getAsString()));
    }

    /** Without a shop the dispatcher sees every repairer, nearest first; a road rescue order may go to none. */
    @Test
    public void withoutAShopTheNearestRepairersComeFirstAndAnOrderMayWaitForDispatch() {
        login("13800000002", "1002", "陈静", "S01", "城东维修店");
        ServiceCreateOrderActivity activity = Robolectric.buildActivity(ServiceCreateOrderActivity.class).setup().get();
        ServiceCreateOrderBinding b = binding(activity);
        until(() -> b.groupA.getChildCount() == 3 && b.labelA.getText().length() > 0);
        // radioB picks road rescue, which hides the shop row, so the repairer list is not filtered
        // by shop.
        b.radioB.performClick();
        until(() -> row(b.labelB).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(b.labelB).getVisibility());
        row(b.labelC).performClick();
        until(() -> popupText(activity, "李强") != null);
        String rows = shown(activity.findViewById(R.id.recyclerView)).toString();
        // Each row shows name, pending order count and distance. 李强 before 张伟 checks the
        // nearest-first order without fixing the distances.
        assertTrue(rows, rows.matches("\\[李强（0单 [0-9.]+km）, 张伟（0单 [0-9.]+km）]"));
        activity.findViewById(R.id.fragment_bottom_choose_cancel_dispatch).performClick();

        // The address row opens the map; the place it picks comes back as the order's address.
        row(b.labelA).performClick();
        // The address row starts the map picker, which is read from the application's started
        // activities.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapSelectPlaceActivity.class.getName(), pick.getComponent().getClassName());
        MapSelectPlaceActivity map = Robolectric.buildActivity(MapSelectPlaceActivity.class, pick).setup().get();
        RecyclerView tips = map.findViewById(R.id.recyclerView);
        until(() -> tips.getChildCount() > 0);
        // The locate button picks the current position and finishes the map screen, handing the
        // place back to the form.
        map.findViewById(R.id.iv_location).performClick();
        until(map::isFinishing);
        // The returned address begins with the region followed by an opening bracket.
        until(() -> b.labelA.getText().toString().startsWith("浙江省杭州市西湖区("));
        String place = b.labelA.getText().toString();

        b.tvCustomMobile.setText("13912345678");
        WorkbenchTest.find(b.getRoot(), AppCompatButton.class).performClick();
        until(activity::isFinishing);
        JsonObject order = Orders.all.get(0);
        // With no repairer chosen, the order is stored as 待派单 with an empty repairerId instead of
        // being assigned.
        assertEquals("待派单", order.get("orderStatus").getAsString());
        assertEquals(place, order.get("address").getAsString());
        assertEquals("道路救援", order.get("orderType").getAsString());
        assertEquals("", order.get("repairerId").getAsString());
    }

    /** The order codes the server lists in this repairer's 待接单 (workorder/query of 已派单), logged in as him. */
    static class Pending {
        /**
         * Uses its own OkHttpClient, so the app's stored token is left as it is. It logs in as the
         * phone with the seeded password, then queries page 1 (20 per page) of 已派单 orders with
         * that token as a bearer header, keeping only the orderCode values.
         */
        static List<String> codes(String phone) throws IOException {
            OkHttpClient http = new OkHttpClient();
            String login = http.newCall(new Request.Builder().url(backend.baseUrl() + "user/login")
                    .post(RequestBody.create("{\"cellPhone\":\"" + phone + "\",\"password\":\"123456\"}",
                            MediaType.get("application/json"))).build()).execute().body().string();
            String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            String reply = http.newCall(new Request.Builder().header("Authorization", "Bearer " + token)
                    .url(backend.baseUrl() + "workorder/query?orderStatus=已派单&currentPage=1&pageSize=20").build())
                    .execute().body().string();
            List<String> codes = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("data")) {
                codes.add(e.getAsJsonObject().get("orderCode").getAsString());
            }
            return codes;
        }
    }
}
