/*
 * Binds a LinearLayoutCompat root that includes the white toolbar layout above a tab strip and a
 * ViewPager2, with no variables of its own. The included toolbar is observed as local field 0, so
 * its changes set bit 0x1. invalidateAll sets bit 0x2 and invalidates the toolbar too, and
 * executeBindings clears the flags and runs the toolbar's pending bindings in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.BR;
import cn.dalvero.shouhouadminandroid.R;

public class TabPagerContentBinding extends ActivityComplainAbnormalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    INCLUDES.setIncludes(0, 
      new String[] {"toolbar_common_white"},
      new int[] {1},
      new int[] {R.layout.toolbar_common_white});
  }
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.tab_layout, 2);
    VIEWS_WITH_IDS.put(R.id.view_pager, 3);
  }
  // views
  @NonNull
  private final LinearLayoutCompat rootLayout;

  private long dirtyFlags = -1L;

  public TabPagerContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work in the toolbar too, so the outer binding is not treated as settled
    // while its include still has changes.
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
      case 0 :
        return onToolbarChanged((ToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarWhiteBinding toolbar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  private TabPagerContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.flyco.tablayout.CommonTabLayout) bindings[2]
        , (app.binding.ToolbarWhiteBinding) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    // Needs the toolbar field set by super before it can register it; the 1 passed to super
    // reserves the slot this registration uses.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

}
