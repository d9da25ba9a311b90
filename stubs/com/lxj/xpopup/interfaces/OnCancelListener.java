// Stand-in for XPopup 2.x (not served on Maven Central): cancel-button callback of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
