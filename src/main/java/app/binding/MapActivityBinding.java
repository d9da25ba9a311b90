package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

/**
 * Base binding of the place-picking map screen: the white toolbar include, the map and its
 * container, the search input, the locate button and the list of input tips.
 */
public abstract class MapActivityBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarWhiteBinding toolbar;

    @NonNull
    public final RecyclerView tipRecycler;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final View mapContainer;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final View locateButton;

    /**
     * Subclasses must pass arguments in this order. mapContainer and locateButton share the View
     * type, so swapping them still compiles.
     */
    protected MapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarWhiteBinding toolbar, RecyclerView tipRecycler, MapView mapView, View mapContainer,
            AppCompatEditText searchInput, View locateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tipRecycler = tipRecycler;
        this.mapView = mapView;
        this.mapContainer = mapContainer;
        this.searchInput = searchInput;
        this.locateButton = locateButton;
    }
}
