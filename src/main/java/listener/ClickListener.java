/*
 * Single-method click callback, usable as a lambda, that receives the clicked view.
 */
package listener;

import android.view.View;

/**
 * 点击回调(对话框和弹窗的按钮)
 */
public interface ClickListener {
    void onClick(View view);
}
