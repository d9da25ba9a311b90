package push;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;
import timer.LogHelper;

/**
 * Push (Umeng U-Push) setup, run once the user has agreed to the privacy policy.
 */
public class PushSetup {

    private static final String TAG = "PushSetup";

    // The app's Umeng keys are not part of these sources.
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String UMENG_CHANNEL = "Umeng";

    /**
     * Initialises the Umeng common SDK, which also opens the push (accs) channel.
     */
    public static void initAccs() {
        // Call this before init(). Registering needs the common SDK set up with the app key and
        // message secret.
        UMConfigure.init(BaseApplication.context, UMENG_APPKEY, UMENG_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
    }

    /**
     * Registers this device for push; the device token arrives in the callback.
     */
    public static void init() {
        PushAgent.getInstance(BaseApplication.context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is only logged; nothing here stores it or sends it on.
                LogHelper.logError(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failure is only logged, with the SDK's two error strings, and nothing retries.
                LogHelper.logError(TAG, "register failed: " + s + " " + s1);
            }
        });
    }
}
