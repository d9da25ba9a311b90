/*
 * Binds a two-view layout: a SwipeRefreshLayout root and a web view found by id. It declares no
 * variables and observes no fields. Its binding cycle only sets the dirty bit 0x1 and clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class WebPageBindingImpl extends WebPage2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the web view needs an id entry, at slot 1. The root fills slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webview, 1);
  }

  // Notifies to invalidate the views in this layout
  private long mDirtyFlags = -1L;

  public WebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, indices 0 and 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (com.tencent.smtt.sdk.WebView) bindings[1]
        );
    // Clears the root's tag now that it is held in the swipeRefresh field.
    this.swipeRefresh.setTag(null);

    setRootTag(root);
    // Sets the dirty bit, so the first pass is scheduled and hasPendingBindings is true until it
    // runs.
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
      // No values are bound, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
