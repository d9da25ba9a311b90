/*
 * Builds a filter binding from an inflated root view, whose view types and order are declared by
 * the parent RepairTypeSelectionBinding. A static table maps nine view ids to slots 1 through 9 of
 * a ten-entry array, and mapBindings fills that array by walking the view tree. The private
 * constructor casts the slots into the parent's constructor arguments, keeps the root from slot 0
 * privately, tags the root and schedules a first pass. No variables or observed fields exist, so a
 * binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class RadioFilterBinding extends RepairTypeSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices the constructor reads: the close text views
        // come from slots 1, 2 and 4, while slot 3 is passed as a plain View.
        sViewsWithIds.put(R.id.screenClose, 1);
        sViewsWithIds.put(R.id.screenTag, 2);
        sViewsWithIds.put(R.id.closeTag, 3);
        sViewsWithIds.put(R.id.showClose, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.radio1, 6);
        sViewsWithIds.put(R.id.radio2, 7);
        sViewsWithIds.put(R.id.wrongStatus, 8);
        sViewsWithIds.put(R.id.wrongStatusTag, 9);
    }
    
    
    private final androidx.core.widget.NestedScrollView scrollView;

    public RadioFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the nine ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RadioFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so for example slot 9 is
        // passed first and slot 1 sixth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The root, a NestedScrollView, is kept in a private field and not exposed to callers.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        
        setRootTag(root);
        // Schedules the first pass by setting bit 0 in place of the initial all-ones flags.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock so it is not called while holding the monitor.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every variableId is reported as accepted and the value is dropped, since this layout
            // declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 passed to super means nothing is observed, so every change
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
