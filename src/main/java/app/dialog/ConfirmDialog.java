/*
 * Two-button confirmation dialog. Each button forwards its click, with the clicked view, to the
 * base class's left or right listener when one is set. Without a listener a click does nothing,
 * and nothing in this class closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import cn.dalvero.shouhouadminandroid.R;

/**
 * 确认框
 */
public class ConfirmDialog extends BaseDialog {

    private AppCompatButton leftButton;
    private AppCompatButton rightButton;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_bike;
    }

    @Override
    protected void initViews() {
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);

        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onRightClick);
    }

    /**
     * The null checks let a caller set only one of the two listeners.
     */
    private void onLeftClick(View view) {
        if (leftListener != null) {
            leftListener.onClick(view);
        }
    }

    private void onRightClick(View view) {
        if (rightListener != null) {
            rightListener.onClick(view);
        }
    }
}
