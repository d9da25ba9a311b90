/*
 * Binds a layout whose root holds a RecyclerView, a check box, two buttons and an included white
 * toolbar. mapBindings fills six slots, and the constructor hands five of them to
 * ButtonListBinding and registers the toolbar as a contained binding. Nothing of its own is bound,
 * so a rebind clears the dirty mask and runs the toolbar's pending bindings. A whole-object change
 * on the toolbar, observed in slot 0, marks the mask dirty again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;

public class ButtonListBindingImpl extends ButtonListBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include under the root lands in slot 1, and the ids below fill slots 2 to 5.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(
        0, new String[] {"toolbar_common_white"}, new int[] {1}, new int[] {R.layout.toolbar_common_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.cb_check_all, 3);
    sViewsWithIds.put(R.id.btn_no_shensu, 4);
    sViewsWithIds.put(R.id.btn_shensu, 5);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mRoot;

  /**
   * All bits are set until the constructor's invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1;

  public ButtonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ButtonListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves observable slot 0 for the toolbar. Slot 5 (btn_shensu) is cancelButton, which
    // the screen uses to appeal, and slot 4 (btn_no_shensu) is confirmButton.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[5]
        , (AppCompatButton) bindings[4]
        , (AppCompatCheckBox) bindings[3]
        , (RecyclerView) bindings[2]
        , (ToolbarWhiteBinding) bindings[1]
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
      // 0x2 is the full-invalidate bit and 0x1 is the toolbar-change bit. The toolbar is
      // invalidated too so its views rebind in the same pass.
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
    // Only field id 0 sets 0x1 and returns true; any other id returns false.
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
      // The mask is cleared before the toolbar runs, so bits set during that pass survive for the
      // next one.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
