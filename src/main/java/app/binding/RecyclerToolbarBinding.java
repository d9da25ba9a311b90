/*
 * Binds a layout whose linear root holds an included white toolbar and a RecyclerView, and exposes
 * both through RecyclerToolbarBindingBase. The constructor maps a three-slot array, passes slots 2
 * and 1 to the base, registers the toolbar as a contained binding and invalidates to schedule the
 * first pass. With no variables of its own, each pass clears its bits and runs the toolbar's
 * bindings. 0x1 marks a toolbar change and 0x2 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;

public class RecyclerToolbarBinding extends RecyclerToolbarBindingBase {

    /**
     * Slot 0 is the root, which includes toolbar_common_white into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"toolbar_common_white"},
                new int[]{1},
                new int[]{R.layout.toolbar_common_white});
        sViewsWithIds = new SparseIntArray();
        // The recycler_view id fills slot 2, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long dirtyFlags = -1L;

    public RecyclerToolbarBinding(DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerToolbarBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // One local field is observed: the toolbar, as id 0 in onFieldChange.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2],
                (ToolbarWhiteBinding) bindings[1]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the toolbar binding to this one so that it is driven by executeBindingsOn below.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only this class's own bit; the toolbar is invalidated separately and keeps its
            // own flags.
            dirtyFlags = 0x02L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing of its own to bind beyond clearing the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        // A whole-object change of the toolbar sets 0x1 and returns true so that a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }
}
