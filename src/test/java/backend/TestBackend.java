package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import user.UserInfo;

/** The backend stand-in, started once per JVM; the app's base URL points at it. */
public final class TestBackend {
    private static Backend backend;

    /**
     * Synchronized so all tests share one server. The URL property is set once the server exists,
     * since its URL is only known then.
     */
    public static synchronized Backend get() {
        if (backend == null) {
            try {
                backend = new Backend();
            } catch (IOException e) {
                // A server that cannot start fails the test, with the cause kept.
                throw new UncheckedIOException(e);
            }
            System.setProperty("app.base.url", backend.baseUrl());
        }
        return backend;
    }

    /**
     * Logs in through the stand-in as the app does, and keeps the token as the login screen would. The
     * token is fetched first, so screens left running by earlier tests never call without one.
     */
    public static void login(String phone, String password) {
        // Built by plain concatenation, so phone and password must not contain quotes or
        // backslashes.
        String body = "{\"cellPhone\":\"" + phone + "\",\"password\":\"" + password + "\"}";
        String token;
        try {
            String reply = new OkHttpClient().newCall(new Request.Builder().url(get().baseUrl() + "user/login")
                    .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().body().string();
            // Expects the reply shape {data:{token}}. Any other shape throws and fails the test.
            token = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Timers and bus observers of screens that earlier tests left running stop here.
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        try {
            // Sets the static RxBus.instance to null. The field name must match, or login fails
            // here.
            java.lang.reflect.Field instance = bus.RxBus.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Marks privacy as agreed, as a user who accepted it would have.
        app.prefs.PrivacyPolicyStore.setPrivacyAgreed(true);
        // Cleared before the new values are written, so nothing from an earlier login remains.
        UserInfo.clear();
        UserInfo.setToken(token);
        UserInfo.setCellphone(phone);
        // The login flag is set last, once the token and phone are in place.
        UserInfo.setLoggedIn(true);
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Without a custom view, the shadow's recorded text is used.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until the condition holds (replies arrive from io threads). */
    public static void waitFor(BooleanSupplier done) {
        // At most 3000 rounds of 10 ms, about 30 seconds, before the assertion fails.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            // Idles the main looper each round so replies posted there can run.
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
        assertTrue(done.getAsBoolean());
    }
}
