package bindingadapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Binding adapter for a refresh layout's switches (values from style.SmartRefreshStyle).
 */
public class RefreshStyleBindingAdapter {

    /**
     * Each call only flips its switch; listeners set by RefreshListenerBinding stay as they are.
     */
    public static void setEnableRefresh(RefreshLayout layout, boolean enable) {
        layout.setEnableRefresh(enable);
    }

    public static void setEnableLoadMore(RefreshLayout layout, boolean enable) {
        layout.setEnableLoadMore(enable);
    }
}
