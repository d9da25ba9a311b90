/*
 * Two-button prompt dialog. Each button passes its click and view to the matching base-class
 * listener if one is set. Nothing here closes the dialog, so that is left to the caller.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import cn.dalvero.shouhouadminandroid.R;

/**
 * 提示对话框
 */
public class PromptDialog extends BaseDialog {

    private AppCompatButton leftButton;
    private AppCompatButton rightButton;


    public PromptDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    protected void initViews() {
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);

        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onRightClick);
    }

    /**
     * An unset listener makes that button do nothing.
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
