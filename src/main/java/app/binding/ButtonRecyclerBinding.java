/*
 * Concrete binding for the button-and-list layout. It unpacks a four-slot view array into the
 * ActivityButtonList2Binding fields and keeps a dirty-flag word that only decides whether a bind
 * is due. It declares no variables. invalidateAll, hasPendingBindings and executeBindings each
 * forward to the included toolbar binding, so rebinding this object rebinds the toolbar too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;

public class ButtonRecyclerBinding extends ActivityButtonList2Binding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root layout, 1 the toolbar include, 2 the RecyclerView and 3 the button.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_common_white"},
        new int[] {1},
        new int[] {R.layout.toolbar_common_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.button, 3);
  }

  @NonNull
  private final LinearLayoutCompat rootLayout;

  // dirty flag
  private long mDirtyFlags = -1;

  public ButtonRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ButtonRecyclerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the super signature: button from slot 3, recyclerView from 2, toolbar from
    // 1. One local field is reserved for the toolbar.
    super(bindingComponent, root, 1,
        (AppCompatButton) bindings[3],
        (RecyclerView) bindings[2],
        (ToolbarWhiteBinding) bindings[1]);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    // Invalidating the toolbar as well means a full rebind also covers the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    // Stores nothing for any variable id and returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true, so the base class schedules a rebind. Any other
    // field id changes nothing.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No snapshot of the flags is kept, since the only work is binding the toolbar, whichever
      // bit was set.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): invalidate all
  flag mapping end*/
}
