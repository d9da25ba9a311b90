/*
 * Binds the order list layout. mapBindings fills thirty-nine slots using an id map and one
 * include, and the constructor passes thirty-seven of them to OrderListLayoutBinding, keeps the
 * root and a header binding privately, and registers the toolbar as a contained binding. The
 * binding has no expressions of its own. Each rebind clears its flags and runs the toolbar's
 * pending bindings, and a whole-object change on the toolbar, observed in slot 0, marks it dirty
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.dalvero.shouhouadminandroid.R;

public class OrderListLayoutBindingImpl extends OrderListLayoutBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits under the root (slot 0) and lands in slot 3. The table size matches the 39
    // slots passed to mapBindings.
    sIncludes = new IncludedLayouts(39);
    sIncludes.setIncludes(
        0, new String[] {"toolbar_common_white"}, new int[] {3}, new int[] {R.layout.toolbar_common_white});
    // Ids map views to slots 4 through 38. Slots 1 and 2 have no entry and are found by binding
    // tag, and slot 3 is the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_all_hint, 4);
    sViewsWithIds.put(R.id.tv_all_today, 5);
    sViewsWithIds.put(R.id.cl_top, 6);
    sViewsWithIds.put(R.id.ll_item, 7);
    sViewsWithIds.put(R.id.tv_point, 8);
    sViewsWithIds.put(R.id.tv_shop, 9);
    sViewsWithIds.put(R.id.tv_part_income, 10);
    sViewsWithIds.put(R.id.ll_item1, 11);
    sViewsWithIds.put(R.id.tv_satisfaction, 12);
    sViewsWithIds.put(R.id.tv_repair_hint, 13);
    sViewsWithIds.put(R.id.tv_repair, 14);
    sViewsWithIds.put(R.id.tv_custom_hint, 15);
    sViewsWithIds.put(R.id.tv_custom, 16);
    sViewsWithIds.put(R.id.line1, 17);
    sViewsWithIds.put(R.id.tv_all_order_num_hint, 18);
    sViewsWithIds.put(R.id.tv_reviewed_hint, 19);
    sViewsWithIds.put(R.id.tv_bad_comment_hint, 20);
    sViewsWithIds.put(R.id.tv_all_order_num, 21);
    sViewsWithIds.put(R.id.tv_reviewed, 22);
    sViewsWithIds.put(R.id.tv_bad_comment, 23);
    sViewsWithIds.put(R.id.tv_all_order_num_hint1, 24);
    sViewsWithIds.put(R.id.tv_order_visit_hint, 25);
    sViewsWithIds.put(R.id.tv_shop_recommend_hint, 26);
    sViewsWithIds.put(R.id.tv_all_order_num1, 27);
    sViewsWithIds.put(R.id.tv_order_visit, 28);
    sViewsWithIds.put(R.id.tv_shop_repair, 29);
    sViewsWithIds.put(R.id.tv_dispatch_hint, 30);
    sViewsWithIds.put(R.id.tv_accept_hint, 31);
    sViewsWithIds.put(R.id.tv_complete_hint, 32);
    sViewsWithIds.put(R.id.tv_dispatch, 33);
    sViewsWithIds.put(R.id.tv_accept, 34);
    sViewsWithIds.put(R.id.tv_complete, 35);
    sViewsWithIds.put(R.id.tv_all_personnel_hint, 36);
    sViewsWithIds.put(R.id.tv_filter, 37);
    sViewsWithIds.put(R.id.recycler_personnel, 38);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mRootLayout;
  private final MaterialHeaderBinding mSecondaryToolbar;

  /**
   * All bits are set until the constructor's invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1;

  public OrderListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  private OrderListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves observed slot 0 for the toolbar. Arguments follow OrderListLayoutBinding's
    // field order, not slot order: rootLayout takes slot 6, recyclerView slot 38, and the text
    // views follow their ids alphabetically.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[6]
        , (View) bindings[17]
        , (LinearLayoutCompat) bindings[7]
        , (LinearLayoutCompat) bindings[11]
        , (RecyclerView) bindings[38]
        , (SmartRefreshLayout) bindings[1]
        , (ToolbarWhiteBinding) bindings[3]
        , (AppCompatTextView) bindings[34]
        , (AppCompatTextView) bindings[31]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[27]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[24]
        , (AppCompatTextView) bindings[36]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[23]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[35]
        , (AppCompatTextView) bindings[32]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[33]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[37]
        , (AppCompatTextView) bindings[28]
        , (AppCompatTextView) bindings[25]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[22]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[26]
        , (AppCompatTextView) bindings[29]
        );
    this.mRootLayout = (LinearLayoutCompat) bindings[0];
    this.mRootLayout.setTag(null);
    // Slot 2 may be empty, in which case the header binding stays null. It is not passed to the
    // base class.
    Object secondaryToolbarView = bindings[2];
    this.mSecondaryToolbar = secondaryToolbarView != null ? MaterialHeaderBinding.bind((View) secondaryToolbarView) : null;
    // Clears the tag by which mapBindings found slot 1.
    this.refreshLayout.setTag(null);
    // Registers the toolbar as a child, so its rebind requests are routed through this binding.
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
    // Field id 0 on the toolbar sets 0x1 and is reported as handled; other field ids return false.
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
      // Nothing of its own is bound; after the mask is cleared, only the toolbar's pending
      // bindings run.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
