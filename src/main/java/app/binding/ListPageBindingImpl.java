/*
 * Builds an ActivityOrderAppealBinding from a layout with a LinearLayoutCompat root and an
 * included white toolbar, mapping 12 view slots. The toolbar is observed in field slot 0 and
 * registered as a contained binding. A dirty mask of 0x1 (toolbar changed) and 0x2 (full
 * invalidation) drives the cycle. Invalidate, pending-check and execute calls all cascade to the
 * toolbar.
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

public class ListPageBindingImpl extends ActivityOrderAppealBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots. The include at the root, slot 0, fills slot 1 with the toolbar_common_white
    // binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_common_white"},
        new int[] {1},
        new int[] {R.layout.toolbar_common_white});
    // Ids take slots 2 to 11, so no slot from 0 to 11 is unused.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_order_num, 2);
    sViewsWithIds.put(R.id.tv_create_time, 3);
    sViewsWithIds.put(R.id.tv_take_time, 4);
    sViewsWithIds.put(R.id.tv_finish_time, 5);
    sViewsWithIds.put(R.id.tv_fee, 6);
    sViewsWithIds.put(R.id.tb_layout, 7);
    sViewsWithIds.put(R.id.tv_order_comment, 8);
    sViewsWithIds.put(R.id.et_appeal_reason, 9);
    sViewsWithIds.put(R.id.recycler_image, 10);
    sViewsWithIds.put(R.id.btn_sure, 11);
  }
  @NonNull
  private final LinearLayoutCompat rootLayout;

  // Notifies to invalidate the views in this layout
  private long mDirtyFlags = -1L;

  public ListPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 12 covers indices 0 to 11, which the next constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Observer slot 0 belongs to the toolbar. The six labels come from slots 3, 6, 5, 8, 2 and 4
    // in that order, so labelFirst is the tv_create_time view and labelSixth is tv_take_time.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TableLayout) bindings[7]
        , (app.binding.ToolbarWhiteBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The root is kept in a private field and its tag is cleared once it has been found.
    this.rootLayout.setTag(null);
    // Links the toolbar to this binding so its rebind requests go through the parent.
    setContainedBinding(this.toolbar);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits with the full-rebind bit 0x2.
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated as well, so it reapplies its own view model.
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
    // The result also reports true when only the toolbar has work left.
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
    // Slot 0 is the only observed field. Other ids are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.binding.ToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.binding.ToolbarWhiteBinding Toolbar, int fieldId) {
    // Only field id 0, a change to the whole object, sets bit 0x1. Property-level ids return
    // false.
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
    // Clearing the flags first, then running the toolbar, keeps a change arriving during the
    // toolbar pass flagged for a later pass.
    executeBindingsOn(toolbar);
  }
}
