/*
 * Binds a LinearLayoutCompat root that includes the white common toolbar layout and holds a map
 * view. Static tables tell mapBindings to put the root in slot 0, the included toolbar's binding
 * in slot 1 and the map view in slot 2, and the private constructor hands slots 1 and 2 to
 * MapViewBinding. The toolbar is watched as observed field 0, so its changes, invalidation,
 * execution and pending state all pass through this binding. invalidateAll cascades to it,
 * executeBindings runs it, and hasPendingBindings asks it when this binding is clean.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

import cn.dalvero.shouhouadminandroid.R;

public class MapToolbarBinding extends MapViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat linearLayout;
    private long dirtyFlags;

    static {
        // Three slots in total; the include is attached to the root at index 0 and binds into slot
        // 1.
        ViewDataBinding.IncludedLayouts include = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = include;
        include.setIncludes(
                0,
                new String[] {"toolbar_common_white"},
                new int[] {1},
                new int[] {R.layout.toolbar_common_white});

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mapView, 2);
    }

    public MapToolbarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MapToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Observed-field count 1 reserves slot 0 for the toolbar, which onFieldChange below routes
        // to onChangeToolbar.
        super(bindingComponent, root, 1, (MapView) objects[2], (ToolbarWhiteBinding) objects[1]);
        this.dirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objects[0];
        this.linearLayout = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        // Makes the toolbar a child of this binding, so the toolbar's rebind requests go through
        // this one rather than running on their own.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeToolbar(ToolbarWhiteBinding toolbarWhiteBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 records a toolbar change and is kept apart from bit 2, the full-rebind bit set
            // by invalidateAll.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarWhiteBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }
}
