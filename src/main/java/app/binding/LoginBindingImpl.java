/*
 * Connects a login screen's views to a LoginVM in both directions through Android data binding.
 * Observable fields on the view model push text, enabled state, text colour and visibility into
 * the views, and four inverse listeners copy typed text back into those fields. Every change is
 * recorded as a bit in one dirty-flag long, guarded by a lock on the binding. executeBindings
 * takes and clears those bits, re-reads only the observables whose bits are set, and applies them
 * to the views. Click holders forward taps to login, getCaptcha and changeLoginType on whichever
 * view model was last bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM;
import colorbinding.ColorBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Adds the view-model variable, the observable registrations and the flag-driven refresh on top of
 * LoginBinding, which holds the view references passed to its constructor.
 */
public class LoginBindingImpl extends LoginBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are placed in slots 7 and 8 of the
        // bindings array, which the constructor casts to an image view and a LinearLayoutCompat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_img, 7);
        sViewsWithIds.put(R.id.radioGroup_, 8);
    }

    /**
     * Created lazily in executeBindings and then reused, so rebinding only swaps the view model a
     * holder forwards to instead of allocating a new listener.
     */
    private LoginClickListener loginListener;

    private CaptchaClickListener captchaListener;

    private LoginTypeClickListener loginTypeListener;
    // views
    private final androidx.appcompat.widget.AppCompatTextView tvGetCode;

    private final androidx.appcompat.widget.AppCompatButton btnLogin;

    private final androidx.appcompat.widget.AppCompatTextView tvLoginType;

    // Inverse Binding Event Handlers
    private InverseBindingListener codeWatcher;

    /**
     * Each watcher reads its view's current text and writes it into the matching view-model field,
     * attached once by the 0x200 block of executeBindings.
     */
    private InverseBindingListener mobileWatcher;

    private InverseBindingListener pwdWatcher;

    private InverseBindingListener loginTypeWatcher;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x200 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array mapBindings fills, covering slots 0 through 8 used
        // by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding tracks, matching local field ids 0 to 7
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 8, (androidx.appcompat.widget.AppCompatEditText) bindings[2], (androidx.appcompat.widget.AppCompatEditText) bindings[1], (androidx.appcompat.widget.AppCompatEditText) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.LinearLayoutCompat) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.codeWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // 输入事件:  Localize Variables
                String codeTextValue = TextViewBindingAdapter.getTextString(codeInput);
                //  本地保存值 Localize Variables
                LoginVM loginVM = viewModel;
                // 设置
                if (loginVM != null) {
                    // If either the view model or its field is null, the typed text is dropped
                    // silently. Setting the field fires onChangeStrCode, which marks 0x2 and leads
                    // to setText on the same view; TextViewBindingAdapter.setText leaves the view
                    // alone when the text is unchanged, so the round trip settles after one pass.
                    ObservableField<String> strcode = loginVM.strCode;
                    if (strcode != null) {
                        // 变量设置更改  尝试设置变量的值
                        strcode.set(codeTextValue);
                    }
                }
            }
        };
        this.mobileWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // 输入事件:  Localize Variables
                String mobileTextValue = TextViewBindingAdapter.getTextString(accountInput);
                //  本地保存值 Localize Variables
                LoginVM loginVM = viewModel;
                // 设置
                if (loginVM != null) {
                    // Keeps viewModel.strMobile equal to what the user typed into accountInput;
                    // the field's change then marks flag 0x80.
                    ObservableField<String> strmobile = loginVM.strMobile;
                    if (strmobile != null) {
                        // 变量设置更改  尝试设置变量的值
                        strmobile.set(mobileTextValue);
                    }
                }
            }
        };
        this.pwdWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // 输入事件:  Localize Variables
                String pwdTextValue = TextViewBindingAdapter.getTextString(passwordInput);
                //  本地保存值 Localize Variables
                LoginVM loginVM = viewModel;
                // 设置
                if (loginVM != null) {
                    // Same pattern for the password field, whose change marks flag 0x10.
                    ObservableField<String> strpwd = loginVM.strPwd;
                    if (strpwd != null) {
                        // 变量设置更改  尝试设置变量的值
                        strpwd.set(pwdTextValue);
                    }
                }
            }
        };
        this.loginTypeWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // 输入事件:  Localize Variables
                String loginTypeValue = TextViewBindingAdapter.getTextString(tvLoginType);
                //  本地保存值 Localize Variables
                LoginVM loginVM = viewModel;
                // 设置
                if (loginVM != null) {
                    // Here the source is a text view rather than an edit text, so this fires when
                    // executeBindings sets tvLoginType's text from strLoginType and writes that
                    // value back into the same field.
                    ObservableField<String> strlogintype = loginVM.strLoginType;
                    if (strlogintype != null) {
                        // 变量设置更改  尝试设置变量的值
                        strlogintype.set(loginTypeValue);
                    }
                }
            }
        };
        // Clears the tags the layout used to let mapBindings locate these views, leaving the tags
        // free for other use.
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        this.tvGetCode = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvGetCode.setTag(null);
        this.btnLogin = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.btnLogin.setTag(null);
        this.tvLoginType = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvLoginType.setTag(null);
        this.rootLayout.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Schedules the first full pass, which fills every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only bit 0x200. Every mask tested in
            // executeBindings includes 0x200, for example 0x302 or 0x340, so this one bit
            // refreshes every view; the watcher block tests 0x200 alone.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one just set by a field change that has not yet been bound,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id for the viewModel variable, the same one passed to notifyPropertyChanged in
        // setViewModel; any other id returns false to tell the caller this layout has no such
        // variable.
        if (5 == variableId) {
            setViewModel((cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 appears in every mask from 0x301 to 0x380, so a new model re-reads and
            // re-registers all eight observables and rebuilds the click holders. It lacks 0x200,
            // so the watchers are not attached again.
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, from 0 for
        // strGetCode to 7 for strMobile, and each handler sets bit 1 shifted left by that slot.
        // Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeStrGetCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeStrCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeIsEnabledCode((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeCodeTextColor((ObservableInt) object, fieldId);
            case 4:
                return onChangeStrPwd((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeStrLoginType((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeIsShowCode((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeStrMobile((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStrGetCode(ObservableField<String> strGetCode, int fieldId) {
        // fieldId 0 is what ObservableField.set and the other Observable setters report as a
        // change to the whole value; any other id is ignored and no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStrCode(ObservableField<String> strCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEnabledCode(ObservableBoolean isEnabledCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeTextColor(ObservableInt codeTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStrPwd(ObservableField<String> strPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStrLoginType(ObservableField<String> strLoginType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsShowCode(ObservableBoolean isShowCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStrMobile(ObservableField<String> strMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginVM viewModel = this.viewModel;
        java.lang.String strGetCodeGet = null;
        java.lang.String strCodeGet = null;
        int viewModelCodeTextColorGet = 0;
        LoginClickListener viewModelLoginListener = null;
        CaptchaClickListener viewModelCaptchaListener = null;
        LoginTypeClickListener viewModelLoginTypeListener = null;
        java.lang.String strPwdGet = null;
        java.lang.String strLoginTypeGet = null;
        java.lang.String strMobileGet = null;
        boolean isEnabledCodeGet = false;
        ObservableField<java.lang.String> strGetCode = null;
        ObservableField<java.lang.String> strCode = null;
        ObservableBoolean isEnabledCode = null;
        ObservableInt codeTextColor = null;
        ObservableField<java.lang.String> strPwd = null;
        ObservableField<java.lang.String> strLoginType = null;
        ObservableBoolean isShowCode = null;
        ObservableField<java.lang.String> strMobile = null;
        int viewModelIsShowCodeViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsShowCodeViewINVISIBLEViewVISIBLE = 0;
        boolean isShowCodeGet = false;

        // 0x3ff covers flags 0 to 9, every bit that can be set outside this method; flags 10 to 13
        // are only ever set on the local copy further down.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Worked case: strGetCode.set marks 0x1, and 0x1 & 0x301 is nonzero, so this block
            // runs while the blocks masked 0x302 to 0x380 all skip, and only tvGetCode's text is
            // reset at the end.
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.strGetCode
                        strGetCode = viewModel.strGetCode;
                    }
                    // Called even when strGetCode is null, so the listener on a previous model's
                    // field is removed and later changes on the new field reach onFieldChange case
                    // 0.
                    updateRegistration(0, strGetCode);


                    if (strGetCode != null) {
                        // read viewModel.strGetCode.get()
                        strGetCodeGet = strGetCode.get();
                    }
            }
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.strCode
                        strCode = viewModel.strCode;
                    }
                    updateRegistration(1, strCode);


                    if (strCode != null) {
                        // read viewModel.strCode.get()
                        strCodeGet = strCode.get();
                    }
            }
            if (((dirtyFlags & 0x304L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isEnabledCode
                        isEnabledCode = viewModel.isEnabledCode;
                    }
                    updateRegistration(2, isEnabledCode);


                    if (isEnabledCode != null) {
                        // read viewModel.isEnabledCode.get()
                        isEnabledCodeGet = isEnabledCode.get();
                    }
            }
            if (((dirtyFlags & 0x308L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.codeTextColor
                        codeTextColor = viewModel.codeTextColor;
                    }
                    updateRegistration(3, codeTextColor);


                    if (codeTextColor != null) {
                        // read viewModel.codeTextColor.get()
                        viewModelCodeTextColorGet = codeTextColor.get();
                    }
            }
            // Holders are only refreshed when the model is replaced or everything is invalidated.
            // With a null model the three locals stay null, and the views' click handlers are
            // cleared at the end.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read (viewModel::login)
                        if (loginListener == null) {
                            loginListener = new LoginClickListener();
                        }
                        viewModelLoginListener = loginListener.setValue(viewModel);


                        // read (viewModel::getCaptcha)
                        if (captchaListener == null) {
                            captchaListener = new CaptchaClickListener();
                        }
                        viewModelCaptchaListener = captchaListener.setValue(viewModel);


                        // read (viewModel::changeLoginType)
                        if (loginTypeListener == null) {
                            loginTypeListener = new LoginTypeClickListener();
                        }
                        viewModelLoginTypeListener = loginTypeListener.setValue(viewModel);
                    }
            }
            if (((dirtyFlags & 0x310L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.strPwd
                        strPwd = viewModel.strPwd;
                    }
                    updateRegistration(4, strPwd);


                    if (strPwd != null) {
                        // read viewModel.strPwd.get()
                        strPwdGet = strPwd.get();
                    }
            }
            // A change to strLoginType, including one written back by loginTypeWatcher, marks 0x20
            // and resets tvLoginType's text.
            if (((dirtyFlags & 0x320L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.strLoginType
                        strLoginType = viewModel.strLoginType;
                    }
                    updateRegistration(5, strLoginType);


                    if (strLoginType != null) {
                        // read viewModel.strLoginType.get()
                        strLoginTypeGet = strLoginType.get();
                    }
            }
            if (((dirtyFlags & 0x340L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isShowCode
                        isShowCode = viewModel.isShowCode;
                    }
                    updateRegistration(6, isShowCode);


                    if (isShowCode != null) {
                        // read viewModel.isShowCode.get()
                        isShowCodeGet = isShowCode.get();
                    }
                // Flags 10 to 13 record which branch the visibility choice took; they exist only
                // in the local copy and vanish when the method returns.
                if((dirtyFlags & 0x340L) != 0) {
                    if(isShowCodeGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isShowCode.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsShowCodeViewVISIBLEViewINVISIBLE = ((isShowCodeGet) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read viewModel.isShowCode.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsShowCodeViewINVISIBLEViewVISIBLE = ((isShowCodeGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if (((dirtyFlags & 0x380L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.strMobile
                        strMobile = viewModel.strMobile;
                    }
                    updateRegistration(7, strMobile);


                    if (strMobile != null) {
                        // read viewModel.strMobile.get()
                        strMobileGet = strMobile.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {

            // strCodeGet stays null when the model or field is missing, so the input's text is
            // replaced with null rather than kept.
            TextViewBindingAdapter.setText(this.codeInput, strCodeGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.codeInput.setVisibility(viewModelIsShowCodeViewVISIBLEViewINVISIBLE);
            this.passwordInput.setVisibility(viewModelIsShowCodeViewINVISIBLEViewVISIBLE);
            this.tvGetCode.setVisibility(viewModelIsShowCodeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Only an invalidateAll pass attaches these watchers, so each view gets its watcher
            // once at construction and again on any later invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, mobileWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, pwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvLoginType, null, null, null, loginTypeWatcher);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.accountInput, strMobileGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, strPwdGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Defaults to false when the model or field is missing, which disables the get-code
            // view.
            this.tvGetCode.setEnabled(isEnabledCodeGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.tvGetCode, strGetCodeGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.tvGetCode.setOnClickListener(viewModelCaptchaListener);
            this.btnLogin.setOnClickListener(viewModelLoginListener);
            this.tvLoginType.setOnClickListener(viewModelLoginTypeListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Receives 0 when the model or field is missing, because viewModelCodeTextColorGet
            // keeps its initial value.
            ColorBindingAdapter.setTextColor(this.tvGetCode, viewModelCodeTextColorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.tvLoginType, strLoginTypeGet);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM viewModel;
        /**
         * Returning null for a null model means the view gets no click handler at all instead of a
         * holder whose onClick would call through a null reference.
         */
        public LoginClickListener setValue(cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null model, which executeBindings ensures by
            // calling setValue only inside its viewModel != null check.
            this.viewModel.login(arg0);
        }
    }
    public static class CaptchaClickListener implements android.view.View.OnClickListener{
        private cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM viewModel;
        /**
         * Same null handling as LoginClickListener, used for tvGetCode.
         */
        public CaptchaClickListener setValue(cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on tvGetCode, together with the tapped view, to the current model's
            // getCaptcha.
            this.viewModel.getCaptcha(arg0);
        }
    }
    public static class LoginTypeClickListener implements android.view.View.OnClickListener{
        private cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM viewModel;
        /**
         * Same null handling as LoginClickListener, used for tvLoginType.
         */
        public LoginTypeClickListener setValue(cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on tvLoginType to changeLoginType; any change it makes to strLoginType
            // or isShowCode comes back through onFieldChange.
            this.viewModel.changeLoginType(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.strGetCode
        flag 1 (0x2L): viewModel.strCode
        flag 2 (0x4L): viewModel.isEnabledCode
        flag 3 (0x8L): viewModel.codeTextColor
        flag 4 (0x10L): viewModel.strPwd
        flag 5 (0x20L): viewModel.strLoginType
        flag 6 (0x40L): viewModel.isShowCode
        flag 7 (0x80L): viewModel.strMobile
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): viewModel.isShowCode.get() == false
        flag 11 (0x800L): viewModel.isShowCode.get() == true
        flag 12 (0x1000L): viewModel.isShowCode.get() == false
        flag 13 (0x2000L): viewModel.isShowCode.get() == true
    flag mapping end*/
}
