// Stand-in for XPopup 2.x (not served on Maven Central): where a PartShadow/attached popup opens relative to its anchor.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
