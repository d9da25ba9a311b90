/*
 * Plain PopupWindow that inflates a layout with two text views, spans almost the full screen
 * width, animates with a centered style and closes on outside touches.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import cn.dalvero.shouhouadminandroid.R;

import com.blankj.utilcode.util.ScreenUtils;

public class TwoActionPopupWindow extends PopupWindow {

    private AppCompatTextView firstTextView;
    private AppCompatTextView secondTextView;

    public TwoActionPopupWindow(Context context) {
        super(context);
        initView(context);

    }

    /**
     * The empty ColorDrawable is transparent, and with focus off the window under the popup keeps
     * receiving key events.
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_two_action_pop, null);
        firstTextView = contentView.findViewById(R.id.tv_first);
        secondTextView = contentView.findViewById(R.id.tv_second);

        //设置视图
        setContentView(contentView);

        // Width is in pixels: a 1080-pixel screen gives a 1040-pixel window.
        setWidth(ScreenUtils.getScreenWidth() - 40);

        //设置背景
        setBackgroundDrawable(new ColorDrawable());

        //设置动画
        setAnimationStyle(R.style.CenterPopAnim);
        //设置外层可点击
        setOutsideTouchable(true);
        //设置不获取焦点
        setFocusable(false);
    }
}
