/*
 * Robolectric tests for the main screen's workbench. They cover the grouped tiles and their
 * badges, opening a function from a tile, and adding a favourite in the manager screen that then
 * shows on the main screen. They also cover uploading the device position, and a shop tile whose
 * web page gives the session token only to the host it was opened for. The helpers texts, find and
 * tap search view trees depth first. Before each test, Workbench is reset and a login follows.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.TestBackend;
import backend.Workbench;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MainActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MineWorkbenchManagerActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderReportActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewActivity;
import user.UserInfo;

/** The workbench lists the server's functions by group with badges, opens them, and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {
    /**
     * Fetched once when the class loads, before any test's login runs.
     */
    private static final Backend backend = TestBackend.get();

    /** Logs in through the stand-in with the seeded user's password. */
    @Before
    public void login() throws Exception {
        // The reset comes before the login, so recorded tracks and favourites from an earlier test
        // are gone.
        Workbench.reset();
        TestBackend.login("13800000001", "123456");
    }

    public static List<String> texts(View view, List<String> out) {
        // Unlike the variant in SettlementsTest, isShown also needs every parent visible and
        // attached, so hidden or detached subtrees add nothing.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Children are visited in order, depth first, so the list follows tree order; the
            // first group heading therefore comes first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Returns the first shown view of the type in depth-first order, or null if there is none.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> shown(android.app.Activity a, int id) {
        // A missing id gives a null view, and texts then returns an empty list, because null fails
        // every instanceof test.
        return texts(a.findViewById(id), new ArrayList<>());
    }

    /** Taps the workbench tile of this name. */
    private static void tap(MainActivity main, String name) {
        View tile = main.findViewById(R.id.recycler_workbench);
        ArrayList<View> found = new ArrayList<>();
        // Text matching can hit a view whose text only contains the name. The first match is
        // taken, and an empty result throws on get(0).
        tile.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // Climbs from the matched text to the direct child of a RecyclerView, which is the tile
        // item that handles the click.
        for (tile = found.get(0); !(tile.getParent() instanceof RecyclerView); ) tile = (View) tile.getParent();
        tile.performClick();
    }

    @Test
    public void listsFunctionsByGroupWithBadgesAndFavourites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pull-to-refresh starts on an animation, so the clock runs too.
        waitFor(() -> {
            // Each poll advances the main looper by 20 ms so the refresh animation ends and the
            // loaded tiles appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shown(main, R.id.recycler_workbench).containsAll(List.of("工单统计", "5", "2", "3"));
        });
        List<String> groups = shown(main, R.id.recycler_workbench);
        assertEquals("服务工单", groups.get(0));
        assertTrue(groups.toString(), groups.containsAll(List.of("信息中心", "订单系统", "配件超市", "5", "2", "3",
                "工单报表", "工单结算", "奖惩单", "赚奖金", "数字电池", "智能车2.0", "产品超市")));
        tap(main, "工单报表");
        assertEquals(OrderReportActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ActivityController<MineWorkbenchManagerActivity> manager =
                Robolectric.buildActivity(MineWorkbenchManagerActivity.class).setup();
        RecyclerView all = manager.get().findViewById(R.id.recycler_all);
        waitFor(() -> all.getChildCount() > 0);
        // Position 1 in the full list is added to favourites; the wait below sees it as the only
        // item in the mine list.
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ((RecyclerView) manager.get().findViewById(R.id.recycler_mine)).getChildCount() == 1);
        // Adding the same function again must be refused with a toast and not added a second time.
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("不能重复添加", toast());
        // The main screen's favourites are checked only after the manager is torn down.
        manager.pause().stop().destroy();
        waitFor(() -> shown(main, R.id.recycler_mine).contains("工单调度"));
    }

    /** With location granted, the main screen uploads the stand-in's position. */
    @Test
    public void mainUploadsThePosition() {
        // Both location permissions are granted before the activity is built, so its location
        // request can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> Workbench.tracks.containsKey("13800000001"));
        JsonObject point = Workbench.tracks.get("13800000001").get(0);
        // Coordinates are compared within 1e-9, so only their exact seeded values pass.
        assertEquals(120.15515, point.get("longitude").getAsDouble(), 1e-9);
        assertEquals(30.27415, point.get("latitude").getAsDouble(), 1e-9);
    }

    /**
     * A shop tile opens the web page with the signed parameters from user/createCode; the page's bridge
     * hands the session token to that site only, not to another site the page moves on to.
     */
    @Test
    public void aShopTileOpensTheSignedPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shown(main, R.id.recycler_workbench).contains("配件超市");
        });
        tap(main, "配件超市");
        // peek leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String url = page.getStringExtra("url");
        // sign must be one or more word characters, and paramInfo must equal the logged-in user's
        // phone number.
        assertTrue(url, url.matches("https://shop\\.example/parts\\?sign=\\w+&paramInfo=13800000001"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        Object bridge = shadowOf(view).getJavascriptInterface("androidObject");
        Method fetchToken = bridge.getClass().getMethod("fetchToken");
        // The bridge class may not be public, and setAccessible lets the reflective call go
        // through anyway.
        fetchToken.setAccessible(true);
        // Calling onPageStarted directly acts as if the page moved on; a page on the shop's host
        // gets the token.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://shop.example/parts/cart", null);
        assertEquals(UserInfo.getToken(), fetchToken.invoke(bridge));
        // After the page moves to a different host, the bridge answers an empty string instead of
        // the token.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://news.example/today", null);
        assertEquals("", fetchToken.invoke(bridge));
    }
}
