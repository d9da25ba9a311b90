/*
 * Checks the "me" tab, the user info screen and the dealer contacts screen against what the
 * backend serves for a user logged in through the real login screen. login runs before each test.
 * shows and shown search the view tree for a visible text, and tap turns a found text into a real
 * touch at its centre, so hit-testing picks the receiver. Tests that expect a new activity first
 * drain Robolectric's queue of started activities, so the next one read comes from the tap.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.prefs.PrivacyPolicyStore;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.ui.activity.BusinessDockActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.LoginActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MainActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.UserInfoActivity;
import user.UserInfo;

/** The "me" tab, the profile and the dealer's contacts, from a login at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    static {
        // Touches TestBackend when the class is loaded, before the login in @Before sends any
        // request.
        TestBackend.get();
    }

    /** Logs the seeded user in by password on the login screen. */
    public static void login() {
        PrivacyPolicyStore.setPrivacyAgreed(true);
        // Clearing first makes the final waitFor wait for this login instead of passing on one
        // left by an earlier test.
        UserInfo.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewGroup form = login.findViewById(R.id.radioGroup_);
        // The form is read by child position: child 0 takes the phone, the third child of the
        // second child takes the code, and the third child submits, so reordering the layout
        // breaks these lookups.
        ViewGroup codeRow = (ViewGroup) form.getChildAt(1);
        // The fourth child is tapped before the fields are filled.
        form.getChildAt(3).performClick();
        ((TextView) form.getChildAt(0)).setText("13800000001");
        ((TextView) codeRow.getChildAt(2)).setText("123456");
        form.getChildAt(2).performClick();
        waitFor(UserInfo::isLogin);
    }

    /** Whether a shown view under root has this text. */
    public static boolean shows(View root, String text) {
        // True only for a shown view whose whole text matches, so a hidden view or a partial match
        // does not count.
        return shown(root, text) != null;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The shown view under root that has this text, or null. */
    private static View shown(View root, String text) {
        // isShown needs the view and every ancestor visible and attached, so views on hidden pages
        // are skipped.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        // The search is depth-first in child order, so the first match wins, and a text repeated
        // in every row resolves to the earliest row.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps the middle of the shown text as a finger does: the touch goes to whatever is drawn there. It comes a
     * second later, once a refresh layout has ended its animation (it drops a touch that comes during one).
     */
    public static void tap(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The text must be shown, or there is no view to measure.
        View view = shown(activity.getWindow().getDecorView(), text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // These are window coordinates of the centre: a view at (100, 200) that is 80 by 40 gives
        // x = 140, y = 220.
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The events go to the decor view, not the found view, so the touch reaches whatever lies
        // on top at that point.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same position, a short press with no
        // movement, which is read as a click.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the queued work, so the click's effects, such as a started activity, are visible on
        // return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void loggedIn() {
        login();
    }

    private MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        // Gives the page's requests a second to be answered and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return main;
    }

    @Test
    public void theMeTabShowsTheServersProfile() {
        MainActivity main = meTab();
        waitFor(() -> shows(main, "综合满意度:96%"));
        // name and phone come in their own reply (user/fetch)
        waitFor(() -> shows(main, "张伟") && shows(main, "13800000001"));
        // Checked without waiting, once the other replies have been seen.
        assertEquals(true, shows(main, "月度满意度:-"));
    }

    @Test
    public void tappingTheProfileOpensUserInfo() {
        MainActivity main = meTab();
        // Empties the queue of started activities, so the intent read after the tap is the one it
        // started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        tap(main, "13800000001");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If the tap started nothing, next is null and this line fails.
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userInfoShowsTheProfile() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> shows(info, "城东维修店"));
        // Each text is passed as the assertion message, so a failure names the missing one.
        for (String text : new String[]{"张伟", "D01", "到店维修", "08:00 - 18:00", "城东区", "D01-1"}) {
            assertEquals(text, true, shows(info, text));
        }
    }

    @Test
    public void businessListsTheDealersContactsAndDialsOne() {
        // The dealer code picks which seeded contacts the screen asks for.
        Intent intent = new Intent().putExtra("dealercode", "D01");
        BusinessDockActivity dock = Robolectric.buildActivity(BusinessDockActivity.class, intent).setup().get();
        // Two seconds let the screen load before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitFor(() -> shows(dock, "李娜"));
        assertEquals(true, shows(dock, "王强"));
        assertEquals(true, shows(dock, "13900000003"));
        // a tap on the first contact's 拨打 dials them
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // tap finds the first shown "拨打" in depth-first order, which is the first contact's
        // button.
        tap(dock, "拨打");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number as a tel: URI and does not place the call.
        assertEquals("tel:13900000002", dial.getDataString());
    }
}
