/*
 * Binds a LinearLayoutCompat root with the white toolbar included in slot 2 and view_recycler in
 * slot 1 wrapped by OrderBalanceContentBinding.bind. The toolbar is observed in slot 0 and
 * attached as a contained binding. This binding has no expressions, so a rebind clears its mask
 * and runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import cn.dalvero.shouhouadminandroid.R;

public class ToolbarSectionBindingImpl extends ToolbarSectionBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root is 0, view_recycler is 1 by id, and the include is 2.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(
        0, new String[] {"toolbar_common_white"}, new int[] {2}, new int[] {R.layout.toolbar_common_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_recycler, 1);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mRoot;

  private long mDirtyFlags = -1;

  public ToolbarSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order matches ToolbarSectionBinding's constructor: toolbar first, then extraToolbar,
    // which is null when slot 1 has no view.
    super(bindingComponent, root, 1
        , (ToolbarWhiteBinding) bindings[2]
        , bindings[1] != null ? OrderBalanceContentBinding.bind((View) bindings[1]) : null
        );
    this.mRoot = (LinearLayoutCompat) bindings[0];
    this.mRoot.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidate bit and 0x1 marks a toolbar change. Invalidating the toolbar
      // too rebinds its views in the same pass.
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarWhiteBinding object, int fieldId) {
    // Only field id 0 from the toolbar sets 0x1 and returns true.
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
    executeBindingsOn(toolbar);
  }
}
