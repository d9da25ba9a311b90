/*
 * Drives the dispatch screen under Robolectric against the in-process test backend. Before each
 * test a dispatcher logs in and two orders are seeded through the backend's HTTP API: one with no
 * repairer and one given to repairer 1001. The tests then open DispatchOrderActivity and cover its
 * two pager pages, the search box, assigning on the map, closing with a result, refused
 * re-assignment and the permission check. The helpers follow one pattern: step the main looper in
 * small slices inside until() until the UI matches the server, then find rows by the text they
 * show.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.toast;
import static cn.dalvero.shouhouadminandroid.common.ui.activity.CreateOrderTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Orders;
import backend.TestBackend;
import backend.Workbench;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import user.UserInfo;

/** The dispatcher's lists of orders waiting and dispatched, assigning one on the map, closing one. */
@RunWith(RobolectricTestRunner.class)
public class DispatchOrderTest {
    /**
     * Shared by all tests; call() appends API paths to its baseUrl().
     */
    private static final Backend backend = TestBackend.get();
    /**
     * Code of the order submitted with an empty repairer id, which is expected on page 0 (待调度).
     */
    private String waiting;
    /**
     * Code of the order submitted with repairer id 1001, which is expected on page 1 (已调度).
     */
    private String dispatched;

    /** As the dispatcher, one order waiting for a repairer and one given to 张伟. */
    @Before
    public void twoOrders() throws IOException {
        // Workbench and Orders hold static state that outlives a test, so both are cleared first;
        // otherwise rows() would also count orders left by earlier tests.
        Workbench.reset();
        Orders.all.clear();
        // Must come before submit(), because call() sends UserInfo.getToken() as the bearer token.
        CreateOrderTest.login("13800000002", "1002", "陈静", "S01", "城东维修店");
        waiting = submit("王五", "");
        dispatched = submit("赵六", "1001");
    }

    /** Leaves the order store as seeded for the tests that follow. */
    @After
    public void reseed() {
        Orders.reset(backend);
    }

