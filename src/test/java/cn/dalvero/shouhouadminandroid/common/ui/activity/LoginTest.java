/*
 * Tests LoginActivity's SMS-code and password logins against the test backend. Before each test
 * the privacy agreement is stored, any saved user is cleared and the login screen is opened. The
 * form's views are reached by their position in the layout, and next() peeks at the started
 * activity. A successful login must open MainActivity and save the profile in UserInfo. The last
 * two tests check that a later DeviceRepository call carries the saved token and that a token the
 * server does not know clears the login.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PrivacyPolicyStore;
import app.repository.DeviceRepository;
import cn.dalvero.shouhouadminandroid.common.bean.UserInfoDetailBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import backend.Backend;
import backend.TestBackend;
import cn.dalvero.shouhouadminandroid.R;
import user.UserInfo;

/** Log in by SMS code or by password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";
    private static final Backend backend = TestBackend.get();
    private LoginActivity login;

    @Before
    public void open() {
        PrivacyPolicyStore.setPrivacyAgreed(true);
        // Clears the saved user so that the token and profile checked later come only from this
        // test's login.
        UserInfo.clear();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The view the layout tags binding_n (data binding clears the tags once bound). */
    private TextView view(int n) {
        // Form children: 0 is the phone field, 1 is the code row, 2 is the login button and 3 is
        // the mode switch. The code row holds the code field, the send button and the password
        // field.
        ViewGroup form = login.findViewById(R.id.radioGroup_);
        ViewGroup codeRow = (ViewGroup) form.getChildAt(1);
        // Index 0 is unused, so n matches the binding_n tag: 1 is the password, 2 the phone, 3
        // send, 4 the code, 5 login and 6 the switch.
        View[] bound = {null, codeRow.getChildAt(2), form.getChildAt(0), codeRow.getChildAt(1),
                codeRow.getChildAt(0), form.getChildAt(2), form.getChildAt(3)};
        return (TextView) bound[n];
    }

    private Intent next() {
        // Peeking leaves the intent in place, so next() can be called again within the same test.
        return shadowOf(login).peekNextStartedActivity();
    }

    private void sendCaptcha() {
        view(2).setText(PHONE);
        view(3).performClick();
        // The send button's text begins with 剩余 only once the countdown runs, which happens after
        // the server has accepted the request.
        waitFor(() -> view(3).getText().toString().startsWith("剩余"));
    }

    @Test
    public void sendingACaptchaStartsTheCountdown() {
        sendCaptcha();
        assertEquals("验证码发送成功", toast());
        // The send button stays disabled while the countdown runs.
        assertFalse(view(3).isEnabled());
    }

    @Test
    public void loginWithTheCodeSavesTheUserAndOpensMain() {
        sendCaptcha();
        // Reads the code that the backend issued for this phone.
        view(4).setText(backend.captcha(PHONE));
        view(5).performClick();
        waitFor(() -> next() != null);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("登录成功", toast());
        assertTrue(UserInfo.isLogin());
        assertFalse(UserInfo.getToken().isEmpty());
        assertEquals(PHONE, UserInfo.getCellphone());
        assertEquals("zhangwei", UserInfo.getUserName());
        assertEquals("张伟", UserInfo.getRealName());
        assertEquals("1001", UserInfo.getUserId());
        assertEquals("S01", UserInfo.getStoreId());
        assertEquals("城东维修店", UserInfo.getStoreName());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() {
        view(2).setText(PHONE);
        // No code was sent, so the server refuses the login and its message appears as the toast.
        view(4).setText("1");
        view(5).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(next());
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginWorks() {
        // Switches to password mode first, so the password field is the one read.
        view(6).performClick();
        view(2).setText(PHONE);
        view(1).setText("123456");
        view(5).performClick();
        waitFor(() -> next() != null);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(UserInfo.getToken().isEmpty());
        // the profile is saved as a code login saves it, not left from an earlier user
        assertEquals("1001", UserInfo.getUserId());
        assertEquals("城东维修店", UserInfo.getStoreName());
    }

    @Test
    public void anEmptyPhoneAsksForIt() {
        view(5).performClick();
        assertEquals("请输入手机号", toast());
    }

    @Test
    public void theSwitchSwapsCodeForPassword() {
        assertEquals(View.VISIBLE, view(4).getVisibility());
        assertEquals(View.INVISIBLE, view(1).getVisibility());
        view(6).performClick();
        // The visibility change takes effect only after the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, view(4).getVisibility());
        assertEquals(View.VISIBLE, view(1).getVisibility());
    }

    private String[] fetchUser() {
        String[] realName = {null};
        // queryRecord is asynchronous; the one-element array lets the callback hand back the name,
        // which stays null until onSuccess runs.
        DeviceRepository.getInstance().queryRecord(PHONE, new BaseObserver<UserInfoDetailBean>() {
            @Override
            public void onSuccess(HttpResponse<UserInfoDetailBean> response) {
                realName[0] = response.getData().getRealName();
            }
        });
        return realName;
    }

    @Test
    public void laterCallsCarryTheTokenFromLogin() {
        // Logs in through the password test, so a token is saved before the next request.
        passwordLoginWorks();
        String[] realName = fetchUser();
        waitFor(() -> realName[0] != null);
        assertEquals("张伟", realName[0]);
    }

    @Test
    public void anUnknownTokenIsRefusedAndClearsTheLogin() {
        UserInfo.setToken("forged");
        // A token the server does not know, paired with a logged-in flag, makes the next request
        // fail authentication.
        UserInfo.setLoggedIn(true);
        fetchUser();
        waitFor(() -> !UserInfo.isLogin());
        assertEquals("登录过期,请重新登录", toast());
        assertEquals("", UserInfo.getToken());
    }
}
