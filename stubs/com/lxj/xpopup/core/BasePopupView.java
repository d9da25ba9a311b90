// Stand-in for XPopup 2.x (not served on Maven Central): a popup is a full-screen FrameLayout added to the activity's content view on show() and removed on dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Unlike XPopup, which animates a popup in and out, this stub adds and removes the view at once
 * with no animation, so onShow and doAfterShow run inside show(), and onDismiss and doAfterDismiss
 * run inside dismiss(), before each call returns.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout that fills the whole popup (used by popups extending BasePopupView directly). */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout put inside the positioned container of Center/Bottom/Position/PartShadow popups. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's views once, before onCreate. */
    protected void initPopupContent() {
        if (getInnerLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, true);
        }
    }

    /** Places the content for this showing (anchored popups measure their anchor here). */
    protected void layoutForShow(ViewGroup host) {
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    protected void doAfterDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        ViewGroup host = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        beforeShow();
        layoutForShow(host);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.isDismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        onShow();
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        doAfterDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }

    /** A tap outside the popup's content dismisses it when the option allows; every touch is consumed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            Rect rect = new Rect();
            if (content != null) {
                content.getHitRect(rect);
            }
            if (content == null || !rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
