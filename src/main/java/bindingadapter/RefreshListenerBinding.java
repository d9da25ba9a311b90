package bindingadapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Binding adapter that gives a refresh layout the view model's refresh and load-more listeners.
 */
public class RefreshListenerBinding {

    /**
     * Either listener may be null. A null one leaves whatever listener the layout already had
     * instead of removing it.
     */
    public static void setOnRefreshListener(RefreshLayout layout, OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
        if (refreshListener != null) {
            layout.setOnRefreshListener(refreshListener);
        }
        if (loadMoreListener != null) {
            layout.setOnLoadMoreListener(loadMoreListener);
        }
    }
}
