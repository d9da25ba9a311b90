/*
 * Dialog for picking a handling result. Tapping the extra row forwards to extraListener, and
 * setReason writes the chosen text into the reason view. The right button confirms that text to
 * the reason listener only when it is not blank. The left button forwards to leftListener without
 * any check.
 */
package app.dialog;

import listener.ClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.dalvero.shouhouadminandroid.R;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 处理原因对话框
 */
public class HandleReasonDialog extends BaseDialog {

    private LinearLayoutCompat extraLayout;
    private AppCompatTextView reasonView;
    private AppCompatButton leftButton;
    private AppCompatButton rightButton;

    private String reason = "";
    private ClickListener extraListener;

    public HandleReasonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dispose_result;
    }

    @Override
    protected void initViews() {
        reasonView = findViewById(R.id.reasonView);
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);
        extraLayout = findViewById(R.id.extraLayout);

        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onRightClick);
        extraLayout.setOnClickListener(this::onExtraClick);
    }

    private void onLeftClick(View view) {
        if (leftListener != null) {
            leftListener.onClick(view);
        }
    }

    /**
     * The blank check trims, so "  " shows the toast and stops. The listener, however, receives
     * the untrimmed view text, so " done " arrives with its spaces.
     */
    private void onRightClick(View view) {
        if (TextUtils.isEmpty(reasonView.getText().toString().trim())) {
            ToastUtils.showShort("请选择处理结果");
            return;
        }
        if (reasonListener != null) {
            reasonListener.onSureReasonClick(reasonView.getText().toString(), view);
        }
    }

    private void onExtraClick(View view) {
        if (extraListener != null) {
            extraListener.onClick(view);
        }
    }

    public HandleReasonDialog setExtraListener(ClickListener extraListener) {
        this.extraListener = extraListener;
        return this;
    }

    /**
     * This writes straight into the bound view, so it works only after construction. The confirm
     * check reads the view, not the field, so this view text is what gets validated.
     */
    public void setReason(String reason) {
        this.reason = reason;
        reasonView.setText(reason);
    }
}
