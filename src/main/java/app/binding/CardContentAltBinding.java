/*
 * Binds a layout whose ConstraintLayout root holds a content_holder view, and wraps that view in a
 * ContentHolderBinding passed up to CardContentBaseBinding. There are no variables or observed
 * fields, so a bind pass only clears the single dirty bit.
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

public class CardContentAltBinding extends CardContentBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // There are no included layouts; the content holder is found by id instead.
        sIncludes = null;
        // The content holder goes into slot 1 of the two-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.content_holder, 1);
    }

    @Nullable
    private final ConstraintLayout root;

    private long dirtyFlags = -1L;

    public CardContentAltBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardContentAltBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  Object[] bindings) {
        // There are zero local fields. When slot 1 is empty, the holder binding passed up is null.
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
            // This is the only bit in use; any nonzero value means a pass is pending.
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into views, so a pass only clears the flag.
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
        // Nothing is stored; true comes back whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

}
