/*
 * Binds a layout whose root is a LinearLayoutCompat to DetailListBinding's fields: an included
 * white toolbar plus twelve views found by id (text views, a ConstraintLayout and a RecyclerView).
 * The public constructor builds the slot array through mapBindings. The private one then casts
 * each slot into the parent's parameters and queues a first pass with invalidateAll. No variables
 * or expressions are bound, so executeBindings only clears the dirty bits and runs the toolbar's
 * binding. invalidateAll and hasPendingBindings also take the toolbar into account.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalvero.shouhouadminandroid.R;

public class ActivityDetailListBindingImpl extends app.binding.DetailListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: 0 is the root, 1 the included toolbar, and 2 to 13 the views looked up
        // by id below. The count must match the 14 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The toolbar_common_white layout included under the view in slot 0 is stored in slot 1 as
        // a binding of its own, not as a plain view.
        sIncludes.setIncludes(0,
                new String[]{"toolbar_common_white"},
                new int[]{1},
                new int[]{R.layout.toolbar_common_white});
        // Maps each view id to its slot in the bindings array. The casts in the private
        // constructor rely on these slot numbers, so changing one here needs the matching cast
        // changed too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_order_num, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_reason, 6);
        sViewsWithIds.put(R.id.tv_verification_num, 7);
        sViewsWithIds.put(R.id.tv_cost_explain, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.tv_explain, 10);
        sViewsWithIds.put(R.id.tv_accessory_hint, 11);
        sViewsWithIds.put(R.id.cl_accessory, 12);
        sViewsWithIds.put(R.id.recycler, 13);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout7;

    public ActivityDetailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityDetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; the toolbar binding is field 0 in
        // onFieldChange. Arguments follow the parent constructor's parameter order, not slot
        // order, so slot 12 (cl_accessory) comes first and slot 2 (tv_name) sits eighth.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (app.binding.ToolbarWhiteBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.rootLayout7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout7.setTag(null);
        // Registers the toolbar as a child binding so its rebinds are driven from this binding's
        // executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x2 rather than OR-ing it in, which drops any toolbar-change bit 0x1.
            // The flags still end up nonzero, so a pass is pending either way.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, because its own bindings run from executeBindings
        // here.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so this returns true even when this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included toolbar binding; any other field id is ignored and
                // returns false.
                return onChangeToolbar((app.binding.ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding.ToolbarWhiteBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only property id 0 on the toolbar sets bit 0x1. Other property ids return
                    // false, so no rebind follows.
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
            // Flags are cleared before the toolbar runs, so a change arriving during its pass sets
            // a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
