/*
 * Binds a CreatePcdsOrderVM, set as variable id 2 through setE, to an order form: title, subtitle,
 * footer, an editable phone field and a bike-info text, plus click handlers and a text watcher.
 * Each ObservableField read from the model is registered under its own local field id. A change to
 * one of them lands in onFieldChange, sets one dirty bit and schedules executeBindings, which
 * reruns only the blocks whose mask contains that bit. Two InverseBindingListeners copy edits in
 * the bike-info view and in editText back into the model, so those two fields are two-way.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import app.adapter.TextWatcherAdapter;
import app.textwatch.SimpleTextWatcher;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.dalvero.shouhouadminandroid.R;

public class CreatePcdsOrderBinding extends CreateOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 and 1 are layouts, 2 to 7 the bound views, 8 to 12 views wrapped in
        // RootViewBinding, and 13 the toolbar include. No views are found by id alone, so
        // sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_common_white"},
            new int[] {13},
            new int[] {R.layout.toolbar_common_white});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    // includes
    private final RootViewBinding mboundView10;
    private final RootViewBinding mboundView11;
    private final RootViewBinding mboundView12;
    private final RootViewBinding mboundView13;
    private final RootViewBinding mboundView8;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    /**
     * The three click wrappers are created lazily in executeBindings and reused across binds. Each
     * receives the current model through setValue.
     */
    @Nullable
    private CreatePcdsOrderBinding.StartPcdsClickListener mStartPcdsClickListener;
    @Nullable
    private CreatePcdsOrderBinding.LocationClickListener mLocationClickListener;
    @Nullable
    private CreatePcdsOrderBinding.BikeClickListener mBikeClickListener;
    // listeners
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of E.bikeInfo
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // E.bikeInfo != null
            boolean eBikeInfoJavaLangObjectNull = false;
            // E.bikeInfo
            androidx.databinding.ObservableField<java.lang.String> eBikeInfo = null;
            // E
            cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM e = viewModel;
            // E != null
            boolean eJavaLangObjectNull = false;

            eJavaLangObjectNull = (e) != (null);
            if (eJavaLangObjectNull) {

                eBikeInfo = e.getBikeInfo();

                eBikeInfoJavaLangObjectNull = (eBikeInfo) != (null);
                if (eBikeInfoJavaLangObjectNull) {

                    // Setting the field makes it notify. That reaches onChangeEBikeInfo, which
                    // sets bit 0x20 and schedules a rebind writing the text back to mboundView5.
                    eBikeInfo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the listener above, but for editText and E.customPhone. A change here reaches
     * onChangeECustomPhone and bit 0x10.
     */
    private InverseBindingListener customPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of E.customPhone
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // E.customPhone != null
            boolean eCustomPhoneJavaLangObjectNull = false;
            // E.customPhone
            androidx.databinding.ObservableField<java.lang.String> eCustomPhone = null;
            // E
            cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM e = viewModel;
            // E != null
            boolean eJavaLangObjectNull = false;

            eJavaLangObjectNull = (e) != (null);
            if (eJavaLangObjectNull) {

                eCustomPhone = e.getCustomPhone();

                eCustomPhoneJavaLangObjectNull = (eCustomPhone) != (null);
                if (eCustomPhoneJavaLangObjectNull) {

                    eCustomPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public CreatePcdsOrderBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14-slot array from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CreatePcdsOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are reserved: ids 0 and 2 to 5 for the model's ObservableFields and 1
        // for the toolbar, matching the switch in onFieldChange. editText is the only EditText and
        // comes from slot 4.
        super(bindingComponent, root, 6
            , (ToolbarWhiteBinding) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Each wrapped view comes from the slot shown, which is not the number in its field name:
        // mboundView10 to mboundView13 take slots 8 to 11, and mboundView8 takes slot 12. A null
        // slot leaves the field null.
        this.mboundView10 = bindings[8] != null ? RootViewBinding.bind((android.view.View)bindings[8]) : null;
        this.mboundView11 = bindings[9] != null ? RootViewBinding.bind((android.view.View)bindings[9]) : null;
        this.mboundView12 = bindings[10] != null ? RootViewBinding.bind((android.view.View)bindings[10]) : null;
        this.mboundView13 = bindings[11] != null ? RootViewBinding.bind((android.view.View)bindings[11]) : null;
        this.mboundView8 = bindings[12] != null ? RootViewBinding.bind((android.view.View)bindings[12]) : null;
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        // Links the toolbar binding, so the invalidate, pending and execute methods below reach
        // it.
        setContainedBinding(this.toolbar);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.editText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the 0x80 set here replaces the all-ones start value
        // and marks every block for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone triggers a full bind because every mask in executeBindings includes
                // it; for example, 0xc1 & 0x80 is non-zero. It is also the only bit that attaches
                // the two inverse text watchers.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is E
        if (2 == variableId) {
            setE((cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM) variable);
        }
        else {
            // Any other id returns false and leaves viewModel unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setE(@Nullable cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM E) {
        // The model reference is replaced before flagging, so the next executeBindings reads the
        // new one. Bit 0x40 reruns every block except the text-watcher block, since 0x40 & 0x80 is
        // 0.
        this.viewModel = E;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property 2, the same id that setVariable accepts for E.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id, matching the ids given to updateRegistration in
        // executeBindings: 0 repairName, 2 currentShop, 3 address, 4 customPhone, 5 bikeInfo, with
        // 1 for the toolbar. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeERepairName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
            case 2 :
                return onChangeECurrentShop((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeECustomPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEBikeInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        // Only field id 0 counts. Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeERepairName(androidx.databinding.ObservableField<java.lang.String> repairName, int fieldId) {
        // Each handler below sets its own bit for field id 0 only. For example, repairName sets
        // 0x1, which only the 0xc1 masks in executeBindings test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECurrentShop(androidx.databinding.ObservableField<java.lang.String> currentShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEAddress(androidx.databinding.ObservableField<java.lang.String> address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECustomPhone(androidx.databinding.ObservableField<java.lang.String> customPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEBikeInfo(androidx.databinding.ObservableField<java.lang.String> bikeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated therefore sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so a null model, or a null ObservableField, leads to null text and
        // null listeners being applied.
        java.lang.String eBikeInfoGet = null;
        java.lang.String eRepairNameGet = null;
        java.lang.String eCustomPhoneGet = null;
        cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM e = viewModel;
        CreatePcdsOrderBinding.StartPcdsClickListener eStartCustomPcds = null;
        java.lang.String eCurrentShopGet = null;
        androidx.databinding.ObservableField<java.lang.String> eCurrentShop = null;
        androidx.databinding.ObservableField<java.lang.String> eRepairName = null;
        java.lang.String eAddressGet = null;
        CreatePcdsOrderBinding.LocationClickListener eOnClickLocation = null;
        CreatePcdsOrderBinding.BikeClickListener eOnClickSelectBike = null;
        androidx.databinding.ObservableField<java.lang.String> eAddress = null;
        SimpleTextWatcher eSimpleTextWatcher = null;
        androidx.databinding.ObservableField<java.lang.String> eBikeInfo = null;
        androidx.databinding.ObservableField<java.lang.String> eCustomPhone = null;

        // Mask 0xc1 is the repairName bit, the model bit or invalidate-all. For example, a
        // customPhone change sets only 0x10; 0x10 & 0xc1 is 0, so this read and the titleText
        // update are skipped.
        if ((dirtyFlags & 0xc1L) != 0) {


                    if (e != null) {
                        // read E.repairName
                        eRepairName = e.getRepairName();
                    }
                    // updateRegistration moves the observer to the field just read, or removes it
                    // when that is null, so later changes come back as local field 0.
                    updateRegistration(0, eRepairName);


                    if (eRepairName != null) {
                        // read E.repairName.get()
                        eRepairNameGet = eRepairName.get();
                    }
        }
        // Mask 0xc0: the listeners and the watcher depend only on the model reference, so they are
        // refreshed on setE or invalidate-all, never on a field change.
        if ((dirtyFlags & 0xc0L) != 0) {



                    // The three wrappers are re-pointed at the current model. With a null model
                    // they stay null here, and the views' click listeners are set to null below.
                    if (e != null) {
                        // read E::startCustomPcds
                        eStartCustomPcds = (((mStartPcdsClickListener == null) ? (mStartPcdsClickListener = new CreatePcdsOrderBinding.StartPcdsClickListener()) : mStartPcdsClickListener).setValue(e));
                        // read E::onClickLocation
                        eOnClickLocation = (((mLocationClickListener == null) ? (mLocationClickListener = new CreatePcdsOrderBinding.LocationClickListener()) : mLocationClickListener).setValue(e));
                        // read E::onClickSelectBike
                        eOnClickSelectBike = (((mBikeClickListener == null) ? (mBikeClickListener = new CreatePcdsOrderBinding.BikeClickListener()) : mBikeClickListener).setValue(e));
                        // read E.simpleTextWatcher
                        eSimpleTextWatcher = e.getSimpleTextWatcher();
                    }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                    if (e != null) {
                        // read E.currentShop
                        eCurrentShop = e.getCurrentShop();
                    }
                    // Registered as local field 2, so currentShop changes come back through
                    // onChangeECurrentShop.
                    updateRegistration(2, eCurrentShop);


                    if (eCurrentShop != null) {
                        // read E.currentShop.get()
                        eCurrentShopGet = eCurrentShop.get();
                    }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                    if (e != null) {
                        // read E.address
                        eAddress = e.getAddress();
                    }
                    // Registered as local field 3, so address changes come back through
                    // onChangeEAddress and bit 0x8.
                    updateRegistration(3, eAddress);


                    if (eAddress != null) {
                        // read E.address.get()
                        eAddressGet = eAddress.get();
                    }
        }
        if ((dirtyFlags & 0xd0L) != 0) {


                    if (e != null) {
                        // read E.customPhone
                        eCustomPhone = e.getCustomPhone();
                    }
                    // Registered as local field 4, which the inverse phone listener also drives
                    // when editText changes.
                    updateRegistration(4, eCustomPhone);


                    if (eCustomPhone != null) {
                        // read E.customPhone.get()
                        eCustomPhoneGet = eCustomPhone.get();
                    }
        }
        if ((dirtyFlags & 0xe0L) != 0) {


                    if (e != null) {
                        // read E.bikeInfo
                        eBikeInfo = e.getBikeInfo();
                    }
                    // Registered as local field 5, which the inverse bike-info listener also
                    // drives when mboundView5 changes.
                    updateRegistration(5, eBikeInfo);


                    if (eBikeInfo != null) {
                        // read E.bikeInfo.get()
                        eBikeInfoGet = eBikeInfo.get();
                    }
        }
        // This uses the same mask as the bikeInfo read, so eBikeInfoGet is fresh whenever it is
        // applied. When it is null, TextViewBindingAdapter receives null.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, eBikeInfoGet);
        }
        // Clicks on mboundView5 go to onClickSelectBike, the button from slot 7 to
        // startCustomPcds, and subtitleText to onClickLocation. All three are null when the model
        // is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView5.setOnClickListener(eOnClickSelectBike);
            this.mboundView7.setOnClickListener(eStartCustomPcds);
            this.subtitleText.setOnClickListener(eOnClickLocation);
            // Hands the model's SimpleTextWatcher, or null, to the app's TextWatcherAdapter for
            // editText.
            TextWatcherAdapter.setSimpleTextWatcher(this.editText, eSimpleTextWatcher);
        }
        // Only the invalidate-all bit reaches this block. Since the constructor sets that bit, the
        // inverse listeners are attached on the first bind and are not touched by later setE
        // calls.
        if ((dirtyFlags & 0x80L) != 0) {

            // The three nulls are the before, on and after text callbacks. Only the inverse
            // listener is passed, so only it reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.mboundView5,
            null,
            null,
            null,
            mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText,
            null,
            null,
            null,
            customPhoneandroidTextAttrChanged);
        }
        // The view named subtitleText displays E.address and also takes the location click
        // handler.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, eAddressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // footerText shows E.currentShop, or null text when the model or the field is null.
            TextViewBindingAdapter.setText(this.footerText, eCurrentShopGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Uses the customPhone value read under the same 0xd0 mask, so editText is only
            // rewritten when that field, the model or everything changed.
            TextViewBindingAdapter.setText(this.editText, eCustomPhoneGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // titleText shows E.repairName and is refreshed only under the 0xc1 mask.
            TextViewBindingAdapter.setText(this.titleText, eRepairNameGet);
        }
        // Runs any pending toolbar bindings after this layout's own views have been updated.
        executeBindingsOn(toolbar);
    }
    /**
     * Wraps the model so onClick can forward to onClickLocation. setValue returns null for a null
     * model, so the result can be passed straight to setOnClickListener.
     */
    public static class LocationClickListener implements android.view.View.OnClickListener{
        private cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this runs, because executeBindings only attaches the
            // wrapper after calling setValue with a non-null model.
            this.value.onClickLocation(arg0);
        }
        public LocationClickListener setValue(cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern as LocationClickListener, forwarding clicks to onClickSelectBike.
     */
    public static class BikeClickListener implements android.view.View.OnClickListener{
        private cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSelectBike(arg0);
        }
        public BikeClickListener setValue(cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern as LocationClickListener, forwarding clicks to startCustomPcds.
     */
    public static class StartPcdsClickListener implements android.view.View.OnClickListener{
        private cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startCustomPcds(arg0);
        }
        public StartPcdsClickListener setValue(cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): E.repairName
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): E.currentShop
        flag 3 (0x8L): E.address
        flag 4 (0x10L): E.customPhone
        flag 5 (0x20L): E.bikeInfo
        flag 6 (0x40L): E
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
