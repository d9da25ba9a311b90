/*
 * Binds an order list screen to a ReceivedOrderVM. It sets up a pull-to-refresh container, its
 * refresh listener and the list's adapter. Two ObservableBooleans inside the model's
 * smartRefreshStyle turn refresh and load-more on or off. Each is registered as a local field, so
 * flipping one marks only its own dirty bit. executeBindings then re-applies that setting alone.
 * setVm and invalidateAll mark bits that cover every block.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.viewModel.ReceivedOrderVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import style.SmartRefreshStyle;
import bindingadapter.RecyclerViewBindingAdapter;
import bindingadapter.RefreshListenerBinding;
import bindingadapter.RefreshStyleBindingAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ReceivedOrderBinding extends ReceivedOrderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs a reference-only slot, so all four slots come from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final SmartRefreshLayout refreshLayout;
    private final MaterialHeaderBinding emptyStateBinding;
    private final RecyclerView orderList;
    /**
     * Bit 0x1 means the enableRefresh observable changed, 0x2 means enableLoadMore changed, 0x4
     * means a new model was set, and 0x8 means a full invalidate.
     */
    private long mDirtyFlags;

    /**
     * mapped bindings
     */
    public ReceivedOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReceivedOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        // Slot 3 may be absent from the layout, so the header binding is created only when that
        // view exists and is otherwise null.
        this.emptyStateBinding = (bindings[3] != null) ? MaterialHeaderBinding.bind((View) bindings[3]) : null;
        this.orderList = (RecyclerView) bindings[2];
        this.orderList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask tested (0xc, 0xd, 0xe, 0xf), so the next pass rebinds
            // every view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoadMore((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted and routed to setVm; any other id returns false.
        if (9 == variableId) {
            setVm((ReceivedOrderVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(ReceivedOrderVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during the pass set
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceivedOrderVM vm = viewModel;
        boolean viewModelSmartRefreshStyleGetRefreshingGet = false;
        WorkOrderAdapter viewModelReceiveOrderAdapter = null;
        boolean viewModelSmartRefreshStyleGetLoadMoreGet = false;
        SmartRefreshStyle viewModelSmartRefreshStyle = null;
        ObservableBoolean viewModelSmartRefreshStyleRefreshing = null;
        ObservableBoolean viewModelSmartRefreshStyleLoadMore = null;
        OnRefreshListener onRefreshListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm::receiveOrderAdapter
                    viewModelReceiveOrderAdapter = vm.receiveOrderAdapter;
                }
                if (vm != null) {
                    // read vm::onRefreshListener
                    onRefreshListener = vm.onRefreshListener;
                }
            }
            // smartRefreshStyle is read on any dirty bit, because both observable branches below
            // need it.
            if ((dirtyFlags & 0xfL) != 0) {

                if (vm != null) {
                    // read vm::smartRefreshStyle
                    viewModelSmartRefreshStyle = vm.smartRefreshStyle;
                }
            }
            // Example: enableRefresh is set, so onChangeRefreshing marks 0x1. 0x1 & 0xd is
            // nonzero, so this branch re-reads the value and setEnableRefresh applies it. 0x1 &
            // 0xe and 0x1 & 0xc are 0, so load-more, the adapter and the listener are left
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelSmartRefreshStyle != null) {
                    // read vm.smartRefreshStyle.enableRefresh
                    viewModelSmartRefreshStyleRefreshing = viewModelSmartRefreshStyle.enableRefresh;
                }
                // Registered even when null, so moving to a null model or style drops the observer
                // left on the old ObservableBoolean.
                updateRegistration(0, viewModelSmartRefreshStyleRefreshing);
                if (viewModelSmartRefreshStyleRefreshing != null) {
                    // With no model or style the flag stays false, so refreshing is turned off
                    // rather than left as it was.
                    viewModelSmartRefreshStyleGetRefreshingGet = viewModelSmartRefreshStyleRefreshing.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelSmartRefreshStyle != null) {
                    // read vm.smartRefreshStyle.enableLoadMore
                    viewModelSmartRefreshStyleLoadMore = viewModelSmartRefreshStyle.enableLoadMore;
                }
                updateRegistration(1, viewModelSmartRefreshStyleLoadMore);
                if (viewModelSmartRefreshStyleLoadMore != null) {
                    // Same as above for load-more: a missing model or style leaves false and
                    // disables it.
                    viewModelSmartRefreshStyleGetLoadMoreGet = viewModelSmartRefreshStyleLoadMore.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            RefreshStyleBindingAdapter.setEnableRefresh(this.refreshLayout, viewModelSmartRefreshStyleGetRefreshingGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            RefreshStyleBindingAdapter.setEnableLoadMore(this.refreshLayout, viewModelSmartRefreshStyleGetLoadMoreGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The refresh listener and the list adapter change only with the model or on a full
            // invalidate; a null model passes null for both.
            RefreshListenerBinding.setOnRefreshListener(this.refreshLayout, onRefreshListener, null);
            RecyclerViewBindingAdapter.setAdapter(this.orderList, 0, false, viewModelReceiveOrderAdapter);
        }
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

    private boolean onChangeRefreshing(ObservableBoolean Refreshing, int fieldId) {
        // Only fieldId 0 marks the refresh bit; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMore(ObservableBoolean LoadMore, int fieldId) {
        // Only fieldId 0 marks the load-more bit 0x2, so only the load-more setting is re-applied
        // on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