    /** Creates an order through workorder/submit2 and answers its code. */
    static String submit(String customer, String repairerId) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("userName", customer);
        body.addProperty("cellPhone", "13912345678");
        body.addProperty("serviceType", "维修");
        body.addProperty("orderType", "道路救援");
        body.addProperty("bikeFault", "电池不充电");
        body.addProperty("address", "浙江省杭州市西湖区文三路1号");
        body.addProperty("latitude", 30.27415);
        body.addProperty("longitude", 120.15515);
        body.addProperty("province", "浙江省");
        body.addProperty("city", "杭州市");
        body.addProperty("county", "西湖区");
        body.addProperty("repairerId", repairerId);
        // The assertion message is the whole reply, so a refused submit shows the server's answer.
        JsonObject reply = call("workorder/submit2", body);
        assertTrue(reply.toString(), reply.get("ok").getAsBoolean());
        // The code is read from index 0 of the shared store rather than from the reply, so this
        // relies on the newest order being first in Orders.all.
        return Orders.all.get(0).get("orderCode").getAsString();
    }

    /**
     * Makes a blocking request to the test backend as the logged-in user and parses the reply as a
     * JSON object; a reply that is not an object throws.
     */
    static JsonObject call(String path, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .header("Authorization", "Bearer " + UserInfo.getToken());
        // Request.Builder defaults to GET, so a null body gives a GET and any other body a JSON
        // POST.
        if (body != null) request.post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        // A new OkHttpClient is built per call, and execute() blocks the test thread until the
        // reply arrives.
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** The list on the page (0 待调度, 1 已调度), once the page is shown. */
    static RecyclerView page(DispatchOrderActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Passing false skips the smooth scroll, so no animation has to be idled through before
        // the page's fragment is created.
        pager.setCurrentItem(position, false);
        // FragmentStateAdapter tags each page's fragment "f" + its item id (the position).
        until(() -> {
            // Each poll advances the main looper by 20 ms so that pending fragment transactions
            // and the page's load can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            // The fragment alone is not enough; its view must also exist before findViewById can
            // be used on it.
            return f != null && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView().findViewById(R.id.recycler_task);
    }

    /** Runs the clock until the list shows this text (or, with present false, until it doesn't). */
    static void waitShown(View view, String text, boolean present) {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // texts() collects every text under the view, and comparing with present lets the same
            // loop wait for text to appear or to disappear.
            return WorkbenchTest.texts(view, new ArrayList<>()).contains(text) == present;
        });
    }

    /** The row of the list that shows this order code. */
    static View row(RecyclerView list, String code) {
        // Only attached children are scanned, so a row scrolled out of view is reported as not
        // listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (WorkbenchTest.texts(list.getChildAt(i), new ArrayList<>()).contains(code)) return list.getChildAt(i);
        }
        throw new AssertionError(code + " not listed");
    }

    /** The orders a list holds (its adapter also counts the load-more footer). */
    static int rows(RecyclerView list) {
        // getData() counts orders only; getItemCount() would also include the footer.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static void tap(MapView map, LatLng at) {
        // Converts the coordinate to a screen pixel through the map's projection, so the tap lands
        // where that point is drawn.
        Point p = map.getMap().getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        // Both events share downTime now, and the up comes 50 ms after the down at the same pixel,
        // which forms a single tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    @Test
    public void theListsShowTheOrdersWaitingAndDispatched() {
        // setup() takes the activity through create, start and resume, so the pager exists before
        // page() is called.
        DispatchOrderActivity activity = Robolectric.buildActivity(DispatchOrderActivity.class).setup().get();
        RecyclerView need = page(activity, 0);
        waitShown(need, waiting, true);
        // Exactly one order on each page shows that the waiting order and the dispatched order are
        // split between the two lists.
        assertEquals(1, rows(need));
        RecyclerView have = page(activity, 1);
        waitShown(have, dispatched, true);
        assertEquals(1, rows(have));
        // The dispatched row shows the name of the repairer it was given to.
        assertTrue(WorkbenchTest.texts(row(have, dispatched), new ArrayList<>()).contains("张伟"));

        // The search box filters the page shown by customer, phone, code or address.
        ((android.widget.EditText) activity.findViewById(R.id.searchInput)).setText("王五");
        // The filter acts on the page shown (page 1), so searching for the waiting order's
        // customer removes the dispatched order from it.
        waitShown(have, dispatched, false);
        // Keeps page 0's live data list and its current first element, so the wait below can tell
        // when that page's reload has replaced the item.
        List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) need.getAdapter()).getData();
        Object before = shown.get(0);
        page(activity, 0);
        // Back on 待调度 the page reloads with its own (empty) keyword; that reply lands before the search.
        until(() -> shown.get(0) != before);
        ((android.widget.EditText) activity.findViewById(R.id.searchInput)).setText("赵六");
        // On page 0, searching for the dispatched order's customer must now hide the waiting
        // order.
        waitShown(need, waiting, false);
    }

    @Test
    public void assigningAnOrderOnTheMapMovesItToDispatchedWithALogEntry() {
        DispatchOrderActivity activity = Robolectric.buildActivity(DispatchOrderActivity.class).setup().get();
        RecyclerView need = page(activity, 0);
        waitShown(need, waiting, true);
        // The send button on the waiting row starts the map screen; getNextStartedActivity takes
        // that intent off the application's list of started activities.
        row(need, waiting).findViewById(R.id.tv_send_order).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapSendOrderActivity.class.getName(), intent.getComponent().getClassName());

        // Reusing the captured intent gives the map screen the same extras the list sent.
        MapSendOrderActivity map = Robolectric.buildActivity(MapSendOrderActivity.class, intent).setup().get();
        MapView mapView = map.findViewById(R.id.mapView);
        // Taps where 李强 stands until his marker is there (the repairers arrive from the server).
        until(() -> {
            // The tap is sent only once the map has been laid out with a width, and it is repeated
            // on every poll because taps made before the repairers' markers arrive find nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (mapView.getWidth() > 0) tap(mapView, new LatLng(30.276, 120.141));
            return CreateOrderTest.popupText(map, "派单给李强") != null;
        });
        // clickText() needs an exact match, so it clicks the button labelled 派单 and not the popup
        // line that begins with it.
        clickText(map, "派单");
        // Waiting for the map screen to finish makes sure the assignment has gone through before
        // the store is read.
        until(map::isFinishing);

        JsonObject order = Orders.find(waiting);
        assertEquals("已派单", order.get("orderStatus").getAsString());
        // 1003 is the id of the repairer whose marker stands at the tapped point.
        assertEquals("1003", order.get("repairerId").getAsString());
        JsonArray log = order.getAsJsonArray("orderLogBOList");
        // The last log entry is the new one; its operator must be the dispatcher who logged in
        // during setup.
        JsonObject last = log.get(log.size() - 1).getAsJsonObject();
        assertEquals("派单", last.get("operation").getAsString());
        assertEquals("陈静", last.get("operator").getAsString());

        // 已调度 now lists it (searched by its customer), and its record shows the assignment.
        RecyclerView have = page(activity, 1);
        ((android.widget.EditText) activity.findViewById(R.id.searchInput)).setText("王五");
        waitShown(have, waiting, true);
        // Tapping the status area opens the order's record popup, which must now include the
        // assignment line.
        row(have, waiting).findViewById(R.id.item_not_dispatch_order_llc_status).performClick();
        until(() -> CreateOrderTest.popupText(activity, "派单给李强") != null);
    }

    @Test
    public void closingAnOrderWithAResultRemovesIt() {
        DispatchOrderActivity activity = Robolectric.buildActivity(DispatchOrderActivity.class).setup().get();
        RecyclerView need = page(activity, 0);
        waitShown(need, waiting, true);
        // The complete button opens a list of results; the wait lasts until the customer-cancel
        // option is shown.
        row(need, waiting).findViewById(R.id.btn_order_dispatch_complete).performClick();
        until(() -> CreateOrderTest.popupText(activity, "客户取消") != null);
        activity.findViewById(R.id.tv_sure).performClick();
        // The toast is read at once, without waiting, so the refusal to confirm with nothing
        // chosen is shown synchronously.
        assertEquals("请选择处理结果", toast());
        CreateOrderTest.clickItem(activity, "客户取消");
        activity.findViewById(R.id.tv_sure).performClick();
        // The row leaves page 0 once the server accepts the close; the store then holds status 已完成
        // and the chosen result.
        until(() -> rows(need) == 0);

        JsonObject order = Orders.find(waiting);
        assertEquals("已完成", order.get("orderStatus").getAsString());
        assertEquals("客户取消", order.get("repairResult").getAsString());
    }

    /** Re-assigning from 已调度 offers the repairers of the order's city; the one it has is refused. */
    @Test
    public void reassigningToTheSameRepairerIsRefused() {
        DispatchOrderActivity activity = Robolectric.buildActivity(DispatchOrderActivity.class).setup().get();
        RecyclerView have = page(activity, 1);
        waitShown(have, dispatched, true);
        // The transfer button lists the city's repairers; each item begins with a name followed by
        // a full-width parenthesis, which is what the match uses.
        row(have, dispatched).findViewById(R.id.item_not_dispatch_order_btn_transfer_to_repair_order).performClick();
        until(() -> CreateOrderTest.popupText(activity, "张伟（") != null);
        CreateOrderTest.clickItem(activity, "张伟（");
        activity.findViewById(R.id.tv_sure).performClick();
        until(() -> "该工单已派给张伟".equals(toast()));
        // After the refusal the order still belongs to repairer 1001.
        assertEquals("1001", Orders.find(dispatched).get("repairerId").getAsString());
    }

    /** A user without the dispatch permission gets no dispatch lists. */
    @Test
    public void aRepairerMayNotDispatch() throws IOException {
        // Replaces the dispatcher's session from setup with a repairer's, whose token lacks the
        // dispatch permission.
        CreateOrderTest.login("13800000001", "1001", "张伟", "S01", "城东维修店");
        // The activity is not kept; the refusal toast is the only thing checked.
        Robolectric.buildActivity(DispatchOrderActivity.class).setup();
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return "您没有派单权限".equals(toast());
        });
    }

    /**
     * findViewsWithText matches substrings, so only a shown view whose full text equals the
     * argument is clicked; each match is cast to TextView, and an AssertionError is thrown if none
     * fits.
     */
    static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError(text + " not shown");
    }
}
