/*
 * Binds a layout whose ConstraintLayout root holds a content_holder view, and wraps that view in a
 * ContentHolderBinding passed up to CardContentBinding. With no variables or observed fields, a
 * bind pass only clears the single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class CardContentBindingImpl extends CardContentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // There are no included layouts; the content holder is located by id.
        sIncludes = null;
        // The content holder fills slot 1 of the two-slot array, and the root fills slot 0.
        sViewsWithIds.put(R.id.content_holder, 1);
    }

    @Nullable
    private final ConstraintLayout root;

    private long dirtyFlags = -1L;

    public CardContentBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardContentBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   Object[] bindings) {
        // No local fields are observed. When slot 1 is empty, the holder binding passed up is
        // null.
        super(bindingComponent,
                root,
                0,
                bindings[1] != null ? ContentHolderBinding.bind((View) bindings[1]) : null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit is the only one used; any nonzero value makes hasPendingBindings
            // true.
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into views, so a pass only resets the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

}
