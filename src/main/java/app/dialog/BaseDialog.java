/*
 * Base for the app's dialogs. The constructor inflates the subclass layout and lets the subclass
 * bind its views. It then styles the window and calls onViewCreated last. Subclasses supply the
 * layout and view binding and may override the width ratio. They read the three listener fields,
 * which callers set through chained setters.
 */
package app.dialog;

import listener.ClickListener;
import listener.OnSureReasonClickListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

import cn.dalvero.shouhouadminandroid.R;

/**
 * 对话框基类
 */
public abstract class BaseDialog extends Dialog {

    protected OnSureReasonClickListener reasonListener;

    protected ClickListener leftListener;

    protected ClickListener rightListener;

    /**
     * initViews runs inside this super constructor, before subclass field initializers run. A
     * subclass field assigned in initViews must therefore not also have an initializer, or that
     * initializer would overwrite it afterwards.
     */
    protected BaseDialog(@NonNull Context context) {
        super(context);
        initDialog();
    }

    private void initDialog() {
        setContentView(getLayoutId());
        initViews();

        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(2132018382);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is a fraction of the screen width. With the default 0.85 on a 1080-pixel-wide
        // screen, it becomes 918 pixels.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * getWidthRatio());
        window.setAttributes(layoutParams);

        // This runs after the window is fully set up, so overrides can adjust behavior such as
        // cancelability on a finished window.
        onViewCreated();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void onViewCreated() {
    }

    protected float getWidthRatio() {
        return 0.85f;
    }

    public BaseDialog setLeftListener(ClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    public BaseDialog setRightListener(ClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }

    public BaseDialog setReasonListener(OnSureReasonClickListener reasonListener) {
        this.reasonListener = reasonListener;
        return this;
    }
}
