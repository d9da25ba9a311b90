package listener;

import android.view.View;

/**
 * 确定按钮回调,content 为选中或输入的内容;view 可能为 null
 */
public interface OnSureReasonClickListener {
    /**
     * content is either a picked reason or typed text, with no flag telling which.
     */
    void onSureReasonClick(String content, View view);
}
