/*
 * Drives SplashActivity under Robolectric from a fresh-install state: each test clears the consent
 * flag and user info, builds the activity, and acts on the consent dialog it shows. One test
 * presses the dialog's right button, waits for consent to be stored, and checks that LoginActivity
 * is started next. The other presses the left button with exits intercepted, and checks that the
 * activity finishes and consent stays unset.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.prefs.PrivacyPolicyStore;
import user.UserInfo;
import cn.dalvero.shouhouadminandroid.R;

/** The first launch asks for the privacy consent; agreeing keeps it and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void firstStart() {
        // The preference helper keeps its store across tests; start each from a fresh install.
        PrivacyPolicyStore.setPrivacyAgreed(false);
        // User info is cleared too, so a login left by another test cannot send the splash
        // somewhere other than login.
        UserInfo.clear();
    }

    @Test
    public void firstLaunchShowsThePrivacyDialogAndAgreeingOpensLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rightButton).performClick();
        // Polls the stored flag every 100 ms, up to 50 times (about 5 s). If it never flips, the
        // loop simply ends and the assertTrue below reports the failure.
        for (int i = 0; i < 50 && !PrivacyPolicyStore.isPrivacyAgreed(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500);
        // Advancing the paused main looper by a second runs any navigation the splash posted after
        // consent, so the started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertTrue(PrivacyPolicyStore.isPrivacyAgreed());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("removal")
    public void disagreeingExitsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Kept so the finally block can restore the JVM's manager whether or not the click exits.
        SecurityManager previous = System.getSecurityManager();
        // The app exits through System.exit; here the exit is caught instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other permission through, so only checkExit
            // throws.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.leftButton).performClick();
            fail("the app did not exit");
        } catch (SecurityException expected) {
            // The message carries the status, so this also fixes the exit code at 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity is already finishing when the exit is attempted, and refusing must leave
        // consent unstored.
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyPolicyStore.isPrivacyAgreed());
    }
}
