/*
 * Binds a LinearLayoutCompat root that includes the white toolbar layout plus an icon, title and
 * button, with no variables of its own. The included toolbar is observed as local field 0, so its
 * changes set bit 0x1. invalidateAll sets bit 0x2 and invalidates the toolbar as well, and
 * executeBindings clears the flags and then runs the toolbar's pending bindings.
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

public class ButtonToolbarContentBinding extends ButtonToolbarBinding {

  /**
   * The root at slot 0 includes toolbar_common_white at slot 1, and the size 5 matches the five
   * slots mapBindings fills, which leaves slots 2 to 4 for the icon, title and button.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(0, 
      new String[] {"toolbar_common_white"},
      new int[] {1},
      new int[] {R.layout.toolbar_common_white});
  }
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.icon, 2);
    VIEWS_WITH_IDS.put(R.id.title, 3);
    VIEWS_WITH_IDS.put(R.id.button, 4);
  }
  // views
  @NonNull
  private final LinearLayoutCompat rootLayout;

  private long dirtyFlags = -1L;

  public ButtonToolbarContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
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
    // A pending change in the included toolbar counts as pending here too, so a caller that checks
    // this before executePendingBindings also gets the toolbar refreshed.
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

  private ButtonToolbarContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (app.binding.ToolbarWhiteBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the toolbar at local field 0, the single slot reserved by the count of 1 passed to
    // super; it must follow super because the toolbar field is only set there.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

}
