/*
 * Connects the start-repair screen's views to a StartRepairVM and keeps them in sync. setVm stores
 * the model and asks for a rebind. The two ObservableFields it reads, strTotalMoney and orderCode,
 * report changes through onFieldChange. Each of these paths sets a bit in mDirtyFlags.
 * executeBindings later reads and clears those bits and refreshes only the views whose inputs
 * changed. Five small listener classes forward view clicks to the model's handler methods. One
 * instance of each is created lazily and reused across rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.RepairSettingAdapter;
import cn.dalvero.shouhouadminandroid.common.adapter.RepairItemThreeLevelAdapter;
import cn.dalvero.shouhouadminandroid.common.viewModel.StartRepairVM;

import bindingadapter.RecyclerViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityStartRepairBindingImpl extends StartRepairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that only need a reference, not a binding, to slots 10 to 17 of the
     * array mapBindings fills; slots 0 to 9 are filled from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.tv_order_code_hint, 12);
        sViewsWithIds.put(R.id.tv_order_status, 13);
        sViewsWithIds.put(R.id.tv_test, 14);
        sViewsWithIds.put(R.id.cl_bill_info, 15);
        sViewsWithIds.put(R.id.tv_total_money_hint, 16);
        sViewsWithIds.put(R.id.line, 17);
    }

    private final LinearLayoutCompat rootLayout4;
    private final RecyclerView repairSettingList;
    /**
     * The five listener fields start null, are created on the first executeBindings that sees a
     * non-null model, and are then reused, with only their model swapped.
     */
    private ScanRepairItemClickListener scanRepairItemListener;
    private TroubleInfoClickListener troubleInfoListener;
    private BillInfoClickListener billInfoListener;
    private CompleteOrderClickListener completeOrderListener;
    private ManualAddClickListener manualAddListener;
    private final RecyclerView startRepairItemList;
    /**
     * Bit 0x1 means strTotalMoney changed, 0x2 means orderCode changed, 0x4 means a new model was
     * set, and 0x8 means a full invalidate; each block in executeBindings tests a mask of these
     * bits.
     */
    private long mDirtyFlags;

    /**
     * mapped bindings
     */
    public ActivityStartRepairBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the slot array, covering indices 0 to 17; every index read in the
        // private constructor must lie in that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityStartRepairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the cast slots must match the base constructor's parameter order, or a view
        // would land in the wrong field or fail its cast.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[7], (AppCompatButton) bindings[9], (AppCompatButton) bindings[8], (ConstraintLayout) bindings[15], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[6], (View) bindings[17], (LinearLayoutCompat) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[16]);
        this.mDirtyFlags = -1L;
        // Clears the marker tags that mapBindings read to find these views.
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.callButton.setTag(null);
        this.iconRight.setTag(null);
        this.rootLayout4 = (LinearLayoutCompat) bindings[0];
        this.rootLayout4.setTag(null);
        this.repairSettingList = (RecyclerView) bindings[2];
        this.repairSettingList.setTag(null);
        this.startRepairItemList = (RecyclerView) bindings[3];
        this.startRepairItemList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with only the 0x8 bit, so the first executeBindings still
        // passes every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask tested (0xc, 0xd, 0xe, 0xf), so the next pass re-reads the
            // model and rebinds every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the strTotalMoney observable and field 1 is orderCode, matching the ids
        // passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeTotalMoney((ObservableField) object, fieldId);
            case 1:
                return onChangeOrderCode((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is accepted and routed to setVm; any other id returns false, so the
        // caller knows it was not applied.
        boolean variableSet = true;
        if (12 == variableId) {
            setVm((StartRepairVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(StartRepairVM vm) {
        this.startRepairVM = vm;
        synchronized (this) {
            // Bit 0x4 lies in every mask, so a new model refreshes listeners, adapters and both
            // texts, and re-registers the observables.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        // Schedules executeBindings rather than running it now, so several calls made in a row are
        // handled in one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartRepairVM vm = startRepairVM;
        String orderCodeStringJavaLangObject = null;
        BillInfoClickListener vmClickShowBillInfoPopAndroidViewViewAndroidView = null;
        RepairItemThreeLevelAdapter vmStartRepairItemAdapter = null;
        ScanRepairItemClickListener vmOnClickScanRepairItemAndroidViewViewAndroidView = null;
        ObservableField strTotalMoney = null;
        ManualAddClickListener vmOnClickManualAddRepairItemAndroidViewViewAndroidView = null;
        TroubleInfoClickListener vmClickShowRepairingTroubleInfoPopAndroidViewViewAndroidView = null;
        ObservableField orderCode = null;
        String strTotalMoneyStringJavaLangObject = null;
        RepairSettingAdapter vmRepairSettingListAdapter = null;
        CompleteOrderClickListener vmClickCompleteOrderAndroidViewViewAndroidView = null;

        // Example: if only strTotalMoney changes, the flags are 0x1. 0x1 & 0xc is 0, so listeners
        // and adapters are left alone. 0x1 & 0xd is nonzero, so only the total-money value is
        // re-read and statusText updated.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                // With a null model the listener locals stay null, and the setOnClickListener
                // calls below clear the views' click handlers.
                if (vm != null) {
                    // read vm::onClickScanRepairItem(android.view.View)
                    scanRepairItemListener = (scanRepairItemListener == null) ? new ScanRepairItemClickListener() : scanRepairItemListener;
                    vmOnClickScanRepairItemAndroidViewViewAndroidView = scanRepairItemListener.withViewModel(vm);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm::strTotalMoney
                    strTotalMoney = vm.strTotalMoney;
                }
                // Runs even when strTotalMoney is null, so switching to a null model or a null
                // field drops the observer left on the old field.
                updateRegistration(0, strTotalMoney);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm::orderCode
                    orderCode = vm.orderCode;
                }
                // Same as above for orderCode on local field 1, so setting a new value on the
                // field fires onChangeOrderCode.
                updateRegistration(1, orderCode);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm::repairSettingListAdapter
                    vmRepairSettingListAdapter = vm.repairSettingListAdapter;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm::onClickShowRepairingTroubleInfoPop(android.view.View)
                    troubleInfoListener = (troubleInfoListener == null) ? new TroubleInfoClickListener() : troubleInfoListener;
                    vmClickShowRepairingTroubleInfoPopAndroidViewViewAndroidView = troubleInfoListener.withViewModel(vm);
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm::onClickShowBillInfoPop(android.view.View)
                    billInfoListener = (billInfoListener == null) ? new BillInfoClickListener() : billInfoListener;
                    vmClickShowBillInfoPopAndroidViewViewAndroidView = billInfoListener.withViewModel(vm);
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm::onClickCompleteOrder(android.view.View)
                    completeOrderListener = (completeOrderListener == null) ? new CompleteOrderClickListener() : completeOrderListener;
                    vmClickCompleteOrderAndroidViewViewAndroidView = completeOrderListener.withViewModel(vm);
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm::onClickManualAddRepairItem(android.view.View)
                    manualAddListener = (manualAddListener == null) ? new ManualAddClickListener() : manualAddListener;
                    vmOnClickManualAddRepairItemAndroidViewViewAndroidView = manualAddListener.withViewModel(vm);
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm::startRepairItemAdapter
                    vmStartRepairItemAdapter = vm.startRepairItemAdapter;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The field is a raw ObservableField, so its value is cast to String; a value of
            // another type would throw ClassCastException here.
            if (strTotalMoney != null) {
                // read vm.strTotalMoney.get()
                strTotalMoneyStringJavaLangObject = (String) strTotalMoney.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (orderCode != null) {
                // read vm.orderCode.get()
                orderCodeStringJavaLangObject = (String) orderCode.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The button, image and text views are wired to model handlers here; iconRight and
            // titleText share the bill-info listener, and subtitleText gets the trouble-info
            // listener.
            this.submitButton.setOnClickListener(vmOnClickManualAddRepairItemAndroidViewViewAndroidView);
            this.cancelButton.setOnClickListener(vmClickCompleteOrderAndroidViewViewAndroidView);
            this.callButton.setOnClickListener(vmOnClickScanRepairItemAndroidViewViewAndroidView);
            this.iconRight.setOnClickListener(vmClickShowBillInfoPopAndroidViewViewAndroidView);
            // Both lists get their adapters only when the model changes or on a full invalidate; a
            // null model passes null adapters.
            RecyclerViewBindingAdapter.setAdapter(this.repairSettingList, 0, false, vmRepairSettingListAdapter);
            RecyclerViewBindingAdapter.setAdapter(this.startRepairItemList, 0, false, vmStartRepairItemAdapter);
            this.titleText.setOnClickListener(vmClickShowBillInfoPopAndroidViewViewAndroidView);
            this.subtitleText.setOnClickListener(vmClickShowRepairingTroubleInfoPopAndroidViewViewAndroidView);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // subtitleText shows orderCode; it is refreshed under mask 0xe, which includes
            // orderCode's own bit 0x2.
            TextViewBindingAdapter.setText(this.subtitleText, orderCodeStringJavaLangObject);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // statusText shows strTotalMoney; it is refreshed under mask 0xd, which includes that
            // field's own bit 0x1.
            TextViewBindingAdapter.setText(this.statusText, strTotalMoneyStringJavaLangObject);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTotalMoney(ObservableField TotalMoney, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderCode(ObservableField OrderCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each listener class holds one StartRepairVM and forwards onClick to a single model method;
     * the other four classes below work the same way.
     */
    public static class ScanRepairItemClickListener implements android.view.View.OnClickListener {
        private StartRepairVM viewModel;
        public ScanRepairItemClickListener withViewModel(StartRepairVM vm) {
            this.viewModel = vm;
            // Returning null for a null model lets the caller clear a view's listener in the same
            // assignment.
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads the model stored by the most recent withViewModel call, so a reused listener
            // always calls the current model.
            this.viewModel.onClickScanRepairItem(arg0);
        }
    }
    public static class TroubleInfoClickListener implements android.view.View.OnClickListener {
        private StartRepairVM viewModel;
        public TroubleInfoClickListener withViewModel(StartRepairVM vm) {
            this.viewModel = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickShowRepairingTroubleInfoPop(arg0);
        }
    }
    public static class BillInfoClickListener implements android.view.View.OnClickListener {
        private StartRepairVM viewModel;
        public BillInfoClickListener withViewModel(StartRepairVM vm) {
            this.viewModel = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickShowBillInfoPop(arg0);
        }
    }
    public static class CompleteOrderClickListener implements android.view.View.OnClickListener {
        private StartRepairVM viewModel;
        public CompleteOrderClickListener withViewModel(StartRepairVM vm) {
            this.viewModel = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickCompleteOrder(arg0);
        }
    }
    public static class ManualAddClickListener implements android.view.View.OnClickListener {
        private StartRepairVM viewModel;
        public ManualAddClickListener withViewModel(StartRepairVM vm) {
            this.viewModel = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickManualAddRepairItem(arg0);
        }
    }
}
