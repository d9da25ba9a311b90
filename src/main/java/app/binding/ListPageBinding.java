package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public class ListPageBinding extends ListPageBindingBase  {

    /**
     * The root, slot 0, includes the toolbar_common_white layout, and its binding is stored in
     * slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdsToIndex;
    static {
        // 29 is the size of the bindings array, the same count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(29);
        includes.setIncludes(0, new String[] {"toolbar_common_white"}, new int[] {3}, new int[] {2131558783});
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131362103, 4);
        viewIdsToIndex.put(2131363107, 5);
        viewIdsToIndex.put(2131363099, 6);
        viewIdsToIndex.put(2131362960, 7);
        viewIdsToIndex.put(2131362011, 8);
        viewIdsToIndex.put(2131362429, 9);
        viewIdsToIndex.put(2131363266, 10);
        viewIdsToIndex.put(2131363066, 11);
        viewIdsToIndex.put(2131362993, 12);
        viewIdsToIndex.put(2131362434, 13);
        viewIdsToIndex.put(2131363229, 14);
        viewIdsToIndex.put(2131362101, 15);
        viewIdsToIndex.put(2131362080, 16);
        viewIdsToIndex.put(2131363165, 17);
        viewIdsToIndex.put(2131363166, 18);
        viewIdsToIndex.put(2131362408, 19);
        viewIdsToIndex.put(2131362081, 20);
        viewIdsToIndex.put(2131363163, 21);
        viewIdsToIndex.put(2131363164, 22);
        viewIdsToIndex.put(2131362407, 23);
        viewIdsToIndex.put(2131362082, 24);
        viewIdsToIndex.put(2131363269, 25);
        viewIdsToIndex.put(2131362435, 26);
        viewIdsToIndex.put(2131362964, 27);
        viewIdsToIndex.put(2131362713, 28);
    }
    // views
    private final LinearLayoutCompat tabLayout;
    // null when the included view is absent
    private final MaterialHeaderBinding titleBar;

    // dirty flag
    private long dirtyFlags = -1;

    public ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewIdsToIndex));
    }
    private ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: slot 0 tracks the included toolbar binding.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (ToolbarWhiteBinding) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        this.tabLayout = (LinearLayoutCompat) bindings[0];
        this.tabLayout.setTag(null);
        Object titleBar = bindings[2];
        this.titleBar = titleBar != null ? MaterialHeaderBinding.bind((View) titleBar) : null;
        this.swipeRefreshLayout.setTag(null);
        // Registers the included toolbar so its changes reach this binding and its rebinds are
        // driven from here.
        setContainedBinding(includeView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the "all" bit; no binding expression in this class reads it, so it only
                // marks the binding as pending.
                dirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated as well, so a full refresh reaches its views too.
        includeView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included toolbar also counts as work pending here.
        if (includeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarWhiteBinding) observable, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // No expression reads the flags, so they are just cleared before the included toolbar is
        // bound.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includeView);
    }
}
