/*
 * Wires the repair order creation screen to a RepairCreateOrderVM: six ObservableField<String>
 * values fill text views and two edit fields, three click handlers and a fault adapter are
 * attached, and an included white toolbar is bound alongside. setViewModel and the field observers
 * only set bits in dirtyFlags and request a rebind. executeBindings then snapshots and clears the
 * bits, reads just the values whose bits are set, re-registers the observers, and pushes those
 * values into the views before running the toolbar's bindings. Two inverse listeners carry text
 * typed into the edit fields back into customMobile and customName, and the change notifications
 * from those fields mark bits for the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.BikeFaultAdapter;
import cn.dalvero.shouhouadminandroid.common.viewModel.RepairCreateOrderVM;
import bindingadapter.RecyclerViewBindingAdapter;

public class ActivityRepairCreateOrderBindingImpl extends RepairCreateOrderBinding {

    /**
     * 25 slots: slot 0 is the root, which includes toolbar_common_white into slot 18. Slots 19 to
     * 24 come from sViewsWithIds, and mapBindings fills the remaining slots from the layout's own
     * view tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(25);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"toolbar_common_white"},
                new int[]{18},
                new int[]{R.layout.toolbar_common_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_type_container, 19);
        sViewsWithIds.put(R.id.radio_group_order_type, 20);
        sViewsWithIds.put(R.id.order_type_from_bike, 21);
        sViewsWithIds.put(R.id.order_type_self, 22);
        sViewsWithIds.put(R.id.order_type_remote, 23);
        sViewsWithIds.put(R.id.content_container, 24);
    }

    @NonNull
    private final AppCompatButton submitButton;
    @NonNull
    private final LinearLayoutCompat orderTypeContainer;
    @NonNull
    private final LinearLayoutCompat faultTypeContainer;
    @Nullable
    private final RootViewBinding item1Binding;
    @Nullable
    private final RootViewBinding item2Binding;
    @Nullable
    private final RootViewBinding item3Binding;
    @Nullable
    private final RootViewBinding item4Binding;
    @Nullable
    private final RootViewBinding item5Binding;
    @Nullable
    private final RootViewBinding item6Binding;
    @Nullable
    private final RootViewBinding item7Binding;
    @Nullable
    private final RootViewBinding item8Binding;
    // cached click listeners, reused across rebinds
    @Nullable
    private SubmitOrderListener submitOrderListener;
    @Nullable
    private OrderTimeClickListener orderTimeListener;
    @Nullable
    private LocationClickListener locationListener;

    /**
     * Bit map: 0x1 is customMobile, 0x2 the toolbar, 0x4 customName, 0x8 repairName, 0x10
     * orderTime, 0x20 address and 0x40 currentShop (local field ids 0 to 6 in that order). 0x80
     * marks a new view model and 0x100 a full invalidation. The -1 start value is replaced by
     * 0x100 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityRepairCreateOrderBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityRepairCreateOrderBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The seven local fields match ids 0 to 6 in onFieldChange. The arguments must follow the
        // base constructor's parameter order, because several slots share a type and a swap would
        // still compile.
        super(bindingComponent, root, 7,
                (AppCompatRadioButton) bindings[23],
                (AppCompatRadioButton) bindings[22],
                (AppCompatRadioButton) bindings[21],
                (ConstraintLayout) bindings[24],
                (RecyclerView) bindings[6],
                (RadioGroup) bindings[19],
                (RadioGroup) bindings[20],
                (ToolbarWhiteBinding) bindings[18],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[2],
                (AppCompatEditText) bindings[4],
                (AppCompatEditText) bindings[5],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[3]);
        // Slot 0, the root, lands in orderTypeContainer and slot 1 in faultTypeContainer; their
        // tags are cleared like those of the other mapped views.
        this.orderTypeContainer = (LinearLayoutCompat) bindings[0];
        this.orderTypeContainer.setTag(null);
        this.faultTypeContainer = (LinearLayoutCompat) bindings[1];
        this.faultTypeContainer.setTag(null);
        // Slots 10 to 17 may be empty in the mapped tree; each one that is present is wrapped in
        // its own RootViewBinding, and otherwise the field stays null.
        item1Binding = bindings[10] != null ? RootViewBinding.bind((View) bindings[10]) : null;
        item2Binding = bindings[11] != null ? RootViewBinding.bind((View) bindings[11]) : null;
        item3Binding = bindings[12] != null ? RootViewBinding.bind((View) bindings[12]) : null;
        item4Binding = bindings[13] != null ? RootViewBinding.bind((View) bindings[13]) : null;
        item5Binding = bindings[14] != null ? RootViewBinding.bind((View) bindings[14]) : null;
        item6Binding = bindings[15] != null ? RootViewBinding.bind((View) bindings[15]) : null;
        item7Binding = bindings[16] != null ? RootViewBinding.bind((View) bindings[16]) : null;
        item8Binding = bindings[17] != null ? RootViewBinding.bind((View) bindings[17]) : null;
        this.submitButton = (AppCompatButton) bindings[9];
        this.submitButton.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the toolbar as a child binding so that executeBindingsOn can drive it at the
        // end of each pass.
        setContainedBinding(toolbarInclude);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        setRootTag(root);
        // Sets 0x100 so that the first pass reads every value and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x100, so this one bit refreshes every
            // view; the toolbar is invalidated on its own.
            dirtyFlags = 0x100L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing under the lock means a change flagged while the views are being
        // updated lands in the fresh flags and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start as null, so with no view model the views below receive null text, null
        // listeners and a null adapter.
        RepairCreateOrderVM viewModel = this.viewModel;
        ObservableField<String> viewModelCurrentShop = null;
        String viewModelCurrentShopGet = null;
        SubmitOrderListener viewModelSubmitOrderAndroidViewViewOnClickListener = null;
        OrderTimeClickListener viewModelOnClickOrderTimeAndroidViewViewOnClickListener = null;
        LocationClickListener viewModelOnClickLocationAndroidViewViewOnClickListener = null;
        BikeFaultAdapter viewModelBikeFaultAdapter = null;
        ObservableField<String> viewModelOrderTime = null;
        String viewModelOrderTimeGet = null;
        ObservableField<String> viewModelRepairName = null;
        String viewModelRepairNameGet = null;
        ObservableField<String> viewModelCustomName = null;
        String viewModelCustomNameGet = null;
        ObservableField<String> viewModelCustomMobile = null;
        String viewModelCustomMobileGet = null;
        ObservableField<String> viewModelAddress = null;
        String viewModelAddressGet = null;

        // 0x1fd covers every bit except the toolbar's 0x2, so a change to the toolbar alone skips
        // all view model reads. Example: a customName change sets 0x4. 0x4 & 0x1fd is nonzero, but
        // of the inner masks only 0x184 matches, so only customName is read and only the text of
        // inputSecond is set below.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = viewModel != null;

            // 0x1c0 covers full invalidation, a new view model or a currentShop change.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.currentShop
                    viewModelCurrentShop = viewModel.currentShop;
                }
                // Points local field 6's observer at the current currentShop field, or drops it
                // when that field is null, so the field of a replaced view model stops triggering
                // rebinds.
                updateRegistration(6, viewModelCurrentShop);

                if (viewModelCurrentShop != null) {
                    // read viewModel.currentShop.get()
                    viewModelCurrentShopGet = viewModelCurrentShop.get();
                }
            }
            // The listeners and the adapter depend only on the view model itself, so they are
            // refreshed only on 0x100 or 0x80.
            if ((dirtyFlags & 0x180L) != 0) {

                // Each listener object is created on first use and then reused, and withViewModel
                // re-points it at the current view model.
                if (viewModelJavaLangObjectNull) {
                    // read viewModel::submitOrder
                    viewModelSubmitOrderAndroidViewViewOnClickListener = (((submitOrderListener == null) ? (submitOrderListener = new SubmitOrderListener()) : submitOrderListener).withViewModel(viewModel));
                    // read viewModel::onClickOrderTime
                    viewModelOnClickOrderTimeAndroidViewViewOnClickListener = (((orderTimeListener == null) ? (orderTimeListener = new OrderTimeClickListener()) : orderTimeListener).withViewModel(viewModel));
                    // read viewModel::onClickLocation
                    viewModelOnClickLocationAndroidViewViewOnClickListener = (((locationListener == null) ? (locationListener = new LocationClickListener()) : locationListener).withViewModel(viewModel));
                    // read viewModel.bikeFaultAdapter
                    viewModelBikeFaultAdapter = viewModel.bikeFaultAdapter;
                }
            }
            // The same read-and-register step for address on local field 5; the blocks that follow
            // do it for orderTime (4), repairName (3), customName (2) and customMobile (0).
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
                updateRegistration(5, viewModelAddress);

                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.orderTime
                    viewModelOrderTime = viewModel.orderTime;
                }
                updateRegistration(4, viewModelOrderTime);

                if (viewModelOrderTime != null) {
                    // read viewModel.orderTime.get()
                    viewModelOrderTimeGet = viewModelOrderTime.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.repairName
                    viewModelRepairName = viewModel.repairName;
                }
                updateRegistration(3, viewModelRepairName);

                if (viewModelRepairName != null) {
                    // read viewModel.repairName.get()
                    viewModelRepairNameGet = viewModelRepairName.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.customName
                    viewModelCustomName = viewModel.customName;
                }
                updateRegistration(2, viewModelCustomName);

                if (viewModelCustomName != null) {
                    // read viewModel.customName.get()
                    viewModelCustomNameGet = viewModelCustomName.get();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.customMobile
                    viewModelCustomMobile = viewModel.customMobile;
                }
                updateRegistration(0, viewModelCustomMobile);

                if (viewModelCustomMobile != null) {
                    // read viewModel.customMobile.get()
                    viewModelCustomMobileGet = viewModelCustomMobile.get();
                }
            }
        }
        // When the view model is null, the listeners and adapter here are null, which removes the
        // click handlers and the adapter from the views.
        if ((dirtyFlags & 0x180L) != 0) {
            this.submitButton.setOnClickListener(viewModelSubmitOrderAndroidViewViewOnClickListener);
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, 0, false, viewModelBikeFaultAdapter);
            this.labelFirst.setOnClickListener(viewModelOnClickLocationAndroidViewViewOnClickListener);
            this.labelThird.setOnClickListener(viewModelOnClickOrderTimeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.labelFirst, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.labelSecond, viewModelCurrentShopGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.inputFirst, viewModelCustomMobileGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Writes typed text back into customMobile; the setText binding also runs on 0x181,
            // which TextViewBindingAdapter must leave alone when unchanged to avoid a loop.
            TextViewBindingAdapter.setTextWatcher(this.inputFirst, null, null, null, customMobileCallback);
            // The same one-time watcher on inputSecond feeds customName through
            // customNameCallback.
            TextViewBindingAdapter.setTextWatcher(this.inputSecond, null, null, null, customNameCallback);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.inputSecond, viewModelCustomNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.labelThird, viewModelOrderTimeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.labelFourth, viewModelRepairNameGet);
        }
        // The toolbar is bound after this binding's own views on every pass, even when none of
        // this class's bits were set.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any of this class's bits is set or if the toolbar still has
        // work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, as a RepairCreateOrderVM, and any other id returns
        // false. A value of another type makes the cast throw ClassCastException.
        if (10 == variableId) {
            setViewModel((RepairCreateOrderVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RepairCreateOrderVM viewModel) {
        // The field is written before the bit is set, so the next executeBindings sees the new
        // view model. 0x80 makes that pass re-read every field, listener and the adapter.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies observers of property 10 and then schedules the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateRegistration calls in executeBindings (0 customMobile, 2
        // customName, 3 repairName, 4 orderTime, 5 address, 6 currentShop), with 1 for the
        // toolbar. Unknown ids return false, so they cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCustomMobile((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
            case 2:
                return onChangeCustomName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeRepairName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeOrderTime((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeAddress((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeCurrentShop((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCustomMobile(ObservableField<String> ViewModelCustomMobile, int fieldId) {
        // Field id 0 is the whole-object change that an ObservableField reports on set, so any new
        // value sets 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which no mask in executeBindings tests; the pass it triggers still runs the
     * toolbar's own bindings.
     */
    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as onChangeCustomMobile with bit 0x4. The next three handlers use
     * 0x8, 0x10 and 0x20, and onChangeCurrentShop uses 0x40.
     */
    private boolean onChangeCustomName(ObservableField<String> ViewModelCustomName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepairName(ObservableField<String> ViewModelRepairName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTime(ObservableField<String> ViewModelOrderTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentShop(ObservableField<String> ViewModelCurrentShop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs when the text of inputFirst changes, through the watcher attached on full invalidation.
     * It stores the current text in viewModel.customMobile and does nothing when the view model or
     * that field is null. The set notifies onChangeCustomMobile, which marks 0x1 for the next
     * pass.
     */
    private InverseBindingListener customMobileCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customMobile.get()
            //         is viewModel.customMobile.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputFirst);
            // viewModel
            RepairCreateOrderVM ViewModel = viewModel;
            // viewModel.customMobile
            ObservableField<String> ViewModelCustomMobile = null;
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;

            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {

                ViewModelCustomMobile = ViewModel.customMobile;

                boolean ViewModelCustomMobileJavaLangObjectNull = (ViewModelCustomMobile) != (null);
                if (ViewModelCustomMobileJavaLangObjectNull) {

                    ViewModelCustomMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for inputSecond into customName, which marks 0x4 through onChangeCustomName.
     */
    private InverseBindingListener customNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customName.get()
            //         is viewModel.customName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputSecond);
            // viewModel
            RepairCreateOrderVM ViewModel = viewModel;
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel.customName
            ObservableField<String> ViewModelCustomName = null;
            // viewModel.customName != null
            boolean ViewModelCustomNameJavaLangObjectNull = false;

            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {

                ViewModelCustomName = ViewModel.customName;

                ViewModelCustomNameJavaLangObjectNull = (ViewModelCustomName) != (null);
                if (ViewModelCustomNameJavaLangObjectNull) {

                    ViewModelCustomName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Forwards submit button clicks to submitOrder. withViewModel returns null for a null view
     * model, so an instance reaches a view only while it holds one, and onClick relies on that.
     */
    public static class SubmitOrderListener implements android.view.View.OnClickListener{
        private RepairCreateOrderVM value;
        public SubmitOrderListener withViewModel(RepairCreateOrderVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submitOrder(arg0); 
        }
    }
    /**
     * Forwards labelThird clicks to onClickOrderTime, under the same null rule.
     */
    public static class OrderTimeClickListener implements android.view.View.OnClickListener{
        private RepairCreateOrderVM value;
        public OrderTimeClickListener withViewModel(RepairCreateOrderVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickOrderTime(arg0); 
        }
    }
    /**
     * Forwards labelFirst clicks to onClickLocation; the same view also shows the address text.
     */
    public static class LocationClickListener implements android.view.View.OnClickListener{
        private RepairCreateOrderVM value;
        public LocationClickListener withViewModel(RepairCreateOrderVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLocation(arg0); 
        }
    }
}
