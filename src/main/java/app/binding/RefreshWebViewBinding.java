/*
 * Concrete RefreshWebBinding for a two-slot layout. The SwipeRefreshLayout is the root at slot 0,
 * and the WebView is found by id in slot 1. It observes nothing and has no variables, so its dirty
 * flag only tracks whether a bind is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.WebView;

import cn.dalvero.shouhouadminandroid.R;

public class RefreshWebViewBinding extends RefreshWebBinding {

  /**
   * No include layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.webView, 1);
  }

  // dirty flag
  private long mDirtyFlags = -1;

  public RefreshWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RefreshWebViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange never has a field to handle.
    super(bindingComponent, root, 0,
        (SwipeRefreshLayout) bindings[0],
        (WebView) bindings[1]);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the single invalidate-all bit. hasPendingBindings reports true until executeBindings
      // clears it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Stores nothing for any variable id and returns true.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every id, so no change notification triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is updated.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): invalidate all
  flag mapping end*/
}
