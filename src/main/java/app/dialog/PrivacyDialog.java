/*
 * Privacy-policy consent dialog that neither back nor an outside touch can close, so the user must
 * press a button. Each button cancels the dialog first and then notifies its listener. Links in
 * the policy text open a web page chosen by link type.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.base.BaseApplication;
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewActivity;
import cn.dalvero.shouhouadminandroid.widget.AutoLinkStyleTextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 隐私政策对话框
 */
public class PrivacyDialog extends BaseDialog {

    private AppCompatButton leftButton;
    private AppCompatButton rightButton;
    private AutoLinkStyleTextView policyText;

    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    protected void initViews() {
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);
        policyText = findViewById(R.id.policyText);

        rightButton.setOnClickListener(this::onRightClick);
        leftButton.setOnClickListener(this::onLeftClick);
        policyText.setOnClickCallBack(PrivacyDialog::openPolicyPage);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void onRightClick(View view) {
        // Cancel comes before the callback, so the dialog closes whether or not a listener is set.
        cancel();

        if (rightListener != null) {
            rightListener.onClick(view);
        }
    }

    private void onLeftClick(View view) {
        cancel();

        if (leftListener != null) {
            leftListener.onClick(view);
        }
    }

    /**
     * Type 0 and type 1 each put a different "url" extra. Any other type still starts
     * WebViewActivity, but with no url extra. Because this method is static, it builds the intent
     * from the application context and starts it through ActivityUtils rather than through this
     * dialog.
     */
    private static void openPolicyPage(int type) {
        Intent intent = new Intent(BaseApplication.context, WebViewActivity.class);
        switch (type) {
            case 0:
                intent.putExtra("url", "https://service.example/app/yszc.html");
                break;
            case 1:
                intent.putExtra("url", "https://service.example/web/yhxy.html");
                break;
        }
        ActivityUtils.startActivity(intent);
    }


}
