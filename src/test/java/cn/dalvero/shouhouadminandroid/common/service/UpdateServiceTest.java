/*
 * Drives UpdateService against the local backend, whose release is newer than the app unless
 * Workbench.releaseCode is set to 0, and follows what the service starts. That is the
 * UpdateAppActivity dialog, whose button downloads the APK into the download directory and then
 * fires an install intent. Each test logs in first through WorkbenchTest. check() runs the service
 * to completion and returns the one activity it started, or null. sharedStorage() must run before
 * the click, so the download has mounted, permitted storage and no leftover file.
 */
package cn.dalvero.shouhouadminandroid.common.service;

import static backend.TestBackend.toast;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Workbench;
import config.AppContextHolder;
import cn.dalvero.shouhouadminandroid.common.bean.AppVersionBean;
import cn.dalvero.shouhouadminandroid.common.ui.activity.UpdateAppActivity;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest;

/** A newer version on the server opens the update dialog and its download installs the served file; none opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @Before
    public void login() throws Exception {
        new WorkbenchTest().login();
    }

    /** Runs the check; the service stops itself once the reply is handled. */
    private Intent check() {
        // startCommand(0, 1) delivers one start with start id 1. The reply is handled
        // asynchronously, so the test waits for stopSelf before reading what was started.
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

    /** All-files access granted on a mounted shared storage (Environment looks the app up by its uid); the release's file, not yet there. */
    private static File sharedStorage() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Robolectric has no external storage by default; adding a directory and marking it
        // mounted gives Environment a shared storage root.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File apk = new File(AppContextHolder.getDownloadDir(), "app_9.9.9.apk");
        // Deleting the file first makes the existence and content checks depend on this download
        // alone.
        apk.delete();
        return apk;
    }

    /** The download ends in the install intent: a view of the file, served by utilcode's file provider. */
    private static void assertInstalls(File apk) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The download finishes asynchronously, so the test peeks without consuming until an
        // activity has started, then takes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".utilcode.fileprovider", apk), install.getData());
        // The served file holds a fixed text, so matching its bytes proves the saved file is the
        // downloaded one.
        assertEquals("APK-9.9.9", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void upgradingAForcedUpdateInstallsTheServedFile() throws Exception {
        // The dialog is built from check()'s intent, so it carries the server's release, which
        // here is a forced update.
        UpdateAppActivity dialog = Robolectric.buildActivity(UpdateAppActivity.class, check()).setup().get();
        File apk = sharedStorage();
        WorkbenchTest.find(dialog.getWindow().getDecorView(), AppCompatButton.class).performClick();
        assertInstalls(apk);
    }

    /** A download answered with an error status is no update: nothing is saved or installed, and the dialog closes. */
    @Test
    public void aForcedUpdateWhoseFileIsMissingInstallsNothing() {
        Intent next = check();
        // The release bean goes through a JSON tree so that only its downloadUrl changes; the
        // backend answers the suffixed path with 404.
        JsonObject release = (JsonObject) new Gson().toJsonTree(next.getSerializableExtra("update_bean"));
        release.addProperty("downloadUrl", release.get("downloadUrl").getAsString() + ".missing");
        next.putExtra("update_bean", new Gson().fromJson(release, AppVersionBean.class));
        UpdateAppActivity dialog = Robolectric.buildActivity(UpdateAppActivity.class, next).setup().get();
        File apk = sharedStorage();
        WorkbenchTest.find(dialog.getWindow().getDecorView(), AppCompatButton.class).performClick();
        waitFor(dialog::isFinishing);
        assertEquals("下载错误:404", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(apk.exists());
    }

    /** Without a forced update the dialog leaves the download to DownloadService, which installs and stops. */
    @Test
    public void aBackgroundDownloadInstallsTheServedFile() throws Exception {
        AppVersionBean release = (AppVersionBean) check().getSerializableExtra("update_bean");
        File apk = sharedStorage();
        // These are the extras DownloadService reads: the download URL, and the version that
        // matches the app_9.9.9.apk file checked afterwards.
        Intent start = new Intent().putExtra("downUrl", release.getDownloadUrl()).putExtra("appVersion", "9.9.9");
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        assertInstalls(apk);
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        // A release code of 0 is not newer than the installed app, so the service starts no
        // activity.
        Workbench.releaseCode = 0;
        assertNull(check());
    }
}
