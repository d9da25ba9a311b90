/*
 * Abstract binding exposing a map view and an included white toolbar binding as public final
 * fields, set once by the constructor; i is the observed-field count passed to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class MapViewBinding extends ViewDataBinding {

    @NonNull
    public final MapView mapView;
    @Nullable
    public final ToolbarWhiteBinding toolbar;

    protected MapViewBinding(Object bindingComponent, View view, int i, MapView mapView, ToolbarWhiteBinding toolbarWhiteBinding) {
        super(bindingComponent, view, i);
        this.mapView = mapView;
        this.toolbar = toolbarWhiteBinding;
    }
}
