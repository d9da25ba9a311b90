/*
 * Builds an ActivityTitleBinding from an 8-slot layout with a LinearLayoutCompat root, an included
 * white toolbar in slot 2 and an optional content view in slot 1. The toolbar is observed in field
 * slot 0 and registered as a contained binding. A dirty mask of 0x1 (toolbar changed) and 0x2
 * (full invalidation) is cleared on each pass, and the toolbar binding is invalidated, checked and
 * executed along with this one.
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

public class ToolbarLayoutBindingImpl extends ActivityTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots. The include at the root places the toolbar layout into slot 2, not slot 1,
    // because slot 1 is taken by view_recycler.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_common_white"},
        new int[] {2},
        new int[] {R.layout.toolbar_common_white});
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is mapped here but handed on only as a wrapped content binding, not as a raw view.
    sViewsWithIds.put(R.id.view_recycler, 1);
    sViewsWithIds.put(R.id.tv_type, 3);
    sViewsWithIds.put(R.id.tv_status, 4);
    sViewsWithIds.put(R.id.tv_time, 5);
    sViewsWithIds.put(R.id.tv_income, 6);
    sViewsWithIds.put(R.id.tv_expend, 7);
  }
  @NonNull
  private final LinearLayoutCompat rootLayout;

  // Notifies to invalidate the views in this layout
  private long mDirtyFlags = -1L;

  public ToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 8 covers indices 0 to 7, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The text views are passed from slots 7, 6, 4, 5 and 3, so textFirst is the tv_expend view
    // and textFifth is tv_type.
    super(bindingComponent, root, 1
        , (app.binding.ToolbarWhiteBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (bindings[1]!= null) ? app.binding.ContentHolderBinding.bind((android.view.View) bindings[1]) : null
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    // The toolbar's rebind requests are routed through this parent binding.
    setContainedBinding(this.toolbar);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full rebind. Bit 0x1 is set separately when the toolbar changes.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated along with this binding so both rebind in one pass.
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
    // Pending work in the toolbar also makes this binding report pending.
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
    // Only field slot 0 is registered. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.binding.ToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.binding.ToolbarWhiteBinding Toolbar, int fieldId) {
    // Reacts only to field id 0, the whole-object change. Property ids are left to the toolbar.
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
    // The toolbar's bindings run right after this binding's flags are cleared.
    executeBindingsOn(toolbar);
  }
}
