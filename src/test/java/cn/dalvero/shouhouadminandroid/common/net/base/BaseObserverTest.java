/*
 * Feeds hand-built HttpResponse objects to an anonymous BaseObserver that records which callbacks
 * fire, then checks the routing by error code. An ok response goes to onSuccess, a plain failure
 * toasts the server's info, user_not_logged logs the user out and starts LoginActivity, and
 * comment_time_out goes to onFalseAlert. JUnit makes a new instance per test, so each test starts
 * with an empty calls list.
 */
package cn.dalvero.shouhouadminandroid.common.net.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import backend.TestBackend;

import java.util.ArrayList;
import java.util.List;

import cn.dalvero.shouhouadminandroid.common.ui.activity.LoginActivity;
import user.UserInfo;

/** How every call's response is routed: success, the server's message, an expired login, a timed-out rating. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    private final List<String> calls = new ArrayList<>();

    private final BaseObserver<String> observer = new BaseObserver<String>() {
        @Override
        public void onSuccess(HttpResponse<String> response) {
            calls.add("success " + response.getData());
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }

        @Override
        public void onFalseAlert(OkhttpException e) {
            calls.add("alert " + e.getMessage());
        }
    };

    @SuppressWarnings("unchecked")
    private static HttpResponse<String> response(String json) {
        return new Gson().fromJson(json, HttpResponse.class);
    }

    @Test
    public void okGoesToSuccessAndANonOkResponseShowsTheServersMessage() {
        observer.onNext(response("{\"ok\":true,\"data\":\"d\"}"));
        observer.onNext(response("{\"ok\":false,\"info\":\"验证码错误\",\"error\":\"captcha_wrong\"}"));
        // onFinish runs for both responses, after onSuccess for the first one. The failed response
        // adds only finish, and its message goes to a toast instead.
        assertEquals("[success d, finish, finish]", calls.toString());
        assertEquals("验证码错误", TestBackend.toast());
    }

    @Test
    public void anExpiredLoginClearsTheUserAndOpensLogin() {
        // The token and the logged-in flag are set first, so the expired-login path has a user to
        // clear.
        UserInfo.setToken("old");
        UserInfo.setLoggedIn(true);
        observer.onNext(response("{\"ok\":false,\"info\":\"x\",\"error\":\"user_not_logged\"}"));
        assertFalse(UserInfo.isLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTimedOutRatingGoesToTheAlert() {
        observer.onNext(response("{\"ok\":false,\"info\":\"评价已超时\",\"error\":\"comment_time_out\"}"));
        assertTrue(calls.contains("alert 评价已超时"));
    }
}
