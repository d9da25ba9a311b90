/*
 * Builds a toolbar binding made of an included white toolbar layout and a menu image, wrapped in a
 * LinearLayoutCompat root. The include table puts the nested toolbar binding in slot 1 and the id
 * table puts the menu view in slot 2. The toolbar binding is registered as local field 0, so its
 * changes reach onFieldChange, set a dirty bit and trigger a rebind. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the nested toolbar as well, so both
 * bindings stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.BR;
import cn.dalvero.shouhouadminandroid.R;

public class ToolbarImageBinding extends ImageToolbarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for three slots; entry 0 means the root contains the
        // toolbar_common_white layout, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_common_white"}, new int[] {1}, new int[] {R.layout.toolbar_common_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuView, 2);
    }
    
    
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ToolbarImageBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the included toolbar binding at 1 and the menu view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observer slot used for the toolbar binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (ToolbarWhiteBinding) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the nested binding so its invalidations propagate into this one's
        // onFieldChange.
        setContainedBinding(this.toolbar);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1, the self flag in the mapping below, and leaves the toolbar bit clear.
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested toolbar so it rebinds in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can come from the child alone even when this binding's own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar registered in the constructor; any other id returns
            // false.
            case 0 :
                return onToolbarChanged((ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarWhiteBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the toolbar bit; other field ids are
            // ignored and return false.
            case BR._all: {
                synchronized(this) {
                        // Example: after construction the flags are 0x2; a toolbar change ORs in
                        // 0x1, giving 0x3 until executeBindings clears them.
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
        // Runs the nested toolbar's pending bindings after this binding's flags are cleared, so
        // one call updates both.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
