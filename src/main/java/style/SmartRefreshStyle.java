package style;

import androidx.databinding.ObservableBoolean;

/**
 * Observable switches of a SmartRefreshLayout, held by a view model and read by its binding.
 * finishRefresh is false while a request runs and true once it is back.
 */
public class SmartRefreshStyle {
    public final ObservableBoolean autoRefresh = new ObservableBoolean(false);
    public final ObservableBoolean enableRefresh = new ObservableBoolean(true);
    public final ObservableBoolean enableLoadMore = new ObservableBoolean(false);
    /**
     * Set it back to false before each request. ObservableBoolean notifies only when the value
     * changes.
     */
    public final ObservableBoolean finishRefresh = new ObservableBoolean(false);
}
