/*
 * Data binding for an app update dialog that mirrors an UpdateAppVM onto its views: title and
 * content text, a download progress bar, and permission, ignore and close controls. setVm stores
 * the model and schedules a rebind, and each of the model's five observables is registered in its
 * own slot so that a change on one sets a single dirty bit through onFieldChange. executeBindings
 * snapshots and clears the bits, re-reads only the observables whose own bit, the model bit or the
 * full-invalidate bit is set, and then writes the results to the views under the same masks.
 */
package app.binding;

import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.UpdateAppVM;
import cn.dalvero.shouhouadminandroid.widget.NumberProgressBar;

public class UpdateAppDialogBinding extends UpdateAppBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the top background image and the content container get ids; they fill slots 8 and 9
        // and go to the base class, while slots 0 to 7 hold the root and the views this class
        // keeps for itself.
        sViewsWithIds.put(R.id.iv_top_bg, 8);
        sViewsWithIds.put(R.id.ll_update_content, 9);
    }
    // views
    private final LinearLayout rootLayout;
    private final AppCompatTextView titleText;
    private final AppCompatTextView contentText;
    private final NumberProgressBar progressBar;
    private final AppCompatButton permissionButton;
    private final AppCompatTextView ignoreButton;
    private final View divider;
    private final AppCompatImageView closeButton;
    // listeners
    private UpdateAppDialogBinding.PermissionClickListener permissionListener;
    private UpdateAppDialogBinding.IgnoreClickListener ignoreListener;
    private UpdateAppDialogBinding.CloseClickListener closeListener;

    public UpdateAppDialogBinding(DataBindingComponent _bindingComponent, View _root) {
        // Ten slots: the root plus seven bound views at indexes 0 to 7, and the two id-only views
        // at 8 and 9.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }

    private UpdateAppDialogBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // LISTENER_COUNT reserves one observable-registration slot for each index 0 to 4, matching
        // the VM_* constants used by updateRegistration and onFieldChange.
        super(_bindingComponent, _root, LISTENER_COUNT, (AppCompatImageView) bindings[8], (LinearLayout) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (AppCompatTextView) bindings[2];
        this.contentText.setTag(null);
        this.progressBar = (NumberProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.permissionButton = (AppCompatButton) bindings[4];
        this.permissionButton.setTag(null);
        this.ignoreButton = (AppCompatTextView) bindings[5];
        this.ignoreButton.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.closeButton = (AppCompatImageView) bindings[7];
        this.closeButton.setTag(null);
        setRootTag(_root);
        // invalidateAll sets only the full-invalidate bit 0x40, which alone passes every mask in
        // executeBindings, so the first pass writes every view even before a model is set.
        invalidateAll();
    }

    // binding listeners declare

    public static class PermissionClickListener implements android.view.View
            .OnClickListener {
        private UpdateAppVM vm;
        @Override
        public void onClick(android.view.View arg0) { 
            vm.requestStoragePermission(arg0);
        }
        /**
         * Reused across passes: bind swaps in the current model and returns this listener, or null
         * when the model is null, so setOnClickListener clears the click handler instead of
         * keeping one with no model.
         */
        public UpdateAppDialogBinding.PermissionClickListener bind(UpdateAppVM vm) {
            this.vm = vm;
            return this.vm == null ? null : this;
        }
    }

    public static class IgnoreClickListener implements android.view.View
            .OnClickListener {
        private UpdateAppVM vm;
        @Override
        public void onClick(android.view.View arg0) { 
            vm.ignore(arg0);
        }
        /**
         * Same contract as the permission listener: a null model yields a null listener, which
         * clears the ignore button's click handler.
         */
        public UpdateAppDialogBinding.IgnoreClickListener bind(UpdateAppVM vm) {
            this.vm = vm;
            return this.vm == null ? null : this;
        }
    }

    public static class CloseClickListener implements android.view.View
            .OnClickListener {
        private UpdateAppVM vm;
        @Override
        public void onClick(android.view.View arg0) { 
            vm.close(arg0);
        }
        /**
         * Same contract again: a null model yields a null listener, which clears the close
         * button's click handler.
         */
        public UpdateAppDialogBinding.CloseClickListener bind(UpdateAppVM vm) {
            this.vm = vm;
            return this.vm == null ? null : this;
        }
    }

    /**
     * Slot indexes for the five observables; each one's dirty bit is 1 << index, so the title is
     * 0x1 and download progress is 0x10.
     */
    private static final int VM_UPDATE_TITLE = 0;
    private static final int VM_IS_FORCE_UPDATE = 1;
    private static final int VM_UPDATE_CONTENT = 2;
    private static final int VM_IS_DOWNLOADING = 3;
    private static final int VM_DOWNLOAD_PROGRESS = 4;
    private static final int LISTENER_COUNT = 5;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, since 0x40 alone already forces every observable
            // to be re-read and every view to be written.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the model bit 0x20 left by setVm, means a binding pass is
            // still owed.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int listenerIndex, Object observable, int fieldId) {
        // The index says which registered observable fired, and each cast matches the type
        // registered at that index in executeBindings; an unknown index returns false, so no
        // rebind is scheduled.
        switch(listenerIndex) {
            case VM_UPDATE_TITLE : {
                return onChangeVmUpdateTitle((ObservableField<String>) observable, fieldId);
            }
            case VM_IS_FORCE_UPDATE : {
                return onChangeVmIsForceUpdate((ObservableBoolean) observable, fieldId);
            }
            case VM_UPDATE_CONTENT : {
                return onChangeVmUpdateContent((ObservableField<String>) observable, fieldId);
            }
            case VM_IS_DOWNLOADING : {
                return onChangeVmIsDownloading((ObservableBoolean) observable, fieldId);
            }
            case VM_DOWNLOAD_PROGRESS : {
                return onChangeVmDownloadProgress((ObservableInt) observable, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVmUpdateTitle(ObservableField<String> VmUpdateTitle, int fieldId) {
        // Only field id 0, the whole-value change these observables report when set, marks the
        // bit; returning true is what makes ViewDataBinding schedule a rebind, while any other id
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsForceUpdate(ObservableBoolean VmIsForceUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same pattern for every observable: the bit equals 1 << its slot index, here
                    // 0x2 for the force-update flag.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdateContent(ObservableField<String> VmUpdateContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDownloading(ObservableBoolean VmIsDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDownloadProgress(ObservableInt VmDownloadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is handled, by routing it to setVm; any other id returns false,
        // telling the caller this layout has no such variable.
        if (15 == variableId) {
            setVm((UpdateAppVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(UpdateAppVM Vm) {
        // updateVm is inherited from UpdateAppBindingBase and is read at the start of
        // executeBindings.
        updateVm = Vm;
        synchronized(this) {
            // Bit 0x20 makes the next pass rebind the click listeners and re-register all five
            // observables from the new model, which replaces the previous model's observables in
            // their slots.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        // requestRebind only schedules executeBindings; the views are not updated inside this
        // call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> vmUpdateTitle = null;
        UpdateAppVM vm = updateVm;
        boolean vmIsForceUpdateGet = false;
        ObservableField<String> vmUpdateContent = null;
        // Resolved only on a full invalidate; on other passes it stays null, but its write below
        // is guarded by the same 0x40 mask, so the scrolling method set once is not replaced.
        MovementMethod contentMovementMethod = ((dirtyFlags & 0x40L) != 0) ? ScrollingMovementMethod.getInstance() : null;
        ObservableBoolean vmIsDownloading = null;
        String vmUpdateContentGet = null;
        String vmUpdateTitleGet = null;
        int vmDownloadProgressGet = 0;
        int vmIsDownloadingViewVISIBLEViewGONE = 0;
        UpdateAppDialogBinding.CloseClickListener VmClose = null;
        ObservableBoolean vmIsForceUpdate = null;
        ObservableInt vmDownloadProgress = null;
        boolean vmIsDownloadingGet = false;
        UpdateAppDialogBinding.IgnoreClickListener VmIgnore = null;
        int vmIsDownloadingViewGONEViewVISIBLE = 0;
        UpdateAppDialogBinding.PermissionClickListener VmRequestStoragePermission = null;
        int vmIsForceUpdateViewVISIBLEViewGONE = 0;

        // 0x7f covers input bits 0 to 6; if none is set nothing is read and every write below is
        // skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners change only with the model or a full invalidate; with a null model all
            // three stay null and the writes below clear the click handlers.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (vm != null) {
                        // read vm::close
                        VmClose = (((closeListener == null) ? (closeListener = new UpdateAppDialogBinding.CloseClickListener()) : closeListener).bind(vm));
                        // read vm::ignore
                        VmIgnore = (((ignoreListener == null) ? (ignoreListener = new UpdateAppDialogBinding.IgnoreClickListener()) : ignoreListener).bind(vm));
                        // read vm::requestStoragePermission
                        VmRequestStoragePermission = (((permissionListener == null) ? (permissionListener = new UpdateAppDialogBinding.PermissionClickListener()) : permissionListener).bind(vm));
                    }
            }
                // Each read block tests its own bit plus 0x60, so a new model or a full invalidate
                // re-reads everything while a single observable change re-reads just that value.
                // Example: dirtyFlags 0x1 passes 0x61 here but fails 0x62, 0x64, 0x68 and 0x70.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (vm != null) {
                            // read vm.updateTitle
                            vmUpdateTitle = vm.updateTitle;
                        }
                        // Puts the title observable in slot 0, replacing whatever was there; with
                        // a null model the slot gets null and the title text below becomes null.
                        updateRegistration(VM_UPDATE_TITLE, vmUpdateTitle);

                        if (vmUpdateTitle != null) {
                            // read vm.updateTitle.get()
                            vmUpdateTitleGet = vmUpdateTitle.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (vm != null) {
                            // read vm.isForceUpdate
                            vmIsForceUpdate = vm.isForceUpdate;
                        }
                        updateRegistration(VM_IS_FORCE_UPDATE, vmIsForceUpdate);

                        if (vmIsForceUpdate != null) {
                            // read vm.isForceUpdate.get()
                            vmIsForceUpdateGet = vmIsForceUpdate.get();
                        }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(vmIsForceUpdateGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read vm.isForceUpdate.get() ? View.GONE : View.VISIBLE
                        vmIsForceUpdateViewVISIBLEViewGONE = ((vmIsForceUpdateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vm != null) {
                            // read vm.updateContent
                            vmUpdateContent = vm.updateContent;
                        }
                        updateRegistration(VM_UPDATE_CONTENT, vmUpdateContent);

                        if (vmUpdateContent != null) {
                            // read vm.updateContent.get()
                            vmUpdateContentGet = vmUpdateContent.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vm != null) {
                            // read vm.isDownloading
                            vmIsDownloading = vm.isDownloading;
                        }
                        updateRegistration(VM_IS_DOWNLOADING, vmIsDownloading);

                        if (vmIsDownloading != null) {
                            // read vm.isDownloading.get()
                            vmIsDownloadingGet = vmIsDownloading.get();
                        }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(vmIsDownloadingGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read vm.isDownloading.get() ? View.VISIBLE : View.GONE
                        vmIsDownloadingViewVISIBLEViewGONE = ((vmIsDownloadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if((dirtyFlags & 0x68L) != 0) {
                        if(vmIsDownloadingGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read vm.isDownloading.get() ? View.GONE : View.VISIBLE
                        vmIsDownloadingViewGONEViewVISIBLE = ((vmIsDownloadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (vm != null) {
                            // read vm.downloadProgress
                            vmDownloadProgress = vm.downloadProgress;
                        }
                        // Slot 4; a missing model or observable leaves the progress at 0.
                        updateRegistration(VM_DOWNLOAD_PROGRESS, vmDownloadProgress);

                        if (vmDownloadProgress != null) {
                            // read vm.downloadProgress.get()
                            vmDownloadProgressGet = vmDownloadProgress.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // Write phase: each view is touched only when its own mask matched above, so untouched
            // views keep their previous state and the default locals are never applied by
            // accident.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmUpdateTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, vmUpdateContentGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.contentText.setMovementMethod(contentMovementMethod);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.progressBar.setProgress(vmDownloadProgressGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Example: isDownloading flips to true, setting bit 0x8; among the visibility writes
            // only this block runs, showing the progress bar and hiding the permission button
            // while the force-update controls keep their state.
            this.progressBar.setVisibility(vmIsDownloadingViewVISIBLEViewGONE);
            this.permissionButton.setVisibility(vmIsDownloadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Reassigned on each model change; because the listener objects are cached, the same
            // instances are set again, now bound to the new model.
            this.permissionButton.setOnClickListener(VmRequestStoragePermission);
            this.ignoreButton.setOnClickListener(VmIgnore);
            this.closeButton.setOnClickListener(VmClose);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.ignoreButton.setVisibility(vmIsForceUpdateViewVISIBLEViewGONE);
            this.divider.setVisibility(vmIsForceUpdateViewVISIBLEViewGONE);
            this.closeButton.setVisibility(vmIsForceUpdateViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.updateTitle
        flag 1 (0x2L): vm.isForceUpdate
        flag 2 (0x4L): vm.updateContent
        flag 3 (0x8L): vm.isDownloading
        flag 4 (0x10L): vm.downloadProgress
        flag 5 (0x20L): vm
        flag 6 (0x40L): invalidate all, content movement method
        flag 7 (0x80L): vm.isForceUpdate.get() is false
        flag 8 (0x100L): vm.isForceUpdate.get() is true
        flag 9 (0x200L): vm.isDownloading.get() is false
        flag 10 (0x400L): vm.isDownloading.get() is true
        flag 11 (0x800L): vm.isDownloading.get() is false
        flag 12 (0x1000L): vm.isDownloading.get() is true
    flag mapping end*/
}
