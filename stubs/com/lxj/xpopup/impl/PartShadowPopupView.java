// Stand-in for XPopup 2.x (not served on Maven Central): a popup opened just below (or above, for PopupPosition.Top) its atView anchor, full width.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * layoutForShow places the container below the anchor, or for Top ending at the anchor's top,
 * using window positions relative to the host. With no anchor, the offset counts as 0.
 */
public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        attachPopupContainer = new FrameLayout(getContext());
        addView(attachPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, true);
        }
    }

    @Override
    protected void layoutForShow(ViewGroup host) {
        View anchor = popupInfo.atView;
        LayoutParams params = (LayoutParams) attachPopupContainer.getLayoutParams();
        int anchorTop = 0;
        int anchorHeight = 0;
        if (anchor != null) {
            int[] anchorAt = new int[2];
            int[] hostAt = new int[2];
            anchor.getLocationInWindow(anchorAt);
            host.getLocationInWindow(hostAt);
            anchorTop = anchorAt[1] - hostAt[1];
            anchorHeight = anchor.getHeight();
        }
        if (popupInfo.popupPosition == PopupPosition.Top) {
            params.gravity = Gravity.BOTTOM;
            params.topMargin = 0;
            params.bottomMargin = Math.max(0, host.getHeight() - anchorTop);
        } else {
            params.gravity = Gravity.TOP;
            params.topMargin = anchorTop + anchorHeight;
            params.bottomMargin = 0;
        }
        attachPopupContainer.setLayoutParams(params);
    }
}
