/*
 * Concrete ActivityDispatchOrderBinding for a six-slot layout. It unpacks the search field, image,
 * tabs, pager and included toolbar into the inherited fields. No variables are declared, and the
 * only observed field is the toolbar. invalidateAll, hasPendingBindings and executeBindings each
 * forward to the toolbar binding, so binding this object also binds the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cn.dalvero.shouhouadminandroid.R;

public class TabSearchBinding extends ActivityDispatchOrderBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root layout, 1 the toolbar include, and 2 to 5 come from the view ids below.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_common_white"},
        new int[] {1},
        new int[] {R.layout.toolbar_common_white});
    sViewsWithIds = new SparseIntArray();
    // The view with id searchInput sits in slot 2 and is passed as the fourth super argument, so
    // it fills the inherited tvQuery field.
    sViewsWithIds.put(R.id.searchInput, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }

  @NonNull
  private final LinearLayoutCompat rootLayout;

  // dirty flag
  private long mDirtyFlags = -1;

  public TabSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TabSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the super constructor's order: imageView from slot 3, tabLayout from 4, toolbar
    // from 1, tvQuery from 2, viewPager from 5. One local field is reserved for the toolbar.
    super(bindingComponent, root, 1,
        (AppCompatImageView) bindings[3],
        (TabLayout) bindings[4],
        (ToolbarWhiteBinding) bindings[1],
        (AppCompatEditText) bindings[2],
        (ViewPager2) bindings[5]);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the invalidate-all bit is set. executeBindings reads no bits, so any non-zero value
      // means a bind is due.
      mDirtyFlags = 2;
    }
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
    // Pending work in the included toolbar also counts as pending here.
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
    // Field id 0 sets bit 0x1 and returns true, so the base class schedules a rebind. Other field
    // ids are ignored.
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
      // Flags are cleared without being read, since the only work is running the toolbar's
      // bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): invalidate all
  flag mapping end*/
}
