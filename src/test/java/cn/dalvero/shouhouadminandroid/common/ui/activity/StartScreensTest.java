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

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.prefs.PrivacyPolicyStore;
import user.UserInfo;
import cn.dalvero.shouhouadminandroid.R;

/** J1: later launches skip the dialog and go to login, or to the main screen with a stored login. */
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

    private Intent launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void laterLaunchSkipsTheDialogAndOpensLogin() {
        PrivacyPolicyStore.setPrivacyAgreed(true);
        Intent next = launchSplash();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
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
    }
}
