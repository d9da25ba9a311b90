/*
 * Binds map_activity, which has no variables. Construction fills slots 1 to 6 from the mapped
 * views, passes them to MapActivityBinding, and links the included white toolbar as a contained
 * binding. invalidateAll and hasPendingBindings cover both this binding and the toolbar, and
 * executeBindings only clears the flags and runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import cn.dalvero.shouhouadminandroid.R;

/**
 * Binding of map_activity: the white toolbar include and views found by id; no variables.
 */
public class MapActivityBindingImpl extends MapActivityBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 slots: 0 is the root, 1 the included toolbar, 2 to 6 the views found by id.
        sIncludes = new IncludedLayouts(7);
        // Layout index 0, the root, includes toolbar_common_white into slot 1, so mapBindings
        // stores that include's binding, not its view, at bindings[1].
        sIncludes.setIncludes(
            0, new String[] {"toolbar_common_white"}, new int[] {1}, new int[] {R.layout.toolbar_common_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.cl_map, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.iv_location, 6);
    }

    @NonNull
    private final View mRoot;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public MapActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MapActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching the single slot 0 that onFieldChange accepts.
        super(bindingComponent, root, 1
            , (ToolbarWhiteBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (MapView) bindings[3]
            , (View) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (View) bindings[6]
            );
        this.mRoot = (View) bindings[0];
        this.mRoot.setTag(null);
        // Makes the toolbar a child of this binding, so the toolbar's rebind requests are routed
        // through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation, while 0x1 is left for a field change reported through
            // onFieldChange.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting for idle bindings
        // waits for both.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field slot 0 with fieldId 0, which BR_NAMES lists as _all, marks this binding
        // dirty. Returning true requests a rebind, and any other change is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the toolbar runs, so a change raised during its bindings
        // sets them again and is not lost.
        executeBindingsOn(toolbar);
    }
}
