// Stand-in for Umeng push's UmengNotifyClickActivity (push SDK ships native libraries and needs the push service): the activity a tapped notification opens; the message is the opening intent, handed to onMessage once the activity has been created.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        new Handler(Looper.getMainLooper()).post(() -> onMessage(intent));
    }

    public void onMessage(Intent intent) {
    }
}
