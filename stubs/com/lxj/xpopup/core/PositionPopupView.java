// Stand-in for XPopup 2.x (not served on Maven Central): a popup placed near the top of the screen, offsetY below it, popupWidth wide.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        positionPopupContainer = new FrameLayout(getContext());
        int width = popupInfo != null && popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.WRAP_CONTENT;
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = popupInfo != null ? popupInfo.offsetY : 0;
        addView(positionPopupContainer, params);
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), positionPopupContainer, true);
        }
    }
}
