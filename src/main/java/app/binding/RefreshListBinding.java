/*
 * Binds a list screen, filling ListBinding's fields. Its LinearLayoutCompat root holds a
 * SmartRefreshLayout, a RecyclerView found by id, an included white toolbar and an optional header
 * binding. The constructor casts slots into the parent's parameters, ties the toolbar in as a
 * contained binding and triggers a first pass. No variables are bound, so executeBindings only
 * clears its flags and runs the toolbar.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalvero.shouhouadminandroid.R;

public class RefreshListBinding extends app.binding.ListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 the root, 1 the refresh layout, 2 the optional header, 3 the toolbar
        // include and 4 the recyclerView id. Slots 1 and 2 have no id or include entry here.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_common_white"},
                new int[]{3},
                new int[]{R.layout.toolbar_common_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Kept apart from the inherited toolbarCommon, and may be null.
     */
    @Nullable
    private final app.binding.MaterialHeaderBinding toolbarCommon2;

    public RefreshListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is recycler, refresh layout, toolbar, so the slots go 4, 1, 3. The 1 before
        // them is the single observed field, the toolbar.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (app.binding.ToolbarWhiteBinding) bindings[3]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Null when slot 2 was not mapped; otherwise MaterialHeaderBinding binds that view.
        this.toolbarCommon2 = bindings[2] != null ? app.binding.MaterialHeaderBinding.bind((android.view.View) bindings[2]) : null;
        // The refresh layout's tag is cleared after mapping, like the root's.
        this.refreshLayout.setTag(null);
        // Only the toolbar include is registered as contained; the header binding in
        // toolbarCommon2 is not.
        setContainedBinding(this.toolbarCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2; a toolbar change sets 0x1 through onChangeToolbar.
            mDirtyFlags = 0x2L;
        }
        toolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts toward the result.
        if (toolbarCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id reports true, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((app.binding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding.ToolbarWhiteBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Property 0 on the toolbar marks bit 0x1; other ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs only the toolbar binding; toolbarCommon2 is not executed here.
        executeBindingsOn(toolbarCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
