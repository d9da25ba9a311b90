/*
 * Handles taps on push notifications through the Umeng base class. onCreate only sets the layout.
 * After the base handling, onMessage shows a short toast, logs the intent extras and the body
 * extra, and writes a non-empty body into textView_umeng_body.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import cn.dalvero.shouhouadminandroid.R;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.message.UmengNotifyClickActivity;

public class PushMessageActivity extends UmengNotifyClickActivity {

    private void setBodyText(String body) {
        AppCompatTextView textView = findViewById(R.id.textView_umeng_body);
        textView.setText(body);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);

        ToastUtils.showShort("我是推送设置");

        final Bundle bundle = intent.getExtras();
        // Extras are null when the intent carries none, and the log is skipped then.
        if (bundle != null) {
            Log.d("MfrMessageActivity", "bundle: " + bundle);
        }

        // A missing body extra gives null, which TextUtils.isEmpty below treats as empty, so the
        // text view is left unchanged.
        final String body = intent.getStringExtra("body");
        Log.d("MfrMessageActivity", "body: " + body);
        // 把消息内容显示到界面
        if (!TextUtils.isEmpty(body)) {
            // Posted with runOnUiThread so the text view is touched only on the UI thread,
            // whichever thread delivers onMessage; setBodyText looks the view up again on each
            // call.
            runOnUiThread(() -> setBodyText(body));
        }
    }
}
