// Stand-in for XPopup 2.x (not served on Maven Central): the options a Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public View atView;
    public PopupPosition popupPosition;
    public boolean isDestroyOnDismiss;
    public boolean isViewMode;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput;
    /** 0 means the layout's own width. */
    public int popupWidth;
    public int offsetY;
}
