/*
 * Binds an info layout whose LinearLayoutCompat root includes the white common toolbar layout.
 * Static tables make mapBindings fill seven slots: root 0, the included toolbar binding 1 and five
 * id'd views 2 to 6, which the private constructor hands to InfoBinding. The toolbar is observed
 * field 0 and a contained binding. So invalidateAll cascades to it, executeBindings runs it after
 * clearing this binding's flags, and hasPendingBindings falls back to it when this binding is
 * clean.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class ToolbarInfoBinding extends InfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayoutCompat rootLayout3;
    private long dirtyFlags;

    static {
        // Seven slots; the include hangs off the root at index 0 and binds into slot 1.
        ViewDataBinding.IncludedLayouts include = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = include;
        include.setIncludes(
                0,
                new String[] {"toolbar_common_white"},
                new int[] {1},
                new int[] {R.layout.toolbar_common_white});

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_system_message, 2);
        sparseIntArray.put(R.id.tv_system_message_hint, 3);
        sparseIntArray.put(R.id.tv_no_open, 4);
        sparseIntArray.put(R.id.tv_opened, 5);
        sparseIntArray.put(R.id.tv_system_open_hint, 6);
    }

    public ToolbarInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolbarInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Slots reach fields out of id order: cl_system_message (2) becomes rootLayout, tv_no_open
        // (4) textFirst, tv_opened (5) textSecond, tv_system_message_hint (3) textThird and
        // tv_system_open_hint (6) textFourth.
        super(bindingComponent, root, 1, (ConstraintLayout) objects[2], (ToolbarWhiteBinding) objects[1],
                (AppCompatTextView) objects[4], (AppCompatTextView) objects[5], (AppCompatTextView) objects[3],
                (AppCompatTextView) objects[6]);
        this.dirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objects[0];
        this.rootLayout3 = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        // Links the toolbar to this binding, so the toolbar's rebind requests go through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeToolbar(ToolbarWhiteBinding toolbarWhiteBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; bit 1 is left for toolbar changes set in
            // onChangeToolbar.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarWhiteBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }
}
