// Stand-in for XPopup 2.x (not served on Maven Central): a popup whose getImplLayoutId() layout sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        centerPopupContainer = new FrameLayout(getContext());
        int width = popupInfo != null && popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.WRAP_CONTENT;
        addView(centerPopupContainer, new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, true);
        }
    }
}
