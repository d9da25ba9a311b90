/*
 * Dialog for entering a reason to reject an order. Confirm requires at least five characters after
 * trimming and passes the trimmed text to the reason listener. Dismissing clears the input, so the
 * next showing starts empty.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import cn.dalvero.shouhouadminandroid.R;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 拒单对话框
 */
public class RejectReasonDialog extends BaseDialog {

    private AppCompatEditText reasonInput;
    private AppCompatButton leftButton;
    private AppCompatButton rightButton;

    public RejectReasonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_refuse_order;
    }

    @Override
    protected void initViews() {
        reasonInput = findViewById(R.id.reasonInput);
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);

        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onRightClick);
    }

    private void onLeftClick(View view) {
        if (leftListener != null) {
            leftListener.onClick(view);
        }
    }

    private void onRightClick(View view) {
        if (TextUtils.isEmpty(reasonInput.getText().toString().trim())) {
            ToastUtils.showShort("请写拒单原因");
            return;
        }
        // length counts UTF-16 units, so "abcd" or four Chinese characters are refused and five
        // pass. Surrounding spaces do not count, because the text is trimmed first.
        if (reasonInput.getText().toString().trim().length() < 5) {
            ToastUtils.showShort("拒单原因不少于5个字");
            return;
        }
        if (reasonListener != null) {
            reasonListener.onSureReasonClick(reasonInput.getText().toString().trim(), view);
        }
    }

    @Override
    public void dismiss() {
        // The input is cleared before super.dismiss, so a reused instance does not show the
        // previous reason when shown again.
        reasonInput.setText("");
        super.dismiss();
    }
}
