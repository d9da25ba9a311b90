/*
 * Connects a service order creation form to a ServiceCreateOrderVM, which holds observable text
 * fields, a show-shop flag and click handlers. Each field change reaches onFieldChange, which sets
 * one dirty bit; setViewModel and invalidateAll set wider bits, and requestRebind schedules
 * executeBindings. That pass snapshots and clears the flags, reads only the fields whose bits are
 * set, re-registers their listeners, and pushes text, visibility and click listeners into the
 * views. The name and mobile inputs write edits back into the view model through inverse
 * callbacks, and the included toolbar binding is invalidated, checked and executed along with this
 * one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM;

public class ServiceCreateOrderBindingImpl extends ServiceCreateOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 20 of the 28-slot array is the toolbar_common_white layout included under root slot
        // 0. mapBindings builds a binding for it there instead of returning a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_common_white"}
            , new int[] {20}
            , new int[] {R.layout.toolbar_common_white});
        // Id-to-slot table for the views found by id, slots 21 to 27. The constructor casts these
        // slots to the radio groups, radio buttons, RecyclerView and ConstraintLayout that it
        // passes to the base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_item, 21);
        sViewsWithIds.put(R.id.rg_order_type, 22);
        sViewsWithIds.put(R.id.btn_shop_repair, 23);
        sViewsWithIds.put(R.id.btn_rescue, 24);
        sViewsWithIds.put(R.id.btn_order_time, 25);
        sViewsWithIds.put(R.id.recyclerView_fault, 26);
        sViewsWithIds.put(R.id.cl_order_time, 27);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Slots 12 to 19 may be absent. The constructor wraps each slot that is present with
     * RootViewBinding.bind and otherwise leaves the field null, which is why these fields are
     * Nullable.
     */
    @Nullable
    private final app.binding.RootViewBinding mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView11;
    @Nullable
    private final app.binding.RootViewBinding mboundView13;
    @Nullable
    private final app.binding.RootViewBinding mboundView14;
    @Nullable
    private final app.binding.RootViewBinding mboundView15;
    @Nullable
    private final app.binding.RootViewBinding mboundView16;
    @Nullable
    private final app.binding.RootViewBinding mboundView17;
    @Nullable
    private final app.binding.RootViewBinding mboundView18;
    @Nullable
    private final app.binding.RootViewBinding mboundView19;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    private LocationClickListener mViewModelOnClickLocationAndroidViewView;
    /**
     * These click stubs are created on first use in executeBindings and reused afterwards. Each
     * pass only points them at the current view model.
     */
    private OrderTimeClickListener mViewModelOnClickOrderTimeAndroidViewView;
    private RepairClickListener mViewModelOnRepairClickAndroidViewView;
    private ShopClickListener mViewModelOnShopClickAndroidViewView;
    private SubmitClickListener mViewModelSubmitOrderAndroidViewView;
    /**
     * Two-way binding for the mobile field: when the text of tvCustomMobile changes, its current
     * string is copied into viewModel.customMobile. The view model is read from the outer field at
     * call time, so a model set after the watcher was attached is still reached. If the model or
     * its customMobile field is null, the edit is dropped.
     */
    private InverseBindingListener customMobileCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customMobile.get()
            //         is viewModel.customMobile.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCustomMobile);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customMobile != null
            boolean viewModelCustomMobileJavaLangObjectNull = false;
            // viewModel.customMobile
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomMobile = null;
            // viewModel.customMobile.set((java.lang.String) callbackArg_0)
            boolean viewModelCustomMobileJavaLangObjectNotNull = false;
            // viewModel
            ServiceCreateOrderVM viewModel = ServiceCreateOrderBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCustomMobile = viewModel.getCustomMobile();

                viewModelCustomMobileJavaLangObjectNull = (viewModelCustomMobile) != (null);
                if (viewModelCustomMobileJavaLangObjectNull) {




                    viewModelCustomMobileJavaLangObjectNotNull = true;
                }
            }
            // Once executeBindings has registered the field, this write fires its change callback.
            // That callback sets bit 0x1 and schedules a pass that sets the same text back on
            // tvCustomMobile.
            if (viewModelCustomMobileJavaLangObjectNotNull) {


                viewModelCustomMobile.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way binding for the name field. It keeps the same null rules as customMobileCallback,
     * but for inputB and customName.
     */
    private InverseBindingListener customNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customName.get()
            //         is viewModel.customName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputB);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customName != null
            boolean viewModelCustomNameJavaLangObjectNull = false;
            // viewModel.customName.set((java.lang.String) callbackArg_0)
            boolean viewModelCustomNameJavaLangObjectNotNull = false;
            // viewModel.customName
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomName = null;
            // viewModel
            ServiceCreateOrderVM viewModel = ServiceCreateOrderBindingImpl.this.viewModel;



            // Both checks must pass before the write. With a null model or a null customName
            // field, text typed into inputB stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCustomName = viewModel.getCustomName();

                viewModelCustomNameJavaLangObjectNull = (viewModelCustomName) != (null);
                if (viewModelCustomNameJavaLangObjectNull) {




                    viewModelCustomNameJavaLangObjectNotNull = true;
                }
            }
            if (viewModelCustomNameJavaLangObjectNotNull) {


                viewModelCustomName.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // bits 0x1-0x80: observed fields by local id, 0x100: view model, 0x200: full rebind, 0x400/0x800: showShop branch
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root and fills a 28-slot array, the same count the
     * IncludedLayouts table was sized for. The private constructor then consumes that array.
     */
    public ServiceCreateOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ServiceCreateOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of local observable ids, 0 to 7, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioGroup) bindings[22]
            , (app.binding.ToolbarWhiteBinding) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Each optional slot is wrapped only if mapBindings found a view for it. A missing view
        // leaves the field null instead of failing the cast.
        this.mboundView12 = (bindings[12] != null) ? app.binding.RootViewBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView11 = (androidx.appcompat.widget.AppCompatButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (bindings[13] != null) ? app.binding.RootViewBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView14 = (bindings[14] != null) ? app.binding.RootViewBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView15 = (bindings[15] != null) ? app.binding.RootViewBinding.bind((android.view.View) bindings[15]) : null;
        this.mboundView16 = (bindings[16] != null) ? app.binding.RootViewBinding.bind((android.view.View) bindings[16]) : null;
        this.mboundView17 = (bindings[17] != null) ? app.binding.RootViewBinding.bind((android.view.View) bindings[17]) : null;
        this.mboundView18 = (bindings[18] != null) ? app.binding.RootViewBinding.bind((android.view.View) bindings[18]) : null;
        this.mboundView19 = (bindings[19] != null) ? app.binding.RootViewBinding.bind((android.view.View) bindings[19]) : null;
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Registers includedBinding as a contained child of this binding. invalidateAll,
        // hasPendingBindings and executeBindings below also forward to it.
        setContainedBinding(this.includedBinding);
        // Clears the tags that mapBindings used to find these views. After that, setRootTag stores
        // this binding on the root and invalidateAll queues the first full pass.
        this.labelA.setTag(null);
        this.labelB.setTag(null);
        this.tvCustomMobile.setTag(null);
        this.inputB.setTag(null);
        this.labelD.setTag(null);
        this.labelC.setTag(null);
        setRootTag(root);
        // This runs last so that every field above is set before the first pass is requested. It
        // also replaces the all-ones initial flags with just 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x200 rather than ORing it, which drops any finer bits. That is
                // harmless because 0x200 is in every mask executeBindings tests, so the next pass
                // redoes all reads. It also reattaches the text watchers, which only this bit
                // triggers.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar binding is reset too, since its flags are separate from this
        // object's flags.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs that work at the end of this binding's pass.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: variable id of viewModel
        if (11 == variableId) {
            setViewModel((ServiceCreateOrderVM) variable);
        }
        else {
            // Any id other than 11 is refused, so the caller can tell that the variable is not
            // part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x100, which every field mask contains. The next pass
     * therefore re-reads and re-registers all fields and rebinds the click stubs. A null model
     * leaves every value at its default: null text, GONE for the shop section and null click
     * listeners.
     */
    public void setViewModel(@Nullable ServiceCreateOrderVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Reports the change of variable id 11 to property listeners on this binding before the
        // rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Routes a change from one registered observable to its handler by local id. The ids match the
     * updateRegistration calls in executeBindings, where 0 is customMobile and 7 is orderTime.
     * Returning true tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCustomMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((app.binding.ToolbarWhiteBinding) object, fieldId);
            case 2 :
                return onChangeVmCurrentShop((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmRepairName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCustomName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmShowShop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmOrderTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change that ObservableField.set reports, marks bit 0x1. Any
     * other id is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeVmCustomMobile(androidx.databinding.ObservableField<java.lang.String> VmCustomMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings tests. A toolbar change therefore only keeps
     * hasPendingBindings true until the next pass clears it, and the toolbar's own work runs
     * through executeBindingsOn.
     */
    private boolean onChangeToolbarBinding(app.binding.ToolbarWhiteBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentShop(androidx.databinding.ObservableField<java.lang.String> VmCurrentShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRepairName(androidx.databinding.ObservableField<java.lang.String> VmRepairName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCustomName(androidx.databinding.ObservableField<java.lang.String> VmCustomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.databinding.ObservableField<java.lang.String> VmAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowShop(androidx.databinding.ObservableBoolean VmShowShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderTime(androidx.databinding.ObservableField<java.lang.String> VmOrderTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read value starts as null or false. A null view model or a null field therefore
        // yields null text, a null listener or, for the shop flag, false.
        androidx.databinding.ObservableField<java.lang.String> vmCustomMobile = null;
        java.lang.String vmCustomMobileGet = null;
        int showShopViewVISIBLEViewGONE = 0;
        java.lang.String vmCurrentShopGet = null;
        java.lang.String vmAddressGet = null;
        SubmitClickListener viewModelSubmitOrderAndroidViewView = null;
        androidx.databinding.ObservableField<java.lang.String> vmOrderTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmCustomName = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentShop = null;
        java.lang.String vmRepairNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRepairName = null;
        // The model is read once here. A setViewModel call during this pass only affects the next
        // pass, which its 0x100 bit schedules.
        ServiceCreateOrderVM viewModel = this.viewModel;
        java.lang.String vmCustomNameGet = null;
        RepairClickListener viewModelOnRepairClickAndroidViewView = null;
        androidx.databinding.ObservableBoolean vmShowShop = null;
        OrderTimeClickListener viewModelOnClickOrderTimeAndroidViewView = null;
        androidx.databinding.ObservableField<java.lang.String> vmAddress = null;
        java.lang.String vmOrderTimeGet = null;
        LocationClickListener viewModelOnClickLocationAndroidViewView = null;
        boolean vmShowShopGet = false;
        ShopClickListener viewModelOnShopClickAndroidViewView = null;

        // 0x3fd covers every bit that needs a read: the full-rebind and view-model bits, plus each
        // field bit except 0x2. For example, after only customName changes, dirtyFlags is 0x10.
        // The pass enters this block, but only the 0x310 branch reads a value, and only the text
        // of inputB is set below.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Each field branch uses the same pattern: its mask is the field's bit plus 0x300. A
            // model change or a full rebind re-reads every field, while a single field change
            // re-reads only that field.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customMobile
                        vmCustomMobile = viewModel.getCustomMobile();
                    }
                    // This is called even when the field is null. It moves the listener for local
                    // id 0 onto the current field, or removes it, so a field the view model no
                    // longer returns stops triggering rebinds.
                    updateRegistration(0, vmCustomMobile);


                    if (vmCustomMobile != null) {
                        // read viewModel.customMobile.get()
                        vmCustomMobileGet = vmCustomMobile.get();
                    }
            }
            // Click stubs depend only on the view model itself, so this branch ignores the field
            // bits and runs on 0x100 or 0x200.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (viewModel != null) {

                        // Stubs are created once and reused, and each pass just retargets them at
                        // the current model. When the model is null, the locals stay null, so the
                        // views lose their listeners below.
                        if (mViewModelOnClickOrderTimeAndroidViewView == null) {
                            mViewModelOnClickOrderTimeAndroidViewView = new OrderTimeClickListener();
                        }
                        viewModelOnClickOrderTimeAndroidViewView = mViewModelOnClickOrderTimeAndroidViewView.setViewModel(viewModel);

                        if (mViewModelOnClickLocationAndroidViewView == null) {
                            mViewModelOnClickLocationAndroidViewView = new LocationClickListener();
                        }
                        viewModelOnClickLocationAndroidViewView = mViewModelOnClickLocationAndroidViewView.setViewModel(viewModel);

                        if (mViewModelOnShopClickAndroidViewView == null) {
                            mViewModelOnShopClickAndroidViewView = new ShopClickListener();
                        }
                        viewModelOnShopClickAndroidViewView = mViewModelOnShopClickAndroidViewView.setViewModel(viewModel);

                        if (mViewModelSubmitOrderAndroidViewView == null) {
                            mViewModelSubmitOrderAndroidViewView = new SubmitClickListener();
                        }
                        viewModelSubmitOrderAndroidViewView = mViewModelSubmitOrderAndroidViewView.setViewModel(viewModel);

                        if (mViewModelOnRepairClickAndroidViewView == null) {
                            mViewModelOnRepairClickAndroidViewView = new RepairClickListener();
                        }
                        viewModelOnRepairClickAndroidViewView = mViewModelOnRepairClickAndroidViewView.setViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentShop
                        vmCurrentShop = viewModel.getCurrentShop();
                    }
                    updateRegistration(2, vmCurrentShop);


                    if (vmCurrentShop != null) {
                        // read viewModel.currentShop.get()
                        vmCurrentShopGet = vmCurrentShop.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.repairName
                        vmRepairName = viewModel.getRepairName();
                    }
                    updateRegistration(3, vmRepairName);


                    if (vmRepairName != null) {
                        // read viewModel.repairName.get()
                        vmRepairNameGet = vmRepairName.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.customName
                        vmCustomName = viewModel.getCustomName();
                    }
                    updateRegistration(4, vmCustomName);


                    if (vmCustomName != null) {
                        // read viewModel.customName.get()
                        vmCustomNameGet = vmCustomName.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.address
                        vmAddress = viewModel.getAddress();
                    }
                    updateRegistration(5, vmAddress);


                    if (vmAddress != null) {
                        // read viewModel.address.get()
                        vmAddressGet = vmAddress.get();
                    }
            }
            // For example, showShop true gives View.VISIBLE for mboundView7. A false flag or a
            // null model gives View.GONE, so that section takes no space and cannot be tapped.
            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showShop
                        vmShowShop = viewModel.isShowShop();
                    }
                    updateRegistration(6, vmShowShop);


                    if (vmShowShop != null) {
                        // read viewModel.showShop.get()
                        vmShowShopGet = vmShowShop.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(vmShowShopGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showShop.get() ? View.VISIBLE : View.GONE
                    showShopViewVISIBLEViewGONE = ((vmShowShopGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.orderTime
                        vmOrderTime = viewModel.getOrderTime();
                    }
                    updateRegistration(7, vmOrderTime);


                    if (vmOrderTime != null) {
                        // read viewModel.orderTime.get()
                        vmOrderTimeGet = vmOrderTime.get();
                    }
            }
        }
        // Five click targets are bound here: the submit button, the location, shop and repair
        // sections, and labelD for the order time.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView11.setOnClickListener(viewModelSubmitOrderAndroidViewView);
            this.mboundView4.setOnClickListener(viewModelOnClickLocationAndroidViewView);
            this.mboundView7.setOnClickListener(viewModelOnShopClickAndroidViewView);
            this.mboundView9.setOnClickListener(viewModelOnRepairClickAndroidViewView);
            this.labelD.setOnClickListener(viewModelOnClickOrderTimeAndroidViewView);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView7.setVisibility(showShopViewVISIBLEViewGONE);
        }
        // The text setters use the same masks as the reads above, so each view is written only
        // when its value was actually read in this pass.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.labelA, vmAddressGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.labelB, vmCurrentShopGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.tvCustomMobile, vmCustomMobileGet);
        }
        // Watchers are attached only on a full rebind. The callbacks read viewModel when they
        // fire, so a later setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.tvCustomMobile, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customMobileCallback);
            TextViewBindingAdapter.setTextWatcher(this.inputB, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customNameCallback);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.inputB, vmCustomNameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.labelD, vmOrderTimeGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.labelC, vmRepairNameGet);
        }
        // Runs the pending work of the included toolbar binding after this binding's own views
        // have been updated.
        executeBindingsOn(includedBinding);
    }
    // Listener Stub Implementations
    public static class LocationClickListener implements View.OnClickListener {
        /**
         * This is the model that the stub forwards clicks to. It is replaced on each pass that has
         * a model and kept when a pass has none.
         */
        private cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value;
        public LocationClickListener setViewModel(cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value) {
            this.value = value;
            // Returns null for a null model. A caller that passes the result straight to
            // setOnClickListener then leaves the view without a listener, rather than with a stub
            // that holds no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Forwards the tapped view to onClickLocation. executeBindings always sets value
            // before it hands the stub to a view.
            this.value.onClickLocation(view); 
        }
    }
    /**
     * Click stub for labelD. It forwards to onClickOrderTime and follows the same null rule as
     * LocationClickListener.
     */
    public static class OrderTimeClickListener implements View.OnClickListener {
        private cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value;
        public OrderTimeClickListener setViewModel(cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onClickOrderTime(view); 
        }
    }
    /**
     * Click stub for the repair section. It forwards to onRepairClick and follows the same null
     * rule as LocationClickListener.
     */
    public static class RepairClickListener implements View.OnClickListener {
        private cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value;
        public RepairClickListener setViewModel(cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onRepairClick(view); 
        }
    }
    /**
     * Click stub for the shop section, which showShop can hide. It forwards to onShopClick.
     */
    public static class ShopClickListener implements View.OnClickListener {
        private cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value;
        public ShopClickListener setViewModel(cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.onShopClick(view); 
        }
    }
    /**
     * Click stub for the submit button. It forwards to submitOrder with the view that was tapped.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value;
        public SubmitClickListener setViewModel(cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.submitOrder(view); 
        }
    }
}
