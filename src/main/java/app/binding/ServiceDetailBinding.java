/*
 * Displays one service record from a UserInfoVM on a page wrapped in a SmartRefreshLayout. It
 * watches eleven observables: nine strings, the refresh and load-more switches, and an included
 * transparent toolbar. Each observable owns one bit in a dirty-flag mask. A change handler sets
 * that bit and schedules a rebind. executeBindings later takes the mask, re-reads only the values
 * whose bit is set, and pushes them into the text views and refresh settings. Bit 0x800 marks a
 * new view model and bit 0x1000 marks a full invalidation. Every update block tests both, so
 * either one refreshes everything. The toolbar binding is invalidated, checked and executed
 * together with this one.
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

import cn.dalvero.shouhouadminandroid.common.viewModel.UserInfoVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import bindingadapter.RefreshListenerBinding;
import bindingadapter.RefreshStyleBindingAdapter;
import style.SmartRefreshStyle;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Most views and the titleBar field come from UserInfoBinding. This class adds the refresh
 * container, an inner layout, optional row bindings, and all of the update logic.
 */
public class ServiceDetailBinding extends UserInfoBinding  {

    /**
     * This table describes which layouts are included and which view slot each included binding
     * goes to. mapBindings uses it while scanning the view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * These views have an id but no binding tag, so mapBindings locates them by id and stores each
     * one in the slot mapped here.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The table has 22 slots, the same count passed to mapBindings in the public constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        // Inside the container at slot 1, the transparent toolbar layout is included, and its
        // binding is stored in slot 20.
        INCLUDES.setIncludes(1, new String[]{"toolbar_common_transparent"}, new int[]{20}, new int[]{cn.dalvero.shouhouadminandroid.R.layout.toolbar_common_transparent});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The background image is found by its id and placed in slot 21, which the constructor
        // passes to the parent.
        VIEWS_WITH_IDS.put(cn.dalvero.shouhouadminandroid.R.id.background_image, 21);
    }
    // dirty flags, one bit per observed field and variable
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final SmartRefreshLayout refreshLayout;
    /**
     * This is the inner container at slot 1 that holds the included toolbar.
     */
    @NonNull
    private final ConstraintLayout rootLayout6;
    /**
     * Each of the eight row bindings below stays null when its slot is empty after mapBindings, so
     * callers must check for null before using one.
     */
    @Nullable
    private final RootViewBinding item1;
    @Nullable
    private final RootViewBinding item2;
    @Nullable
    private final RootViewBinding item3;
    @Nullable
    private final RootViewBinding item4;
    @Nullable
    private final RootViewBinding item5;
    @Nullable
    private final RootViewBinding item6;
    @Nullable
    private final RootViewBinding item7;
    @Nullable
    private final RootViewBinding item8;
    /**
     * This field stays null when slot 11 holds no view.
     */
    @Nullable
    private final MaterialHeaderBinding titleBarBinding;
    public ServiceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 22 slots filled from the tags, the include
        // table and the id table. The private constructor then only casts and assigns the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }
    private ServiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 11 is the number of observable slots, which matches cases 0 to 10 in
        // onFieldChange. The slots passed here are fixed by the layout scan, so changing one index
        // rewires the view the parent stores.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (ToolbarTransparentBinding) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
           );
        // Each setTag(null) call clears the tag that mapBindings used to find that view, leaving
        // the view's tag empty.
        this.rootLayout.setTag(null);
        this.titleBarBinding = bindings[11] != null ? MaterialHeaderBinding.bind((View) bindings[11]) : null;
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout6.setTag(null);
        // A row binding is created only when the view exists. For example, if slot 14 is null,
        // item3 stays null and no exception is thrown.
        this.item1 = bindings[12] != null ? RootViewBinding.bind((View) bindings[12]) : null;
        this.item2 = bindings[13] != null ? RootViewBinding.bind((View) bindings[13]) : null;
        this.item3 = bindings[14] != null ? RootViewBinding.bind((View) bindings[14]) : null;
        this.item4 = bindings[15] != null ? RootViewBinding.bind((View) bindings[15]) : null;
        this.item5 = bindings[16] != null ? RootViewBinding.bind((View) bindings[16]) : null;
        this.item6 = bindings[17] != null ? RootViewBinding.bind((View) bindings[17]) : null;
        this.item7 = bindings[18] != null ? RootViewBinding.bind((View) bindings[18]) : null;
        this.item8 = bindings[19] != null ? RootViewBinding.bind((View) bindings[19]) : null;
        // This marks titleBar as a child of this binding. The explicit titleBar calls in
        // invalidateAll, hasPendingBindings and executeBindings keep it in step.
        setContainedBinding(this.titleBar);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.levelText.setTag(null);
        this.pointsText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        // This call schedules the first full pass. It sets bit 0x1000, which every update mask
        // includes, so no view is left unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value, rather than OR-ing it in, drops any pending bits. Nothing
                // is lost, because 0x1000 alone makes every block in executeBindings run.
                mDirtyFlags = 0x1000L;
        }
        // The included toolbar has its own flags, so it is invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if any bit is set here or if the toolbar binding still has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * localFieldId is the slot an observable was registered under through updateRegistration,
     * which tells the handler which property changed. A true result asks the parent to schedule a
     * rebind. Unknown slots return false.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRelatedStoreName((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                // No updateRegistration call in this class uses slot 1. Its bit, 0x2, is left out
                // of the 0x1ffd mask, so a toolbar-only change updates none of this page's own
                // views.
                return onChangeToolbar((ToolbarTransparentBinding) object, fieldId);
            case 2 :
                return onChangeServiceType((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeRepairMobile((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeServiceTime((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeRepairName((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeSubDealerCode((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onChangeFooterStyle((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeServiceArea((androidx.databinding.ObservableField) object, fieldId);
            case 9 :
                return onChangeDealerCode((androidx.databinding.ObservableField) object, fieldId);
            case 10 :
                return onChangeHeaderStyle((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarTransparentBinding ToolbarObj, int fieldId) {
        // A fieldId of 0 is the whole-value notice that ObservableField and ObservableBoolean send
        // on set. Other property ids are ignored, and the method returns false.
        if (fieldId == 0) {
            synchronized(this) {
                // The bit is OR-ed in under the lock, so changes from other threads add to the
                // mask and none are lost before executeBindings takes it.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelatedStoreName(androidx.databinding.ObservableField RelatedStoreNameObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceType(androidx.databinding.ObservableField ServiceTypeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepairMobile(androidx.databinding.ObservableField RepairMobileObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceTime(androidx.databinding.ObservableField ServiceTimeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepairName(androidx.databinding.ObservableField RepairNameObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubDealerCode(androidx.databinding.ObservableField SubDealerCodeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterStyle(ObservableBoolean footerStyleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceArea(androidx.databinding.ObservableField ServiceAreaObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealerCode(androidx.databinding.ObservableField DealerCodeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler watches the enableRefresh switch, through bit 0x400.
     */
    private boolean onChangeHeaderStyle(ObservableBoolean headerStyleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted and it routes to setVm. Any other id leaves the binding
        // untouched and returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (16 == variableId) {
            setVm((UserInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed. The next pass then clears every text and turns both refresh
     * and load-more off, because the locals in executeBindings keep their null and false defaults.
     */
    public void setVm(@Nullable UserInfoVM Vm) {
        this.userInfoVm = Vm;
        synchronized(this) {
            // Bit 0x800 is part of every mask, so a new view model re-reads all of its fields and
            // re-registers every observable.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(16);
        // Rebinding is scheduled rather than run here, so several quick setter calls merge into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. Changes that arrive while views are
        // being updated then set fresh bits for the next pass instead of being erased at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRelatedStoreNameGet = null;
        java.lang.String vmServiceAreaGet = null;
        OnRefreshListener vmOnRefreshListener = null;
        java.lang.String vmRepairNameGet = null;
        java.lang.String vmSubDealerCodeGet = null;
        androidx.databinding.ObservableField vmRepairMobile = null;
        boolean vmHeaderStyleGet = false;
        boolean vmFooterStyleGet = false;
        java.lang.String vmServiceTimeGet = null;
        androidx.databinding.ObservableField vmRepairName = null;
        java.lang.String vmRepairMobileGet = null;
        androidx.databinding.ObservableField vmRelatedStoreName = null;
        androidx.databinding.ObservableField vmServiceTime = null;
        androidx.databinding.ObservableField vmDealerCode = null;
        androidx.databinding.ObservableField vmServiceType = null;
        java.lang.String vmServiceTypeGet = null;
        androidx.databinding.ObservableField vmServiceArea = null;
        androidx.databinding.ObservableField vmSubDealerCode = null;
        SmartRefreshStyle vmSmartRefreshStyle = null;
        ObservableBoolean vmFooterStyle = null;
        ObservableBoolean vmHeaderStyle = null;
        java.lang.String vmDealerCodeGet = null;
        UserInfoVM vm = userInfoVm;

        // 0x1ffd is every bit from 0x1 to 0x1000 except 0x2. A pass caused only by the toolbar
        // (0x2) skips all reads and leaves every local at its default. The later blocks also miss,
        // so only the toolbar pass at the end runs.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // Each block uses 0x1800 plus its own bit. For example, 0x1801 runs on a new view
            // model, on a full invalidation, or when relatedStoreName (bit 0x1) changes, and at no
            // other time.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (vm != null) {
                        // read vm.relatedStoreName
                        vmRelatedStoreName = vm.relatedStoreName;
                    }
                    // This call moves the listener in slot 0 onto the current observable, dropping
                    // the previous one. When vm is null, the value is null and the slot is
                    // unregistered.
                    updateRegistration(0, vmRelatedStoreName);


                    // A missing observable leaves the text null. TextViewBindingAdapter then
                    // clears the view.
                    if (vmRelatedStoreName != null) {
                        // read vm.relatedStoreName.get()
                        vmRelatedStoreNameGet = (java.lang.String) vmRelatedStoreName.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (vm != null) {
                        // read vm.serviceType
                        vmServiceType = vm.serviceType;
                    }
                    updateRegistration(2, vmServiceType);


                    if (vmServiceType != null) {
                        // read vm.serviceType.get()
                        vmServiceTypeGet = (java.lang.String) vmServiceType.get();
                    }
            }
            // The style object is read when either switch changes (0x80 or 0x400) or on a full
            // pass. Each switch is then re-read only under its own narrower mask.
            if ((dirtyFlags & 0x1c80L) != 0) {

                    if (vm != null) {
                        // read vm.smartRefreshStyle
                        vmSmartRefreshStyle = vm.smartRefreshStyle;
                    }


                    // For example, if only enableRefresh changed (0x400), this test with 0x1880
                    // fails. Load-more is then neither re-read nor re-applied, and only the 0x1c00
                    // branch runs.
                    if ((dirtyFlags & 0x1880L) != 0) {

                            if (vmSmartRefreshStyle != null) {
                                // read vm.smartRefreshStyle.enableLoadMore
                                vmFooterStyle = vmSmartRefreshStyle.enableLoadMore;
                            }
                            // The registration goes on the inner ObservableBoolean, not on the
                            // style object. Replacing smartRefreshStyle itself is picked up only
                            // on a new view model or a full pass.
                            updateRegistration(7, vmFooterStyle);


                            if (vmFooterStyle != null) {
                                // read vm.smartRefreshStyle.enableLoadMore.get()
                                vmFooterStyleGet = vmFooterStyle.get();
                            }
                    }
                    if ((dirtyFlags & 0x1c00L) != 0) {

                            if (vmSmartRefreshStyle != null) {
                                // read vm.smartRefreshStyle.enableRefresh
                                vmHeaderStyle = vmSmartRefreshStyle.enableRefresh;
                            }
                            updateRegistration(10, vmHeaderStyle);


                            if (vmHeaderStyle != null) {
                                // read vm.smartRefreshStyle.enableRefresh.get()
                                vmHeaderStyleGet = vmHeaderStyle.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (vm != null) {
                        // read vm.repairMobile
                        vmRepairMobile = vm.repairMobile;
                    }
                    updateRegistration(3, vmRepairMobile);


                    if (vmRepairMobile != null) {
                        // read vm.repairMobile.get()
                        vmRepairMobileGet = (java.lang.String) vmRepairMobile.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (vm != null) {
                        // read vm.serviceTime
                        vmServiceTime = vm.serviceTime;
                    }
                    updateRegistration(4, vmServiceTime);


                    if (vmServiceTime != null) {
                        // read vm.serviceTime.get()
                        vmServiceTimeGet = (java.lang.String) vmServiceTime.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (vm != null) {
                        // read vm.repairName
                        vmRepairName = vm.repairName;
                    }
                    updateRegistration(5, vmRepairName);


                    if (vmRepairName != null) {
                        // read vm.repairName.get()
                        vmRepairNameGet = (java.lang.String) vmRepairName.get();
                    }
            }

                // onRefreshListener is a plain field, not an observable. It is re-read only when
                // the view model is set or everything is invalidated.
                if ((dirtyFlags & 0x1800L) != 0) {

                        if (vm != null) {
                            // read vm.onRefreshListener
                            vmOnRefreshListener = vm.onRefreshListener;
                        }
                }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (vm != null) {
                        // read vm.subDealerCode
                        vmSubDealerCode = vm.subDealerCode;
                    }
                    updateRegistration(6, vmSubDealerCode);


                    if (vmSubDealerCode != null) {
                        // read vm.subDealerCode.get()
                        vmSubDealerCodeGet = (java.lang.String) vmSubDealerCode.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (vm != null) {
                        // read vm.serviceArea
                        vmServiceArea = vm.serviceArea;
                    }
                    updateRegistration(8, vmServiceArea);


                    if (vmServiceArea != null) {
                        // read vm.serviceArea.get()
                        vmServiceAreaGet = (java.lang.String) vmServiceArea.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (vm != null) {
                        // read vm.dealerCode
                        vmDealerCode = vm.dealerCode;
                    }
                    updateRegistration(9, vmDealerCode);


                    if (vmDealerCode != null) {
                        // read vm.dealerCode.get()
                        vmDealerCodeGet = (java.lang.String) vmDealerCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The library adapter receives false when the style or the switch is missing, which
            // turns refresh off.
            RefreshStyleBindingAdapter.setEnableRefresh(this.refreshLayout, vmHeaderStyleGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            RefreshStyleBindingAdapter.setEnableLoadMore(this.refreshLayout, vmFooterStyleGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The listener is reset whenever the view model changes, so a null listener on the new
            // view model replaces the old one.
            RefreshListenerBinding.setOnRefreshListener(this.refreshLayout, vmOnRefreshListener, null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The text views are filled from these view model fields: nameText from subDealerCode,
            // phoneText from dealerCode, addressText from repairMobile, levelText from repairName,
            // pointsText from relatedStoreName, dateText from serviceArea, statusText from
            // serviceTime, and remarkText from serviceType.
            TextViewBindingAdapter.setText(this.nameText, vmSubDealerCodeGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, vmDealerCodeGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, vmRepairMobileGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.levelText, vmRepairNameGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.pointsText, vmRelatedStoreNameGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, vmServiceAreaGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, vmServiceTimeGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.remarkText, vmServiceTypeGet);
        }
        // This call runs the toolbar binding's pending work now, in the same frame as this page,
        // instead of waiting for its own scheduled pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
