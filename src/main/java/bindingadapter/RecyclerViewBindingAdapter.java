package bindingadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapter the bindings call to hand a list's adapter to its RecyclerView.
 */
public class RecyclerViewBindingAdapter {

    /**
     * Sets the adapter when there is one; a cache size above 0 sets the item view cache, and
     * fixedSize is passed to setHasFixedSize.
     */
    public static void setAdapter(RecyclerView recyclerView, int cacheSize, boolean fixedSize, RecyclerView.Adapter<?> adapter) {
        // 0 or less keeps the RecyclerView's default cache size.
        if (cacheSize > 0) {
            recyclerView.setItemViewCacheSize(cacheSize);
        }
        recyclerView.setHasFixedSize(fixedSize);
        // A null adapter leaves any current adapter in place rather than clearing it.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
