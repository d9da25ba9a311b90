/*
 * Fills ActivityIncomExpendStatisticsBinding from a layout whose root LinearLayoutCompat holds an
 * included white toolbar, a tab strip and a ViewPager2. The toolbar's binding is owned as a child:
 * invalidating, checking for pending work and executing all pass through to it, so parent and
 * toolbar rebind as one unit. A whole-object change reported by the toolbar sets bit 0 of this
 * binding's dirty flags.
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

public class TabPagerBindingImpl extends ActivityIncomExpendStatisticsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, matching the count given to mapBindings. The include table is indexed by the
        // slot of the view that contains the include, which here is the root at 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar_common_white include found inside the root is bound to its own binding and
        // placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar_common_white"},
                new int[]{1}, new int[]{R.layout.toolbar_common_white});
        sViewsWithIds = new SparseIntArray();
        // The tab strip and pager take slots 2 and 3, after the include's slot 1.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    // bit 0: included toolbar changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the included toolbar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (TabLayout) bindings[2], (ToolbarWhiteBinding) bindings[1],
                (ViewPager2) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar binding's container, so the child's rebind requests are
        // routed through the parent.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 overwrites any toolbar bit; executeBindings clears everything anyway.
            this.mDirtyFlags = 2;
        }
        // Without this step, the toolbar would keep its old state after a full invalidate of the
        // parent.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts for the parent. For example, if this binding's flags
        // are 0 but the toolbar is dirty, the method still returns true.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarWhiteBinding toolbar, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object. In that case bit 0
        // is OR-ed in (flags 0 become 1), and true requests a rebind; any other field id returns
        // false.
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
                // Local field 0 is the included toolbar; any other local field id falls through to
                // false.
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
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // pass marks this binding dirty again.
            this.mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings within the same pass.
        executeBindingsOn(this.toolbarInclude);
    }
}
