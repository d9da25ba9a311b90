package cn.dalvero.shouhouadminandroid.common.service;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Workbench;
import cn.dalvero.shouhouadminandroid.common.ui.activity.UpdateAppActivity;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest;

/** J4: a newer version on the server opens the update dialog; none opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @Before
    public void login() throws Exception {
        new WorkbenchTest().login();
    }

    /** Runs the check; the service stops itself once the reply is handled. */
    private Intent check() {
        UpdateService service = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialog() {
        Intent next = check();
        assertEquals(UpdateAppActivity.class.getName(), next.getComponent().getClassName());
        UpdateAppActivity dialog = Robolectric.buildActivity(UpdateAppActivity.class, next).setup().get();
        List<String> shown = WorkbenchTest.texts(dialog.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("是否升级到9.9.9版本？"));
    }

    @Test
    public void noNewerVersionShowsNothing() {
        Workbench.releaseCode = 0;
        assertNull(check());
    }
}
