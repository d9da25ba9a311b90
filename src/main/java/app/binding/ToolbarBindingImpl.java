/*
 * Fills ToolbarBinding from a layout whose root is a ConstraintLayout containing a view with the
 * id container, which is bound as a nested ContentHolderBinding. No variables or observed fields
 * exist, so the rebind cycle is a single dirty flag: the constructor's invalidateAll sets it and
 * schedules a pass, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.dalvero.shouhouadminandroid.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container goes to slot 1 of two; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as dirty from the start.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null is passed when the container view is absent, so users of toolbar must allow for
        // null.
        super(bindingComponent, root, 0, bindings[1] != null ? ContentHolderBinding.bind((View) bindings[1]) : null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets the root be mapped back to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate: clearing the flag makes hasPendingBindings false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
