/*
 * Fills the ActivityOrderDetail4Binding fields from a 26-slot view array and wraps eight inner
 * views in RootViewBinding. It declares no variables and observes only the included toolbar
 * binding, so its dirty flag just records whether a bind is due. invalidateAll, hasPendingBindings
 * and executeBindings each forward to the toolbar, so binding this object also binds the toolbar.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalvero.shouhouadminandroid.R;

public class ActivityOrderDetail4BindingImpl extends ActivityOrderDetail4Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout for 26 entries: 0 to 3 are the four LinearLayoutCompat containers, 4 to 11
        // are views wrapped in RootViewBinding, 12 is the toolbar include, and 13 to 25 come from
        // view ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Inside the view at slot 0, an include of toolbar_common_white is placed in slot 12,
        // which the constructor casts to ToolbarWhiteBinding.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_common_white"},
            new int[] {12},
            new int[] {R.layout.toolbar_common_white});
        // Maps view ids to slots. For example, the view with id tv_battery lands in slot 14 and
        // becomes the third view argument to the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bike, 13);
        sViewsWithIds.put(R.id.tv_battery, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_doupohuanjiang, 16);
        sViewsWithIds.put(R.id.tv_shuangdangdongli, 17);
        sViewsWithIds.put(R.id.tv_yijianchaosu, 18);
        sViewsWithIds.put(R.id.tv_dingsuxunhang, 19);
        sViewsWithIds.put(R.id.tv_yichezhuli, 20);
        sViewsWithIds.put(R.id.tv_tongsuo, 21);
        sViewsWithIds.put(R.id.tv_wenhe, 22);
        sViewsWithIds.put(R.id.tv_dongli, 23);
        sViewsWithIds.put(R.id.tv_shengdian, 24);
        sViewsWithIds.put(R.id.btn_back, 25);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat bodyLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat nameLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat footerLayout;
    // includes
    private final RootViewBinding mboundView4;
    private final RootViewBinding mboundView5;
    private final RootViewBinding mboundView6;
    private final RootViewBinding mboundView7;
    private final RootViewBinding mboundView8;
    private final RootViewBinding mboundView9;
    private final RootViewBinding mboundView10;
    private final RootViewBinding mboundView11;

    public ActivityOrderDetail4BindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 26-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetail4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, the toolbar. The casts follow the
        // super constructor's parameter order, not the slot order: slot 25 first, then 12, 14, 13,
        // 19 and so on.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (ToolbarWhiteBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        this.headerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.bodyLayout.setTag(null);
        // Slots 4 to 11 may be null if that view is not in the inflated tree. The field then stays
        // null instead of being bound.
        this.mboundView4 = bindings[4] != null ? RootViewBinding.bind((android.view.View)bindings[4]) : null;
        this.mboundView5 = bindings[5] != null ? RootViewBinding.bind((android.view.View)bindings[5]) : null;
        this.nameLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.nameLayout.setTag(null);
        this.mboundView6 = bindings[6] != null ? RootViewBinding.bind((android.view.View)bindings[6]) : null;
        this.mboundView7 = bindings[7] != null ? RootViewBinding.bind((android.view.View)bindings[7]) : null;
        this.mboundView8 = bindings[8] != null ? RootViewBinding.bind((android.view.View)bindings[8]) : null;
        this.mboundView9 = bindings[9] != null ? RootViewBinding.bind((android.view.View)bindings[9]) : null;
        this.footerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.footerLayout.setTag(null);
        this.mboundView10 = bindings[10] != null ? RootViewBinding.bind((android.view.View)bindings[10]) : null;
        this.mboundView11 = bindings[11] != null ? RootViewBinding.bind((android.view.View)bindings[11]) : null;
        // Links the toolbar binding to this one. The overrides below then forward invalidation,
        // pending checks and execution to it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Field initializers have already run by this point, so the 0x2 set here replaces the
        // all-ones starting value and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set. executeBindings tests no bits, so any
                // non-zero value simply means a bind is pending.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any variable id and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which lets the base class schedule a
        // rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only work is running the
            // toolbar's bindings, whichever bit was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
