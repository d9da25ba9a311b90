/*
 * Binds the white toolbar layout, made of a back button, a title and a right-hand text view, to a
 * ToolbarCommonWhiteVM. setVm stores the view model and marks it dirty. executeBindings then reads
 * the model's four observable fields, registers for their changes and writes the views.
 * onFieldChange maps each later field change to its own dirty bit, so the next pass updates only
 * the views that depend on it. Click listeners are cached and pointed at the current view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;

import colorbinding.ColorBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarWhiteBindingImpl extends ToolbarWhiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    /**
     * Cached so each rebind reuses one listener object and only swaps its view model.
     */
    private ToolbarWhiteBindingImpl .RightTextClickListener mToolbarCommonWhiteVMRightTextViewAndroidViewViewOnClickListener;
    private ToolbarWhiteBindingImpl .BackClickListener mToolbarCommonWhiteVMBackButtonAndroidViewViewOnClickListener;
    /**
     * Bit 32 is the full refresh set by invalidateAll; bits 1, 2, 4 and 8 follow titleName,
     * rightText, rightTextColor and rightTextEnabled.
     */
    private long mDirtyFlags;

    public ToolbarWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 back button, 2 title and 3 right text; sViewsWithIds is null
        // because none of them is looked up by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed-field slots, one per observable the view model exposes, matching the ids 0
        // to 3 used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            );
        this.mDirtyFlags = -1L;
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        this.mboundView0 = rootLayout;
        this.mboundView0.setTag((Object)null);
        AppCompatImageView backButton = (AppCompatImageView)bindings[1];
        this.mboundView1 = backButton;
        this.mboundView1.setTag((Object)null);
        AppCompatTextView titleView = (AppCompatTextView)bindings[2];
        this.mboundView2 = titleView;
        this.mboundView2.setTag((Object)null);
        AppCompatTextView rightTextView = (AppCompatTextView)bindings[3];
        this.mboundView3 = rightTextView;
        this.mboundView3.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 is inside every mask in executeBindings (63, 48, 49, 50, 52, 56), so the next
            // pass rereads all fields and rewrites every view.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (14 == variableId) {
            this.setVm((ToolbarCommonWhiteVM)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 right text, 2 its
        // color, 3 its enabled state.
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleName((ObservableField<String>)object, fieldId);
            case 1:
                return this.onChangeRightText((ObservableField<String>)object, fieldId);
            case 2:
                return this.onChangeRightTextColor((ObservableInt)object, fieldId);
            case 3:
                return this.onChangeRightTextEnabled((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleName(ObservableField<String> titleName, int fieldId) {
        // Only fieldId 0 sets the bit; returning true makes ViewDataBinding request a rebind,
        // while false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeRightText(ObservableField<String> rightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeRightTextColor(ObservableInt rightTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeRightTextEnabled(ObservableBoolean rightTextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setVm(@Nullable ToolbarCommonWhiteVM Vm) {
        // Bit 16 makes the next pass rebuild the listeners and reread all four fields, since each
        // mask in executeBindings contains 16.
        this.vm = Vm;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        // Notifies observers of this binding that variable 14 changed, then schedules a rebind.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        ObservableField<String> rightText = null;
        String titleNameGet = null;
        @Nullable
        ToolbarCommonWhiteVM vm = this.vm;
        @Nullable
        ToolbarWhiteBindingImpl .RightTextClickListener androidViewViewOnClickListener = null;
        @Nullable
        ToolbarWhiteBindingImpl .BackClickListener vmBackButtonAndroidViewViewOnClickListener = null;
        ObservableInt rightTextColor = null;
        String rightTextGet = null;
        int rightTextColorGet = 0;
        ObservableField<String> titleName = null;
        ObservableBoolean rightTextEnabled = null;
        boolean rightTextEnabledGet = false;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 16 marks a new view model, bits 1 to 8 its observable fields.
        if ((63L & dirtyFlags) != 0L) {
            if ((48L & dirtyFlags) != 0L) {
                // With a null view model both listeners stay null, and the views' click listeners
                // are cleared below.
                if (vm != null) {
                    androidViewViewOnClickListener = this.mToolbarCommonWhiteVMRightTextViewAndroidViewViewOnClickListener;
                    if (this.mToolbarCommonWhiteVMRightTextViewAndroidViewViewOnClickListener == null) {
                        androidViewViewOnClickListener = new ToolbarWhiteBindingImpl.RightTextClickListener();
                        this.mToolbarCommonWhiteVMRightTextViewAndroidViewViewOnClickListener = androidViewViewOnClickListener;
                    }

                    // setViewModel returns the listener itself when given a non-null model, so the
                    // cached object is reused rather than recreated.
                    androidViewViewOnClickListener = androidViewViewOnClickListener.setViewModel(vm);
                    vmBackButtonAndroidViewViewOnClickListener = this.mToolbarCommonWhiteVMBackButtonAndroidViewViewOnClickListener;
                    if (this.mToolbarCommonWhiteVMBackButtonAndroidViewViewOnClickListener == null) {
                        vmBackButtonAndroidViewViewOnClickListener = new ToolbarWhiteBindingImpl .BackClickListener();
                        this.mToolbarCommonWhiteVMBackButtonAndroidViewViewOnClickListener = vmBackButtonAndroidViewViewOnClickListener;
                    }

                    vmBackButtonAndroidViewViewOnClickListener = vmBackButtonAndroidViewViewOnClickListener.setViewModel(vm);
                }
            }

            if ((49L & dirtyFlags) != 0L) {
                if (vm != null) {
                    titleName = vm.titleName;
                }

                // Re-registers slot 0 on the current observable, or unregisters it when titleName
                // is null, so later changes reach onChangeTitleName.
                this.updateRegistration(0, titleName);
                if (titleName != null) {
                    // A null field leaves titleNameGet null, and the title text is then set to
                    // null.
                    titleNameGet = (String)titleName.get();
                }
            }

            if ((50L & dirtyFlags) != 0L) {
                if (vm != null) {
                    rightText = vm.rightText;
                }

                this.updateRegistration(1, rightText);
                if (rightText != null) {
                    rightTextGet = (String)rightText.get();
                }
            }

            if ((52L & dirtyFlags) != 0L) {
                if (vm != null) {
                    rightTextColor = vm.rightTextColor;
                }

                this.updateRegistration(2, rightTextColor);
                if (rightTextColor != null) {
                    // A null rightTextColor leaves the color value at 0.
                    rightTextColorGet = rightTextColor.get();
                }
            }

            if ((56L & dirtyFlags) != 0L) {
                if (vm != null) {
                    rightTextEnabled = vm.rightTextEnabled;
                }

                this.updateRegistration(3, rightTextEnabled);
                if (rightTextEnabled != null) {
                    // A null rightTextEnabled leaves the right text disabled.
                    rightTextEnabledGet = rightTextEnabled.get();
                }
            }
        }

        if ((dirtyFlags & 48L) != 0L) {
            // Only bits 16 and 32 reach this block, so field changes never reattach the listeners.
            this.mboundView1.setOnClickListener(vmBackButtonAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListener);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // After a title change alone, dirty is 1 and 1 & 49 is 1, so only this view is
            // written; the right-text blocks, with masks 50, 52 and 56, are skipped.
            TextViewBindingAdapter.setText(this.mboundView2, titleNameGet);
        }

        if ((dirtyFlags & 56L) != 0L) {
            this.mboundView3.setEnabled(rightTextEnabledGet);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, rightTextGet);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // Applies the color through ColorBindingAdapter with the int read from rightTextColor.
            ColorBindingAdapter.setTextColor(this.mboundView3, rightTextColorGet);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public static class BackClickListener implements View.OnClickListener {
        private ToolbarCommonWhiteVM value;

        public ToolbarWhiteBindingImpl.BackClickListener setViewModel(ToolbarCommonWhiteVM value) {
            this.value = value;
            // Returns null for a null model, so the caller can pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls onBack on the model last set; the listener is attached only after setViewModel
            // got a non-null model.
            this.value.onBack(arg0);
        }
    }

    public static class RightTextClickListener implements View.OnClickListener {
        private ToolbarCommonWhiteVM value;

        public ToolbarWhiteBindingImpl.RightTextClickListener setViewModel(ToolbarCommonWhiteVM value) {
            this.value = value;
            // Same null rule as BackClickListener.setViewModel.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to setRightTextOnClick on the stored model.
            this.value.setRightTextOnClick(arg0);
        }
    }
}
