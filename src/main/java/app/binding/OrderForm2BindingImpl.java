/*
 * Binds order_form2, which has no variables. Construction maps the included white toolbar into
 * slot 1 and ten views into slots 2 to 11, then passes them to OrderForm2Binding. The toolbar is a
 * contained binding, so invalidateAll, hasPendingBindings and executeBindings each act on it as
 * well as on this binding's own flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.dalvero.shouhouadminandroid.R;

/**
 * Binding of the settings layout order_form2: the white toolbar include and views found by id; no
 * variables.
 */
public class OrderForm2BindingImpl extends OrderForm2Binding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 13 slots: 0 is the root, 1 the included toolbar, 2 to 12 the views found by id.
    sIncludes = new IncludedLayouts(13);
    // Root index 0 includes toolbar_common_white into slot 1, and mapBindings stores that
    // include's binding at bindings[1].
    sIncludes.setIncludes(
        0, new String[] {"toolbar_common_white"}, new int[] {1}, new int[] {R.layout.toolbar_common_white});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must line up with the casts in the constructor. For example, slot 7 is
    // cast to AppCompatTextView for tv_setting_clear_cache and slot 8 to AppCompatImageView for
    // iv_setting.
    sViewsWithIds.put(R.id.btn_logout, 2);
    sViewsWithIds.put(R.id.cl_notification, 3);
    sViewsWithIds.put(R.id.cl_setting_privacy_policy, 4);
    sViewsWithIds.put(R.id.cl_user_agreement, 5);
    sViewsWithIds.put(R.id.cl_wechat_hint, 6);
    sViewsWithIds.put(R.id.tv_setting_clear_cache, 7);
    sViewsWithIds.put(R.id.iv_setting, 8);
    sViewsWithIds.put(R.id.tv_setting_service_phone, 9);
    sViewsWithIds.put(R.id.tv_setting_version_name, 10);
    sViewsWithIds.put(R.id.tv_notify_forward, 11);
  }

  // views
  @NonNull
  private final View mRoot;

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public OrderForm2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private OrderForm2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super constructor takes the views in its own parameter order, so the toolbar from slot 1
    // is passed sixth, between slots 6 and 7. Reordering these casts without following that order
    // would hand views to the wrong fields or fail a cast.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ToolbarWhiteBinding) bindings[1]
        , (AppCompatTextView) bindings[7]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[11]
        );
    this.mRoot = (View) bindings[0];
    this.mRoot.setTag(null);
    // Makes the included toolbar a child of this binding, so its rebind requests are routed
    // through this one.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit and 0x1 the field-change bit; the toolbar is invalidated
      // next.
      mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when either this binding or the included toolbar still has some.
    return toolbarBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Accepts only slot 0 with fieldId 0; any other change returns false, and no rebind is
    // requested.
    if (localFieldId == 0 && fieldId == 0) {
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
    // No view here takes data, so the only work after clearing the flags is running the toolbar's
    // pending bindings.
    executeBindingsOn(toolbarBinding);
  }
}
