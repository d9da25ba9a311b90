// Stand-in for XPopup 2.x (not served on Maven Central): a centred title/content dialog with cancel and confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The three chained setters only store texts and listeners, and the dialog is built from them
 * once, when the content is initialised, so later changes are not shown. Each button dismisses
 * first and then calls its listener, if one is set.
 */
public class ConfirmPopupView extends CenterPopupView {
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setButtons(CharSequence cancelText, CharSequence confirmText, boolean isHideCancel) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.isHideCancel = isHideCancel;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        box.setPadding(40, 40, 40, 20);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(titleView);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        box.addView(contentView);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView cancel = new TextView(getContext());
        cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        cancel.setPadding(30, 20, 30, 20);
        cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        TextView confirm = new TextView(getContext());
        confirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        confirm.setPadding(30, 20, 30, 20);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        centerPopupContainer.addView(box);
    }
}
