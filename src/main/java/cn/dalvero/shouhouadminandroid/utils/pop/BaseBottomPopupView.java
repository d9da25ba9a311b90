/*
 * Bottom popup base that stores three optional listeners for subclasses to call. Each setter
 * returns this, so setters can be chained on a new popup before it is shown. This class only
 * stores the listeners and never calls them itself.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import listener.ActionListener;
import listener.ClickListener;
import listener.OnSureReasonClickListener;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 1.底部弹出类
 * 2.封装点击事件
 */
public class BaseBottomPopupView extends BottomPopupView {
    /**
     * Stays null until its setter runs; DisposeResultPop checks each listener for null before
     * calling it.
     */
    protected ClickListener clickListener;
    protected OnSureReasonClickListener reasonListener;
    protected ActionListener actionListener;

    public BaseBottomPopupView(Context context) {
        super(context);
    }

    public BaseBottomPopupView setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public BaseBottomPopupView setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public BaseBottomPopupView setReasonListener(OnSureReasonClickListener reasonListener) {
        this.reasonListener = reasonListener;
        return this;
    }
}
