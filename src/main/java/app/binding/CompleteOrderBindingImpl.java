/*
 * Binds a CompleteOrderVM to a SmartRefreshLayout and a RecyclerView. setViewModel stores the
 * model and schedules a rebind, and executeBindings reads the model's refresh style, refresh
 * listener and adapter and pushes them into the views through binding adapter calls. The two
 * ObservableBoolean flags of the refresh style are observed in slots 0 and 1, so toggling either
 * one reruns only its own part. A four-bit dirty mask decides what reruns: 0x1 means the refresh
 * flag changed, 0x2 the load-more flag changed, 0x4 the view model was replaced, and 0x8 is a full
 * invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.viewModel.CompleteOrderVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import style.SmartRefreshStyle;

public class CompleteOrderBindingImpl extends CompleteOrderBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // With no include table and no id map, slots 1 to 3 can only come from the views' binding
    // tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mRoot;
  @NonNull
  private final SmartRefreshLayout mRefreshLayout;
  @NonNull
  private final RecyclerView mRecyclerView;
  private final MaterialHeaderBinding mSecondaryToolbar;

  private long mDirtyFlags = -1L;

  public CompleteOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CompleteOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves the observed slots used by updateRegistration: 0 for enableRefresh and 1 for
    // enableLoadMore.
    super(bindingComponent, root, 2
    );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mRefreshLayout = (SmartRefreshLayout) bindings[1];
    this.mRefreshLayout.setTag(null);
    Object secondaryToolbarView = bindings[3];
    // Slot 3 may be empty, so the header binding is created only when a view was mapped there;
    // otherwise the field stays null.
    this.mSecondaryToolbar = secondaryToolbarView != null ? MaterialHeaderBinding.bind((View) secondaryToolbarView) : null;
    this.mRecyclerView = (RecyclerView) bindings[2];
    this.mRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone marks everything stale, because each mask tested in executeBindings (0xf, 0xd,
      // 0xe, 0xc) contains it.
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the only one accepted, and it is the same id setViewModel reports through
    // notifyPropertyChanged. Any other id returns false.
    if (1 == variableId) {
      setViewModel((CompleteOrderVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CompleteOrderVM viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Setting 0x4 reruns both flags, the listener and the adapter, since 0x4 is in masks 0xd,
      // 0xe and 0xc.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelSmartRefreshStyleRefreshEnabled((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeViewModelSmartRefreshStyleLoadMoreEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSmartRefreshStyleRefreshEnabled(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSmartRefreshStyleLoadMoreEnabled(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CompleteOrderVM viewModel = this.viewModel;
    // These defaults apply when the model, its style or a flag is null: both flags false and the
    // listener and adapter null. The defaults are still pushed into the views.
    boolean viewModelRefreshEnabled = false;
    com.scwang.smart.refresh.layout.listener.OnRefreshListener viewModelOnRefreshListener = null;
    boolean viewModelLoadMoreEnabled = false;
    WorkOrderAdapter viewModelReceiveOrderAdapter = null;
    SmartRefreshStyle viewModelSmartRefreshStyle = null;

    if ((dirtyFlags & 0xfL) != 0) {

        if (viewModel != null) {
          // read viewModel.smartRefreshStyle
          viewModelSmartRefreshStyle = viewModel.smartRefreshStyle;
        }

        // Mask 0xd is 0x1, 0x4 or 0x8. For example, toggling only enableLoadMore leaves dirtyFlags
        // at 0x2. Then 0x2 & 0xd is 0, so this block is skipped, 0x2 & 0xe reruns the load-more
        // read, and 0x2 & 0xc leaves the listener and adapter alone.
        if ((dirtyFlags & 0xdL) != 0) {

          ObservableBoolean viewModelSmartRefreshStyleRefreshEnabled = null;
          if (viewModelSmartRefreshStyle != null) {
            // read viewModel.smartRefreshStyle.enableRefresh
            viewModelSmartRefreshStyleRefreshEnabled = viewModelSmartRefreshStyle.enableRefresh;
          }

          // Moves the slot 0 listener onto the current ObservableBoolean, or drops it when null,
          // so a replaced style stops reporting through its old flag.
          updateRegistration(0, viewModelSmartRefreshStyleRefreshEnabled);


          if (viewModelSmartRefreshStyleRefreshEnabled != null) {
            // read viewModel.smartRefreshStyle.enableRefresh.get()
            viewModelRefreshEnabled = viewModelSmartRefreshStyleRefreshEnabled.get();
          }
        }
        if ((dirtyFlags & 0xeL) != 0) {

          ObservableBoolean viewModelSmartRefreshStyleLoadMoreEnabled = null;
          if (viewModelSmartRefreshStyle != null) {
            // read viewModel.smartRefreshStyle.enableLoadMore
            viewModelSmartRefreshStyleLoadMoreEnabled = viewModelSmartRefreshStyle.enableLoadMore;
          }

          updateRegistration(1, viewModelSmartRefreshStyleLoadMoreEnabled);


          if (viewModelSmartRefreshStyleLoadMoreEnabled != null) {
            // read viewModel.smartRefreshStyle.enableLoadMore.get()
            viewModelLoadMoreEnabled = viewModelSmartRefreshStyleLoadMoreEnabled.get();
          }
        }
        // The listener and adapter are plain fields, not observables, so they are reread only when
        // the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
          if (viewModel != null) {
            // read viewModel.onRefreshListener
            viewModelOnRefreshListener = viewModel.onRefreshListener;
            // read viewModel.receiveOrderAdapter
            viewModelReceiveOrderAdapter = viewModel.receiveOrderAdapter;
          }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      bindingadapter.RefreshStyleBindingAdapter.setEnableRefresh(this.mRefreshLayout, viewModelRefreshEnabled);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      bindingadapter.RefreshStyleBindingAdapter.setEnableLoadMore(this.mRefreshLayout, viewModelLoadMoreEnabled);
    }
    // The adapter call gets fixed arguments 0 and false. With a null model, the refresh layout
    // gets a null listener and the recycler a null adapter.
    if ((dirtyFlags & 0xcL) != 0) {
      bindingadapter.RefreshListenerBinding.setOnRefreshListener(this.mRefreshLayout, viewModelOnRefreshListener, null);
      bindingadapter.RecyclerViewBindingAdapter.setAdapter(this.mRecyclerView, 0, false, viewModelReceiveOrderAdapter);
    }
  }
}
