/*
 * Binding for a layout whose root is a LinearLayoutCompat holding a container view, which is bound
 * as a nested ContentHolderBinding. No variables or observed fields exist, so the rebind cycle
 * tracks a single dirty flag: the constructor sets it, executeBindings clears it, and
 * hasPendingBindings reports whether that has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import cn.dalvero.shouhouadminandroid.R;

public class ContentAreaBindingImpl extends ContentAreaBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the container id to slot 1 of the two-slot bindings array; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as dirty even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ContentAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContentAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout lacks the container view, the nested binding is null rather than failing.
        super(bindingComponent, root, 0, bindings[1] != null ? ContentHolderBinding.bind((View) bindings[1]) : null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets the root view be mapped back to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; 1 is the only bit this binding uses.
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
        // Nothing observable is registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
