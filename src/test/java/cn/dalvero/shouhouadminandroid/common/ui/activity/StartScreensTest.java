/*
 * Launches SplashActivity with consent already stored and checks where it navigates. It goes to
 * LoginActivity with no login, or to MainActivity when a token and the logged-in flag are stored.
 * The main-screen test then checks the four-page pager and the four-item bottom menu. After
 * switching to page 1, it finds the order page's CommonTabLayout through a depth-first search of
 * the visible views.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.prefs.PrivacyPolicyStore;
import user.UserInfo;
import cn.dalvero.shouhouadminandroid.R;

/** Later launches skip the dialog and go to login, or to the main screen with a stored login. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void firstStart() {
        // The preference helper keeps its store across tests; start each from a fresh install.
        PrivacyPolicyStore.setPrivacyAgreed(false);
        UserInfo.clear();
    }

    static {
        // The app's base URL is set once per JVM, so every test class points it at the one stand-in.
        backend.TestBackend.get();
    }

    /**
     * Pre-order depth-first search that returns the first view of the type that isShown, so views
     * on hidden pages are skipped. It returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Intent launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash run the navigation it posted.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void laterLaunchSkipsTheDialogAndOpensLogin() {
        PrivacyPolicyStore.setPrivacyAgreed(true);
        Intent next = launchSplash();
        // With consent stored, no privacy dialog is ever built, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building LoginActivity from the intent shows that it starts without throwing.
        assertNotNull(Robolectric.buildActivity(LoginActivity.class, next).setup().get());
    }

    @Test
    public void storedLoginOpensTheMainScreen() {
        PrivacyPolicyStore.setPrivacyAgreed(true);
        UserInfo.setToken("t");
        UserInfo.setLoggedIn(true);
        Intent next = launchSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNotNull(main);
        // The bottom tabs, and the order tab with its four lists' tabs.
        ViewPager2 pager = main.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getItemCount());
        BottomNavigationView tabs = main.findViewById(R.id.bn_main);
        assertEquals(4, tabs.getMenu().size());

        // Switches to the order page without smooth scrolling, then idles so its fragment is
        // created and shown before the search.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        CommonTabLayout orderLists = find(main.getWindow().getDecorView(), CommonTabLayout.class);
        // The order page has four list tabs, and the first is 待接单.
        assertEquals(4, orderLists.getTabCount());
        assertEquals("待接单", orderLists.getTitleView(0).getText().toString());
    }
}
