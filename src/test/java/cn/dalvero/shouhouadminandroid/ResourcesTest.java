/*
 * Checks under Robolectric that the app's resources resolve both by fixed numbers and by generated
 * R constants, and that the login layout inflates with its binding tag and view ids.
 */
package cn.dalvero.shouhouadminandroid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's resources load under Robolectric with the ids the code uses. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void numericAndNamedIdsResolveToTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        // LoginVM reads the login-type label by its number.
        assertEquals("密码登录", context.getString(2131952164));
        assertEquals("str_tv_login_pwd", context.getResources().getResourceEntryName(2131952164));
        // The test compares the generated constant with a fixed literal, so a resource change that
        // shifts ids fails here rather than in code that uses the raw number.
        assertEquals(0x7f0d0038, R.layout.activity_login);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_login, null);
        // This tag has the layout/<name>_0 form that data binding gives a bound layout's root
        // view.
        assertEquals("layout/activity_login_0", root.getTag());
        assertEquals(R.id.login_img, root.findViewById(R.id.login_img).getId());
    }
}
