/*
 * Builds a ToolbarBlackPageBinding from a 3-slot layout: a LinearLayoutCompat root at 0, optional
 * content at 1 and the included white toolbar at 2. The toolbar is observed in field slot 0 and
 * registered as a contained binding. A dirty mask of 0x1 (toolbar changed) and 0x2 (full
 * invalidation) is cleared on each pass, and every invalidate, pending check and execution is
 * forwarded to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class ToolbarWhiteLayoutBindingImpl extends ToolbarBlackPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots. The include at the root fills slot 2, because slot 1 is taken by view_recycler
    // in the id table.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_common_white"},
        new int[] {2},
        new int[] {R.layout.toolbar_common_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_recycler, 1);
  }
  @NonNull
  private final LinearLayoutCompat rootLayout;

  // Notifies to invalidate the views in this layout
  private long mDirtyFlags = -1L;

  public ToolbarWhiteLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 3 covers indices 0 to 2, which the next constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarWhiteLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Observer slot 0 is reserved for the toolbar binding from slot 2.
    super(bindingComponent, root, 1
        , (app.binding.ToolbarWhiteBinding) bindings[2]
        , (bindings[1]!= null) ? app.binding.OrderBalanceContentBinding.bind((android.view.View) bindings[1]) : null
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    // Links the toolbar's rebinds to this parent.
    setContainedBinding(this.toolbar);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with the full-rebind bit 0x2.
        mDirtyFlags = 0x2L;
    }
    // Keeps the child in step so both reapply their values in one pass.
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
    // Pending work in the toolbar alone also makes this return true.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the toolbar, is observed.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.binding.ToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.binding.ToolbarWhiteBinding Toolbar, int fieldId) {
    // Field id 0, a whole-object change, sets 0x1. Other ids return false.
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
      mDirtyFlags = 0;
    }
    // The toolbar binding is executed right after the flags are cleared.
    executeBindingsOn(toolbar);
  }
}
