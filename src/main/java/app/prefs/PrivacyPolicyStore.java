package app.prefs;

import com.blankj.utilcode.util.SPUtils;

/**
 * Whether the user has agreed to the privacy policy; kept across launches.
 */
public class PrivacyPolicyStore {

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    public static boolean isPrivacyAgreed() {
        return SPUtils.getInstance().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        // The last argument makes the write a synchronous commit, so the value is stored before
        // this returns.
        SPUtils.getInstance().put(KEY_PRIVACY_AGREED, agreed, true);
    }
}
