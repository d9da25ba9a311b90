/*
 * Single-method callback; data is untyped, so implementers cast it themselves.
 */
package listener;

import android.view.View;

/**
 * 其他操作回调,data 为弹窗选中的数据
 */
public interface ActionListener {
    void onOtherClick(View view, Object data);
}
