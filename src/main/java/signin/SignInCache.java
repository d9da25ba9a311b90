/*
 * Reads a cached sign-in account from a private SharedPreferences file through a singleton.
 * getInstance creates the single instance under a static lock. getSignInAccount first reads a
 * default account id, then uses it to read a per-account JSON string; each read goes through
 * getString under an instance lock. A missing id, missing JSON or JSONException yields null rather
 * than an error.
 */
package signin;

import common.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInCache {
    private final SharedPreferences prefs;
    private static SignInCache instance;
    private static final Lock instanceLock = new ReentrantLock();
    private final Lock lock = new ReentrantLock();

    SignInCache(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);

        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is used so the singleton never holds a shorter-lived
                // context; the first caller's context is the only one ever used.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }
    /**
     * Joins a prefix and an id with a colon, e.g. ("googleSignInAccount", "42") gives
     * "googleSignInAccount:42"; the computed length only presizes the builder.
     */
    private static final String buildKey(String s, String s2) {
        int length = String.valueOf(s2).length();
        return new StringBuilder(length + 1 + s.length())
                .append(s)
                .append(":")
                .append(s2).toString();
    }


    public GoogleSignInAccount getSignInAccount() {
        GoogleSignInAccount googleSignInAccount=null;
        String account_id = getString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(account_id)) {
            String json = getString(buildKey("googleSignInAccount", account_id));
            if (json != null) {
                try {
                    // 解析数据
                    googleSignInAccount = GoogleSignInAccount.o(json);
                } catch (JSONException e) {
                    // 数据损坏
                }
            }
        }
        return googleSignInAccount;
    }

    protected final String getString(String s) {
        lock.lock();
        try {
            return prefs.getString(s, null);
        } finally {
            lock.unlock();
        }
    }
}
