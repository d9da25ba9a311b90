/*
 * Binds a layout whose linear root holds an included white toolbar, a container, a tab bar and a
 * ViewPager2, and exposes them as typed fields through TabPagerBindingBase. The constructor maps
 * the view tree into a five-slot array, hands the slots to the base, registers the toolbar as a
 * contained binding and invalidates to schedule the first pass. The class has no variables or
 * expressions of its own, so each bind pass only clears its dirty bits and then runs the toolbar's
 * pending bindings. Bit 0x1 marks a toolbar change and 0x2 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cn.dalvero.shouhouadminandroid.R;

public class ActivityInfoAndNoticeBindingImpl extends TabPagerBindingBase {

    /**
     * Five slots: slot 0 is the root, which includes toolbar_common_white into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"toolbar_common_white"},
                new int[]{1},
                new int[]{R.layout.toolbar_common_white});
        // View ids map to slots 2 to 4, matching the casts passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long dirtyFlags = -1L;

    public ActivityInfoAndNoticeBindingImpl(DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityInfoAndNoticeBindingImpl(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // One local field is observed: the toolbar, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[2],
                (TabLayout) bindings[3],
                (ToolbarWhiteBinding) bindings[1],
                (ViewPager2) bindings[4]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one so that it is rebound as part of this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only this class's own bit; the toolbar keeps its own flags and is invalidated
            // separately.
            dirtyFlags = 0x02L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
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
        // Nothing is stored; true comes back whatever the id.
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
        // Field id 0 means the whole toolbar object changed; this sets 0x1 and returns true so
        // that a rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }
}
