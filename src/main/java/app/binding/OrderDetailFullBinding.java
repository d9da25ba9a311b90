/*
 * Concrete OrderDetailBinding: a static table gives nine view ids the slots 1 to 9, and
 * mapBindings fills ten slots with the root LinearLayoutCompat in slot 0. The private constructor
 * passes the slots to OrderDetailBinding in its parameter order rather than slot order. It has no
 * variables, observes no fields and runs no expressions, so rebinding only moves its one dirty
 * flag between 1 and 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;

public class OrderDetailFullBinding extends OrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayoutCompat rootLayout2;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers here are the indexes the constructor reads back; renumbering an entry means
        // changing the matching cast in the super call.
        sparseIntArray.put(R.id.ll_title, 1);
        sparseIntArray.put(R.id.iv_back, 2);
        sparseIntArray.put(R.id.tv_order_code_hint, 3);
        sparseIntArray.put(R.id.tv_order_code, 4);
        sparseIntArray.put(R.id.tv_order_status, 5);
        sparseIntArray.put(R.id.tv_test, 6);
        sparseIntArray.put(R.id.recycler, 7);
        sparseIntArray.put(R.id.cl_bill_info, 8);
        sparseIntArray.put(R.id.btn_repair_complete, 9);
    }

    public OrderDetailFullBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderDetailFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Slots map to fields out of order: slot 9 (btn_repair_complete) becomes submitButton,
        // slot 8 rootLayout, slot 4 (tv_order_code) textPrimary and slot 3 (tv_order_code_hint)
        // textSecondary.
        super(bindingComponent, root, 0, (AppCompatButton) objects[9], (ConstraintLayout) objects[8], (AppCompatImageView) objects[2], (LinearLayoutCompat) objects[1], (RecyclerView) objects[7], (AppCompatTextView) objects[4], (AppCompatTextView) objects[3], (AppCompatTextView) objects[5], (AppCompatTextView) objects[6]);
        this.dirtyFlags = -1L;

        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)objects[0];
        this.rootLayout2 = linearLayoutCompat;

        // mapBindings has already found the root, so its plain tag is cleared.
        linearLayoutCompat.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    /**
     * Nothing is bound here; clearing the flag is what makes hasPendingBindings report false
     * afterwards.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags == 0L){
                return false;
            }
            return true;
        }
    }
}
