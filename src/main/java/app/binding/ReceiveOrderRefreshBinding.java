/*
 * Binds a ConstraintLayout root, a refresh layout with an optional header binding, and a
 * RecyclerView. setViewModel stores the view model and marks it dirty. executeBindings then reads
 * the view model's refresh listener, adapter and refresh style, registers the style's two
 * ObservableBoolean switches as observed fields 0 and 1, and pushes the values to the views
 * through static binding adapters. When either switch changes, onFieldChange sets that switch's
 * dirty bit, so the next pass re-applies only that switch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.viewModel.ReceiveOrderVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import bindingadapter.RecyclerViewBindingAdapter;
import bindingadapter.RefreshListenerBinding;
import bindingadapter.RefreshStyleBindingAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import style.SmartRefreshStyle;

public class ReceiveOrderRefreshBinding extends ReceiveOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final SmartRefreshLayout refreshLayout;
    @Nullable
    private final MaterialHeaderBinding refreshHeader;
    @NonNull
    private final RecyclerView recyclerView;
    // 1: enableLoadMore, 2: enableRefresh, 4: viewModel, 8: everything
    private long dirtyFlags;

    public ReceiveOrderRefreshBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, refresh layout 1, recycler 2 and header 3; both lookup tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReceiveOrderRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Observed-field count 2 gives slot 0 to enableLoadMore and slot 1 to enableRefresh,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;

        ConstraintLayout constraintLayout = (ConstraintLayout)objects[0];
        this.rootLayout = constraintLayout;

        constraintLayout.setTag(null);

        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)objects[1];
        this.refreshLayout = smartRefreshLayout;
        smartRefreshLayout.setTag(null);

        MaterialHeaderBinding headerBinding;
        Object headerView = objects[3];
        // The header binding is built only when slot 3 holds a view, so refreshHeader can be null.
        if (headerView != null) {
            headerBinding = MaterialHeaderBinding.bind((View)headerView);
        } else {
            headerBinding = null;
        }
        this.refreshHeader = headerBinding;

        RecyclerView orderRecycler = (RecyclerView)objects[2];
        this.recyclerView = orderRecycler;
        orderRecycler.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeEnableLoadMore((ObservableBoolean)obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeEnableRefresh((ObservableBoolean)obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 8 is accepted; any other id returns false.
        if(i == 8){
            setViewModel((ReceiveOrderVM)obj);
            return true;
        }

        return false;
    }

    public void setViewModel(@Nullable ReceiveOrderVM viewModel) {
        // The field is stored before the bit is set, so the rebind requested below reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;

        OnRefreshListener onRefreshListener;
        WorkOrderAdapter receiveOrderAdapter;
        boolean refreshEnabled;
        boolean loadMoreEnabled;

        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change arriving during this
            // pass sets bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ReceiveOrderVM receiveOrderVM = this.viewModel;
        // Mask 15 is every bit; 12 is view model or full rebind, 13 adds the load-more bit to
        // those, and 14 adds the refresh bit.
        if((j & 15) != 0){
            // Listener and adapter depend only on the view model, so a switch change alone (bit 1
            // or 2) leaves them null here, and they are not re-applied below.
            if((j & 12) != 0 && receiveOrderVM != null){
                onRefreshListener = receiveOrderVM.onRefreshListener;
                receiveOrderAdapter = receiveOrderVM.receiveOrderAdapter;
            }else{
                onRefreshListener = null;
                receiveOrderAdapter = null;
            }

            SmartRefreshStyle smartRefreshStyle = null;
            if (receiveOrderVM != null) {
                smartRefreshStyle = receiveOrderVM.smartRefreshStyle;
            }

            if ((j & 13) != 0) {
                ObservableBoolean loadMoreObservable;
                if (smartRefreshStyle != null) {
                    loadMoreObservable = smartRefreshStyle.enableLoadMore;
                } else {
                    loadMoreObservable = null;
                }
                // Registering a null observable drops any earlier registration in slot 0, so a
                // replaced style stops feeding changes.
                updateRegistration(0, loadMoreObservable);

                // A missing view model, style or observable yields false.
                loadMoreEnabled = loadMoreObservable != null ? loadMoreObservable.get() : false;
            }else{
                loadMoreEnabled = false;
            }

            if ((j & 14) != 0) {
                ObservableBoolean refreshObservable;
                if (smartRefreshStyle != null) {
                    refreshObservable = smartRefreshStyle.enableRefresh;
                } else {
                    refreshObservable = null;
                }
                updateRegistration(1, refreshObservable);

                refreshEnabled = refreshObservable != null ? refreshObservable.get() : false;
            }else{
                refreshEnabled = false;
            }
        }else{
            refreshEnabled = false;
            onRefreshListener = null;
            receiveOrderAdapter = null;
            loadMoreEnabled = false;
        }

        // Example: after only enableRefresh flips, j is 2, so 2 & 14 applies refresh while 2 & 13
        // and 2 & 12 are 0, and load-more, listener and adapter stay untouched. After
        // setViewModel, j is 4 and passes all three masks.
        if((j & 14) != 0){
            RefreshStyleBindingAdapter.setEnableRefresh(this.refreshLayout, refreshEnabled);
        }

        if((j & 13) != 0){
            RefreshStyleBindingAdapter.setEnableLoadMore(this.refreshLayout, loadMoreEnabled);
        }

        if ((j & 12) != 0) {
            // With a null view model, both the listener and the adapter are set to null.
            RefreshListenerBinding.setOnRefreshListener(this.refreshLayout, onRefreshListener, null);
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, 0, false, receiveOrderAdapter);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags == 0L){
                return false;
            }

            return true;
        }
    }

    private boolean onChangeEnableRefresh(ObservableBoolean observable, int i) {
        // Only property id 0 marks the switch dirty; other ids are ignored and return false.
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeEnableLoadMore(ObservableBoolean observable, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
