/*
 * Connects an inflated list-page layout to its fields and observes one object, the included
 * toolbar binding. The static tables tell mapBindings which of 29 slots each view or include goes
 * into, and the private constructor hands those slots to the base class. Changes are recorded as
 * bits in dirtyFlags, and requestRebind schedules executeBindings. executeBindings clears the bits
 * and only runs the toolbar's own pending bindings; no variables are stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class ListPageBinding extends ListPageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdsToIndex;
    static {
        // Slot 0 is the layout root. Its include entry places toolbar_common_white in slot 3, and
        // the id table fills slots 4 to 28, which gives the size of 29.
        includes = new ViewDataBinding.IncludedLayouts(29);
        includes.setIncludes(0, new String[] {"toolbar_common_white"}, new int[] {3}, new int[] {R.layout.toolbar_common_white});
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.cl_top, 4);
        viewIdsToIndex.put(R.id.tv_money_hint, 5);
        viewIdsToIndex.put(R.id.tv_money, 6);
        viewIdsToIndex.put(R.id.tv_abnormal, 7);
        viewIdsToIndex.put(R.id.btn_withdrawal, 8);
        viewIdsToIndex.put(R.id.lc_center, 9);
        viewIdsToIndex.put(R.id.tv_wallet_detail, 10);
        viewIdsToIndex.put(R.id.tv_income_expend, 11);
        viewIdsToIndex.put(R.id.tv_bind_alipay, 12);
        viewIdsToIndex.put(R.id.line, 13);
        viewIdsToIndex.put(R.id.tv_today_money_hint, 14);
        viewIdsToIndex.put(R.id.cl_today, 15);
        viewIdsToIndex.put(R.id.cl_hint1, 16);
        viewIdsToIndex.put(R.id.tv_predict_income, 17);
        viewIdsToIndex.put(R.id.tv_predict_income_hint, 18);
        viewIdsToIndex.put(R.id.iv_predict_income_hint, 19);
        viewIdsToIndex.put(R.id.cl_hint2, 20);
        viewIdsToIndex.put(R.id.tv_predict_expend, 21);
        viewIdsToIndex.put(R.id.tv_predict_expend_hint, 22);
        viewIdsToIndex.put(R.id.iv_predict_expend_hint, 23);
        viewIdsToIndex.put(R.id.cl_hint3, 24);
        viewIdsToIndex.put(R.id.tv_withdraw, 25);
        viewIdsToIndex.put(R.id.line1, 26);
        viewIdsToIndex.put(R.id.tv_account_hint, 27);
        viewIdsToIndex.put(R.id.recyclerView, 28);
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
        // The 1 passed up is the number of observed local fields, matching the single case in
        // onFieldChange. The casts must follow the base constructor's parameter order.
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
        // Slot 2 can be empty, so the header binding is built only when a view is there.
        this.titleBar = titleBar != null ? MaterialHeaderBinding.bind((View) titleBar) : null;
        this.swipeRefreshLayout.setTag(null);
        // Marks includeView as owned by this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(includeView);
        setRootTag(root);
        // This must come last, after includeView and every field are set, because it touches
        // includeView and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 marks a full rebind and overwrites any earlier bits, such as the toolbar
                // bit 0x1. Because the constructor ends here, the initial -1 never survives
                // construction.
                dirtyFlags = 0x2L;
        }
        // executeBindings does no view work of its own, so the toolbar needs its own full
        // invalidation.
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
        // For example, own flags of 0 with a pending toolbar change still returns true.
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
        // Field id 0 is the generic change notice. Returning true makes ViewDataBinding request a
        // rebind; any other id is ignored.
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
        // Every id is reported as set and the argument is discarded.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared before the toolbar binds, so a change that arrives during that
            // call leaves a bit set for the next pass.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includeView);
    }
}
