/*
 * Binds a pull-to-refresh list to an InfoVM: the view model's adapter goes to the RecyclerView,
 * and its refresh listener and its style's two ObservableBoolean switches go to the
 * SmartRefreshLayout. setInfo and each switch change set a dirty bit and request a rebind;
 * executeBindings snapshots the bits and updates only the views whose inputs changed. The switches
 * are re-registered as observed fields 0 and 1 on each pass that reads them, so replacing the view
 * model or its style moves the listeners to the new observables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.BR;
import cn.dalvero.shouhouadminandroid.common.adapter.RepairMessageAdapter;
import cn.dalvero.shouhouadminandroid.common.viewModel.InfoVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import bindingadapter.RecyclerViewBindingAdapter;
import style.SmartRefreshStyle;
import bindingadapter.RefreshListenerBinding;
import bindingadapter.RefreshStyleBindingAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InfoListBinding extends Info2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = null;
  // views
  @NonNull
  private final LinearLayoutCompat rootLayout;
  @NonNull
  private final SmartRefreshLayout refreshLayout;
  /**
   * Nullable because slot 3 may be empty; the constructor only binds a header when that view
   * exists.
   */
  @Nullable
  private final MaterialHeaderBinding header;
  @NonNull
  private final RecyclerView recyclerView;

  // bit 0: refresh flag, bit 1: load-more flag, bit 2: info, bit 3: full rebind
  private long dirtyFlags = -1L;

  public InfoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit is needed because every mask in executeBindings includes it, so
      // 0x8 refreshes both switches, the listener and the adapter.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = false;
      // 4 is the same property ID that setInfo passes to notifyPropertyChanged; any other ID is
      // rejected with false.
      if (4 == variableId) {
        setInfo((InfoVM) variable);
        variableSet = true;

      }
    return variableSet;
  }

  public void setInfo(@Nullable InfoVM Info) {
    this.info = Info;
    synchronized (this) {
      // Bit 0x4 is inside the masks 0xc, 0xd and 0xe, so a new view model re-reads all four inputs
      // on the next pass.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRefreshLayoutChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onLoadingChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * An ObservableBoolean reports each change as BR._all, so that case covers every toggle of the
   * refresh switch; other field IDs are ignored and return false.
   */
  private boolean onRefreshLayoutChanged(ObservableBoolean refreshLayout, int fieldId) {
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
  private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    boolean refreshLayoutEnableRefresh = false;
    boolean loadingValue = false;
    RepairMessageAdapter repairMessageCenterAdapter = null;
    InfoVM info = this.info;
    SmartRefreshStyle infoSmartRefreshStyle = null;
    OnRefreshListener infoOnRefreshListener = null;
    ObservableBoolean smartRefreshStyleRefreshEnabled = null;
    ObservableBoolean smartRefreshStyleLoadMoreEnabled = null;

    // Copying and clearing the bits under the lock means a change that arrives while the views are
    // being updated sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // The adapter and listener depend only on the view model, so they are read only when bit 0x4
      // or 0x8 is set; a null view model leaves both null, and null is what the setters then
      // receive.
      if ((dirtyFlags & 0xcL) != 0 && info != null) {
        // read info.repairMessageCenterAdapter
        repairMessageCenterAdapter = info.repairMessageCenterAdapter;
        // read info.onRefreshListener
        infoOnRefreshListener = info.onRefreshListener;
      }

      if (info != null) {
        // read info.smartRefreshStyle
        infoSmartRefreshStyle = info.smartRefreshStyle;
      }

      // Example: toggling enableRefresh sets 0x1; 0x1 & 0xd is non-zero but 0x1 & 0xe and 0x1 &
      // 0xc are zero, so only setEnableRefresh runs and the load-more setting, listener and
      // adapter are left alone.
      if ((dirtyFlags & 0xdL) != 0) {
        if (infoSmartRefreshStyle != null) {
          // read info.smartRefreshStyle.enableRefresh
          smartRefreshStyleRefreshEnabled = infoSmartRefreshStyle.enableRefresh;
        }
        // Runs even when the observable is null, so the old registration at slot 0 is dropped
        // after the view model or its style is replaced.
        updateRegistration(0, smartRefreshStyleRefreshEnabled);

        if (smartRefreshStyleRefreshEnabled != null) {
          // read info.smartRefreshStyle.enableRefresh.get()
          refreshLayoutEnableRefresh = smartRefreshStyleRefreshEnabled.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (infoSmartRefreshStyle != null) {
          // read info.smartRefreshStyle.enableLoadMore
          smartRefreshStyleLoadMoreEnabled = infoSmartRefreshStyle.enableLoadMore;
        }
        updateRegistration(1, smartRefreshStyleLoadMoreEnabled);

        if (smartRefreshStyleLoadMoreEnabled != null) {
          // read info.smartRefreshStyle.enableLoadMore.get()
          loadingValue = smartRefreshStyleLoadMoreEnabled.get();
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        RefreshStyleBindingAdapter.setEnableRefresh(this.refreshLayout, refreshLayoutEnableRefresh);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        RefreshStyleBindingAdapter.setEnableLoadMore(this.refreshLayout, loadingValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        RefreshListenerBinding.setOnRefreshListener(this.refreshLayout, infoOnRefreshListener, null);
        RecyclerViewBindingAdapter.setAdapter(this.recyclerView, 0, false, repairMessageCenterAdapter);
    }
  }

  private InfoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
    this.refreshLayout.setTag(null);
    this.header = bindings[3] != null ? MaterialHeaderBinding.bind((android.view.View) bindings[3]) : null;
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
