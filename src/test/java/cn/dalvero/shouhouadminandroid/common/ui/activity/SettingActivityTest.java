/*
 * Robolectric tests of the settings screen, each starting from the shared `login()` helper. They
 * check the cache-size label before and after clearing, the link to message notifications, and the
 * confirmed logout. The logout test goes on through the splash screen to login, and then shows
 * that the dropped token is refused when it is reused. `next()` pops one started intent at a time,
 * so tests drain the queue before the tap they check.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.waitFor;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.UserFragmentTest.login;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.UserFragmentTest.shows;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.UserFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import cn.dalvero.shouhouadminandroid.R;
import user.UserInfo;

/** Settings' cache and WeChat-notice flag, logging out, and a token the server dropped. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity settings;

    @Before
    public void loggedIn() {
        login();
    }

    private void open() {
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private Intent next() {
        // Returns null once no started intent is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void clearingTheCacheResetsItsSize() throws Exception {
        // A 4096-byte file in the cache directory shows as 4096 / 1024 = 4.0KB.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img").toPath(), new byte[4096]);
        open();
        TextView size = settings.findViewById(R.id.tv_setting_clear_cache);
        assertEquals("4.0KB", size.getText().toString());
        waitFor(() -> shows(settings, "已开启"));
        size.performClick();
        // Two seconds of looper time let the clearing finish before the label is read again.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("0.0KB", size.getText().toString());
    }

    @Test
    public void tappingMessageNotificationOpensItsSettings() {
        open();
        // Drops intents queued while opening, so the next one comes from the tap.
        while (next() != null) { }
        tap(settings, "消息通知");
        Intent intent = next();
        assertEquals(MessageNotificationActivity.class.getName(), intent.getComponent().getClassName());
        // notifications are on in the test's Android state, and the screen says so
        assertEquals(true, shows(Robolectric.buildActivity(MessageNotificationActivity.class, intent).setup().get(), "已开启"));
    }

    @Test
    public void confirmedLogoutClearsBothLoginsAndTheNextStartOpensLogin() {
        String token = UserInfo.getToken();
        open();
        settings.findViewById(R.id.btn_logout).performClick();
        // The confirm dialog's right button carries out the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        waitFor(() -> !UserInfo.isLogin());
        assertEquals("", UserInfo.getToken());
        // The first intent after logout is the restart; the loop below drops any others.
        Intent restart = next();
        while (next() != null) { }
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        // The splash screen, now without a login, opens the login screen within a second of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // A request with the dropped token is refused and opens the login screen.
        UserInfo.setToken(token);
        UserInfo.setLoggedIn(true);
        // Opening settings makes a request with that token; the server refuses it, so the app logs
        // out and opens login.
        open();
        waitFor(() -> !UserInfo.isLogin());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
