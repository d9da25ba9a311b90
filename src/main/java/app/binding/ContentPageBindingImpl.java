/*
 * Builds a ContentPageBinding from a layout whose root is a LinearLayoutCompat and which includes
 * a white toolbar. It maps 16 view slots and registers the toolbar as a contained child binding.
 * It keeps a two-bit dirty mask: 0x1 when the toolbar object is reported changed, and 0x2 for a
 * full invalidation. Invalidation, pending checks and execution are all forwarded to the toolbar
 * binding, so parent and child rebind together.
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

public class ContentPageBindingImpl extends ContentPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots. The include rule at slot 0, the root, places the toolbar_common_white layout
    // into slot 1, which becomes the toolbar binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_common_white"},
        new int[] {1},
        new int[] {R.layout.toolbar_common_white});
    // Ids fill slots 2 to 15. Together with the root and the include, all 16 slots are accounted
    // for.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_hint1, 2);
    sViewsWithIds.put(R.id.cl_account, 3);
    sViewsWithIds.put(R.id.iv_icon, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_alipay, 6);
    sViewsWithIds.put(R.id.cl_money, 7);
    sViewsWithIds.put(R.id.tv_hint2, 8);
    sViewsWithIds.put(R.id.tv_hint3, 9);
    sViewsWithIds.put(R.id.et_money, 10);
    sViewsWithIds.put(R.id.view, 11);
    sViewsWithIds.put(R.id.tv_max_widthdrawal, 12);
    sViewsWithIds.put(R.id.tv_all, 13);
    sViewsWithIds.put(R.id.tv_expend, 14);
    sViewsWithIds.put(R.id.btn_sure, 15);
  }
  @NonNull
  private final LinearLayoutCompat rootLayout;

  // Notifies to invalidate the views in this layout
  private long mDirtyFlags = -1L;

  public ContentPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size must exceed the highest index read in the next constructor, which is 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ContentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the toolbar binding. Slots are picked
    // by cast, for example submitButton from slot 15 and inputText from slot 10.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (app.binding.ToolbarWhiteBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (cn.dalvero.shouhouadminandroid.widget.AutoLinkStyleTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[11]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the toolbar's container, so the toolbar's rebinds are coordinated through
    // this parent.
    setContainedBinding(this.toolbar);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind, separate from the 0x1 toolbar-change bit.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so its view model values are reapplied in the same pass.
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
    // A dirty toolbar also counts as pending work here, even when this binding's own flags are
    // clear.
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
    // Only observer slot 0, the toolbar, is registered. Any other slot id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.binding.ToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.binding.ToolbarWhiteBinding Toolbar, int fieldId) {
    // Field id 0 means the whole observed object changed. Other property ids are left for the
    // toolbar binding to handle, and return false.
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
    // Runs the toolbar's pending bindings in the same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(toolbar);
  }
}
