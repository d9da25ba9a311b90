/*
 * Binds a refreshable page with two banner pagers, an unread-message row, two text views and two
 * lists, and hands the found views to BaseLayoutBinding. It declares no variables and observes no
 * fields. Its binding cycle therefore only sets one dirty bit in invalidateAll and clears it in
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class BannerPageBindingImpl extends BaseLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 2 to 8 of the bindings array. The constructor reads slot 0 as the
    // refresh layout and slot 1 as the header.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerViewPager, 2);
    sViewsWithIds.put(R.id.ll_unread_message, 3);
    sViewsWithIds.put(R.id.unreadBannerViewPager, 4);
    sViewsWithIds.put(R.id.tv_type, 5);
    sViewsWithIds.put(R.id.tv_manager, 6);
    sViewsWithIds.put(R.id.recycler_mine, 7);
    sViewsWithIds.put(R.id.recycler_workbench, 8);
  }

  // Notifies to invalidate the views in this layout
  private long mDirtyFlags = -1L;

  @Nullable
  private final MaterialHeaderBinding headerBinding;

  public BannerPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 9 must cover the highest index read below, which is 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BannerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed. Each cast picks a slot, for example
    // the unread banner pager from slot 4.
    super(bindingComponent, root, 0
        , (com.zhpan.bannerview.BannerViewPager) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.zhpan.bannerview.BannerViewPager) bindings[4]
        );
    // The header is kept only as a raw view from the array, so it is wrapped here rather than
    // passed to the superclass.
    final Object header = bindings[1];

    // If slot 1 was not filled, headerBinding stays null instead of binding a missing view.
    headerBinding = header != null ? MaterialHeaderBinding.bind((View) header) : null;
    // Clears the tag on the root refresh layout once the view is held in a field.
    this.refreshLayout.setTag(null);

    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so the first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is no view model to apply. Clearing the flag is the whole pass, and it makes
      // hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
