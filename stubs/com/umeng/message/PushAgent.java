// Stand-in for Umeng push's PushAgent (push SDK not served; the real one needs the push service): register answers with this installation's device id as the token, or fails when UMConfigure.init has not run.
package com.umeng.message;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.ut.device.UTDevice;

public class PushAgent {

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void register(IUmengRegisterCallback callback) {
        // Answers synchronously here, unlike Umeng push's asynchronous registration.
        if (UMConfigure.isInit()) {
            callback.onSuccess(UTDevice.getUtdid(context));
        } else {
            callback.onFailure("not_initialized", "UMConfigure.init has not run");
        }
    }
}
