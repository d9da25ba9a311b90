/*
 * Fills TabPagerHolderBinding from a layout whose root LinearLayoutCompat holds an included white
 * toolbar, a tab strip and a ViewPager2; the toolbar's binding is exposed as toolbar. That child
 * binding is owned by this one: invalidateAll, hasPendingBindings and executeBindings all forward
 * to it. A whole-object change from the toolbar is recorded as bit 0 in the parent's dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cn.dalvero.shouhouadminandroid.R;

public class TabPagerLayoutBindingImpl extends TabPagerHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, matching mapBindings below. The include entries are keyed by the slot of
        // their containing view, which is the root at 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar_common_white include inside the root becomes its own binding in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar_common_white"},
                new int[]{1}, new int[]{R.layout.toolbar_common_white});
        sViewsWithIds = new SparseIntArray();
        // The ids continue after the include's slot: tabLayout takes 2 and viewPager takes 3.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    // bit 0: included toolbar changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public TabPagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabPagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is reserved for the included toolbar, so change reports from it reach
        // onFieldChange.
        super(bindingComponent, root, 1, (TabLayout) bindings[2], (ToolbarWhiteBinding) bindings[1],
                (ViewPager2) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding as the toolbar's container, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 on its own, replacing any pending toolbar bit, because the full pass
            // clears everything anyway.
            this.mDirtyFlags = 2;
        }
        // Keeps the child in step with a full invalidate; otherwise the toolbar would keep its old
        // state.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the toolbar has work, for example when flags are 0 but the
        // toolbar is still dirty.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarWhiteBinding toolbar, int fieldId) {
        // Only field id 0 (the whole object changed) counts. It ORs in bit 0 (0 becomes 1 and 2
        // becomes 3) and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar; other local field ids return false.
                return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
        }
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
            // Clearing before the child runs means a change raised during the child's pass leaves
            // this binding dirty again.
            this.mDirtyFlags = 0;
        }
        // The child's pending bindings run inside this pass.
        executeBindingsOn(this.toolbar);
    }
}
