/*
 * Binds a layout that has two lists, two labels and an included white toolbar, and has no
 * variables of its own. Its only observed local field is the toolbar binding. Toolbar changes mark
 * this binding dirty, and executeBindings simply runs the toolbar's own bindings. invalidateAll
 * and hasPendingBindings also reach into the toolbar, so the two bindings are refreshed and
 * checked together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;

public class ListLayoutBinding extends ContentBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, includes the toolbar_common_white layout, whose binding is placed in
        // slot 1 of the six-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_common_white"}, new int[]{1}, new int[]{R.layout.toolbar_common_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mine_hint, 2);
        sViewsWithIds.put(R.id.recycler_mine, 3);
        sViewsWithIds.put(R.id.tv_all_hint, 4);
        sViewsWithIds.put(R.id.recycler_all, 5);
    }

    private final LinearLayoutCompat rootLayout;
    private long mDirtyFlags;

    /**
     * mapped bindings
     */
    public ListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base fields as: 5 to topList, 3 to bottomList, 1 to toolbar, 4 to titleText
        // and 2 to subtitleText, following the slot numbers set in the static block.
        super(bindingComponent, root, 1, (RecyclerView) bindings[5], (RecyclerView) bindings[3], (ToolbarWhiteBinding) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as local field 0, which is why onFieldChange case 0
        // expects a ToolbarWhiteBinding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is this binding's full-invalidate mark; onChangeToolbar uses bit 0x1.
            mDirtyFlags = 2;
        }
        // The included toolbar is invalidated too, so a full refresh of this layout also rebuilds
        // the toolbar.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id reports success, though nothing is stored, because this layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, a pass only clears the flags and runs any pending
        // toolbar bindings.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here too, so callers see the pair as one unit.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
