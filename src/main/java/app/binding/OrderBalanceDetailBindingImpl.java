/*
 * Binds a LinearLayoutCompat layout that includes the white toolbar layout and holds eight views
 * found by ID. It has no variables of its own, and its one observed field is the toolbar binding.
 * Each step of the rebind cycle (invalidateAll, hasPendingBindings, executeBindings) is forwarded
 * to that toolbar after the local flags are handled, so the toolbar refreshes together with its
 * parent.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;

public class OrderBalanceDetailBindingImpl extends OrderBalanceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayoutCompat mboundView0;
    private long mDirtyFlags;

    public OrderBalanceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 the included toolbar, and 2 to 9 the IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderBalanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by ID, not in slot order. For example, slot 9 (recycler) becomes
        // recyclerView, slot 8 (tv_cost_explain) becomes titleText, and slot 2 (tv_name) becomes
        // statusText.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[9]
            , (ToolbarWhiteBinding) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        this.mDirtyFlags = -1L;
        LinearLayoutCompat rootLayout = (LinearLayoutCompat)bindings[0];
        this.mboundView0 = rootLayout;
        this.mboundView0.setTag((Object)null);
        // Links the toolbar to this binding as its container; this must come after super, which
        // sets the toolbar field.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full refresh; bit 1 is set by onChangeToolbar.
            this.mDirtyFlags = 2L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar also counts, so a caller waiting on this binding
        // also waits for the toolbar.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeToolbar((ToolbarWhiteBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks bit 1; returning true asks ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // Runs the toolbar's pending bindings within this pass, after the local flags are cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root (slot 0) includes toolbar_common_white in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar_common_white"}, new int[]{1}, new int[]{R.layout.toolbar_common_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_order_num, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_verification_num, 7);
        sViewsWithIds.put(R.id.tv_cost_explain, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }
}
