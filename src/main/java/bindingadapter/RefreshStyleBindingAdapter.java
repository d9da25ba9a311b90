package bindingadapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding adapter for a SmartRefreshLayout's switches (values from style.SmartRefreshStyle).
 */
public class RefreshStyleBindingAdapter {

    public static void setEnableRefresh(SmartRefreshLayout layout, boolean enable) {
        layout.setEnableRefresh(enable);
    }

    public static void setEnableLoadMore(SmartRefreshLayout layout, boolean enable) {
        layout.setEnableLoadMore(enable);
    }
}
