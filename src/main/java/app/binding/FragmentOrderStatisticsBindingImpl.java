/*
 * Builds the concrete order-statistics binding from an inflated root view. A static table maps
 * view ids to slots in a 30-entry array, which mapBindings fills by walking the view tree. The
 * private constructor casts those slots into the parent's fields and binds an optional nested
 * header from slot 1, then tags the root and schedules a first binding pass. The layout declares
 * no variables and no observed fields, so the dirty-flag cycle (invalidateAll sets a bit,
 * executeBindings clears it) writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class FragmentOrderStatisticsBindingImpl extends FragmentOrderStatisticsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.statusView, 4);
        sViewsWithIds.put(R.id.labelG, 5);
        sViewsWithIds.put(R.id.detailGroup, 6);
        sViewsWithIds.put(R.id.typeView, 7);
        sViewsWithIds.put(R.id.statusLayout, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.dHeaderLayout, 10);
        sViewsWithIds.put(R.id.headerView, 11);
        sViewsWithIds.put(R.id.footerView, 12);
        sViewsWithIds.put(R.id.tagLayout, 13);
        sViewsWithIds.put(R.id.labelA, 14);
        sViewsWithIds.put(R.id.timeView, 15);
        sViewsWithIds.put(R.id.labelB, 16);
        sViewsWithIds.put(R.id.labelC, 17);
        sViewsWithIds.put(R.id.labelD, 18);
        sViewsWithIds.put(R.id.valueView, 19);
        sViewsWithIds.put(R.id.labelE, 20);
        sViewsWithIds.put(R.id.noteView, 21);
        sViewsWithIds.put(R.id.labelH, 22);
        sViewsWithIds.put(R.id.amountView, 23);
        sViewsWithIds.put(R.id.labelF, 24);
        sViewsWithIds.put(R.id.totalView, 25);
        sViewsWithIds.put(R.id.labelI, 26);
        sViewsWithIds.put(R.id.discountView, 27);
        sViewsWithIds.put(R.id.contentRecyclerView, 28);
        sViewsWithIds.put(R.id.checkBox, 29);
    }
    
    
    private final MaterialHeaderBinding headerBinding;

    public FragmentOrderStatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs once to build the array; it is passed on through this(...) because Java
        // allows no local variable before a constructor call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentOrderStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the empty switch in onFieldChange. Each slot is cast to the
        // type of the parameter at its position, so a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slot 1 may stay empty, in which case headerBinding is null instead of failing in bind.
        this.headerBinding = (Object) bindings[1] != null ? MaterialHeaderBinding.bind((android.view.View) bindings[1]) : null;
        // Clears the marker tag that the inflated layout left on the root.
        this.refreshLayout.setTag(null);
        
        // Links the root view back to this binding so that later lookups for that view return this
        // instance.
        setRootTag(root);
        // Without this first invalidation no binding pass would be scheduled for the new instance.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial all-ones value with bit 0, the only flag in the mapping
            // below.
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so the lock is not held while the rebind is scheduled.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the flags are read under the same lock that
            // invalidateAll and executeBindings use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored; every variableId is reported as accepted and the value is
        // ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so no id has a case and every change returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since the layout has no expressions;
            // afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
