package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A login is kept across reads until it is cleared; a renewed token replaces the stored one. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void keepsALoginUntilCleared() {
        // Cleared first so the test starts with no login, whatever ran before it.
        UserInfo.clear();
        UserInfo.setToken("t1");
        UserInfo.setCellphone("13800000000");
        UserInfo.setLoggedIn(true);
        // The renewed token replaces the one set above, as the assertion on getToken shows.
        UserInfo.saveRefreshToken("t2");

        assertTrue(UserInfo.isLogin());
        assertEquals("t2", UserInfo.getToken());
        assertEquals("13800000000", UserInfo.getCellphone());

        UserInfo.clear();
        assertFalse(UserInfo.isLogin());
        // After clear the token reads as an empty string, not null.
        assertEquals("", UserInfo.getToken());
    }
}
