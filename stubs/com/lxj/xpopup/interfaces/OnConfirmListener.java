// Stand-in for XPopup 2.x (not served on Maven Central): confirm-button callback of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
