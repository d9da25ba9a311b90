/*
 * Binds a layout through the RefreshRecyclerBinding base, mapping two slots: the root and the view
 * with id view_refresh, which ToolbarWrapperBinding.bind() wraps before the result goes to the
 * superclass constructor. Nothing is observed and no variable is kept, so a rebind only clears the
 * one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class ToolbarLayoutBinding extends RefreshRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 1 holds this view, and slot 0 is the root layout.
        viewsWithIds.put(R.id.view_refresh, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It means "never bound yet", and executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observables, so this always returns false and never requests a
        // rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object obj) {
        // The value is ignored, and true is returned for any id.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The wrapper is built by a direct bind() call, not as an included layout, so this binding
        // neither runs its bindings nor checks its pending state. A missing view gives null.
        super(bindingComponent, view, 0, bindings[1] != null ? ToolbarWrapperBinding.bind((View) bindings[1]) : null);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Narrows the -1 set above to the single bit and schedules the first pass.
        invalidateAll();
    }

    public ToolbarLayoutBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, viewsWithIds));
    }
}
