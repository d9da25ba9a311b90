/*
 * Click listener shared by screens, where the action code given at construction decides what a
 * click does. Only action 1 has an effect, finishing the held activity; any other code ignores the
 * click.
 */
package commonlistener;

import android.app.Activity;
import android.view.View;

/**
 * 页面通用的点击监听,action 选择点击后的动作:1 关闭当前页面
 */
public class CommonClickListener implements View.OnClickListener {

    private final Activity activity;
    private final int action;

    public CommonClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 1) {
            activity.finish();
        }
    }
}
