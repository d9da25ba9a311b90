/*
 * Binds a fragment layout, a SmartRefreshLayout wrapping a RecyclerView, to a DisposeOrderVM.
 * setViewModel stores the model and sets bit 0x4. Two ObservableBooleans from the model's
 * smartRefreshStyle are registered as local fields 0 and 1 and set bits 0x1 and 0x2 when they
 * change, and invalidateAll sets 0x8. executeBindings snapshots and clears these bits, reads only
 * what a set bit needs, and pushes the values to the refresh layout and list through the static
 * adapter methods.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import bindingadapter.RecyclerViewBindingAdapter;
import bindingadapter.RefreshListenerBinding;
import bindingadapter.RefreshStyleBindingAdapter;

import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.viewModel.DisposeOrderVM;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import style.SmartRefreshStyle;

public class DisposeOrderFragmentBinding extends app.binding.DisposeOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    private final app.binding.MaterialHeaderBinding toolbarCommon;

    public DisposeOrderFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DisposeOrderFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks enableRefresh and slot 1 tracks enableLoadMore. Both are
        // registered in executeBindings, not here.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        // Slot 3 is optional. When mapBindings left it null the header binding stays null;
        // otherwise MaterialHeaderBinding binds that view.
        this.toolbarCommon = bindings[3] != null ? app.binding.MaterialHeaderBinding.bind((android.view.View) bindings[3]) : null;
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is contained in every mask tested in executeBindings (0xf, 0xd, 0xe, 0xc),
            // so invalidateAll rebinds every value.
            mDirtyFlags = 0x8L;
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
        // Only variable id 3 is accepted and routed to setViewModel; any other id returns false.
        if (3 == variableId) {
            setViewModel((cn.dalvero.shouhouadminandroid.common.viewModel.DisposeOrderVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds whatever updateRegistration(0, …) last registered, which is
                // smartRefreshStyle.enableRefresh.
                return onChangeRefreshHeader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeRefreshFooter((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshHeader(androidx.databinding.ObservableBoolean RefreshHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Property id 0 on the observable sets bit 0x1, which selects only the
                    // enableRefresh branch (mask 0xd) on the next pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRefreshFooter(androidx.databinding.ObservableBoolean RefreshFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 selects only the enableLoadMore branch (mask 0xe); the refresh
                    // switch and adapter are left alone.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable DisposeOrderVM ViewModel) {
        // The field is assigned before the flag so the next executeBindings, which reads
        // disposeOrderVM after taking the flags, sees the new model. A null model makes every
        // bound value fall back to its default.
        this.disposeOrderVM = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 3 that setVariable accepts, so listeners on this binding learn the
        // model changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving while the views are
            // updated set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisposeOrderVM viewModel = disposeOrderVM;
        // Defaults apply when the model, its style or an observable is null: both switches false,
        // listener and adapter null.
        boolean viewModelRefreshStyleRefreshHeaderGet = false;
        boolean viewModelRefreshStyleRefreshFooterGet = false;
        OnRefreshListener viewModelOnRefreshListener = null;
        WorkOrderAdapter viewModelReceiveOrderAdapter = null;

        // 0xf is the union of every bit; with none set, nothing is read and no setter below runs.
        if ((dirtyFlags & 0xfL) != 0) {
            SmartRefreshStyle viewModelRefreshStyle = null;
            if (viewModel != null) {
                // read viewModel.smartRefreshStyle
                viewModelRefreshStyle = viewModel.smartRefreshStyle;
            }

            // 0xd = 0x1|0x4|0x8, so the refresh switch is reread on its own change, on a new model
            // or on invalidateAll.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelRefreshStyleRefreshHeader = null;
                if (viewModelRefreshStyle != null) {
                    // read viewModel.smartRefreshStyle.enableRefresh
                    viewModelRefreshStyleRefreshHeader = viewModelRefreshStyle.enableRefresh;
                }
                // Re-registering slot 0 moves the listener to the current observable, or drops it
                // when null. Changes to an old model's observable therefore no longer mark this
                // binding.
                updateRegistration(0, viewModelRefreshStyleRefreshHeader);
                if (viewModelRefreshStyleRefreshHeader != null) {
                    viewModelRefreshStyleRefreshHeaderGet = viewModelRefreshStyleRefreshHeader.get();
                }
            }
            // 0xe = 0x2|0x4|0x8, the load-more counterpart. Example: toggling enableLoadMore alone
            // gives dirtyFlags 0x2. Then 0x2&0xd is 0, so the refresh switch is skipped, while
            // 0x2&0xe is 2, so load-more is reapplied.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelRefreshStyleRefreshFooter = null;
                if (viewModelRefreshStyle != null) {
                    // read viewModel.smartRefreshStyle.enableLoadMore
                    viewModelRefreshStyleRefreshFooter = viewModelRefreshStyle.enableLoadMore;
                }
                updateRegistration(1, viewModelRefreshStyleRefreshFooter);
                if (viewModelRefreshStyleRefreshFooter != null) {
                    viewModelRefreshStyleRefreshFooterGet = viewModelRefreshStyleRefreshFooter.get();
                }
            }
            // 0xc = 0x4|0x8. The listener and adapter are plain fields, not observables, so they
            // are reread only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.onRefreshListener and viewModel.receiveOrderAdapter
                viewModelOnRefreshListener = viewModel.onRefreshListener;
                viewModelReceiveOrderAdapter = viewModel.receiveOrderAdapter;
            }
        }
        // Each setter runs only when its value is dirty, using the value read above or its
        // default.
        if ((dirtyFlags & 0xeL) != 0) {
            RefreshStyleBindingAdapter.setEnableLoadMore(this.refreshLayout, viewModelRefreshStyleRefreshFooterGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RefreshStyleBindingAdapter.setEnableRefresh(this.refreshLayout, viewModelRefreshStyleRefreshHeaderGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            RefreshListenerBinding.setOnRefreshListener(this.refreshLayout, viewModelOnRefreshListener, null);
            // The 0 and false are fixed arguments; only the adapter comes from the model.
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, 0, false, viewModelReceiveOrderAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
