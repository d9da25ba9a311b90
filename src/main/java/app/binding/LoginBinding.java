/*
 * Holds the input fields, avatar, button bar and root layout of a login layout, together with a
 * protected slot for a LoginVM. The subclass passes the resolved views to the constructor, which
 * hands the binding setup to ViewDataBinding before storing each view in its final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * Nothing here assigns this field; it stays null until a subclass stores a view model in it.
     */
    protected LoginVM viewModel;

    public final androidx.appcompat.widget.AppCompatEditText accountInput;
    public final androidx.appcompat.widget.AppCompatEditText passwordInput;
    public final androidx.appcompat.widget.AppCompatEditText codeInput;
    public final androidx.appcompat.widget.AppCompatImageView avatarView;
    public final androidx.appcompat.widget.LinearLayoutCompat buttonBar;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Views are matched to fields by position, so a subclass must keep this argument order; the
     * three edit texts share a type, so a swap would compile unnoticed.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText accountInput, androidx.appcompat.widget.AppCompatEditText passwordInput
        , androidx.appcompat.widget.AppCompatEditText codeInput, androidx.appcompat.widget.AppCompatImageView avatarView
        , androidx.appcompat.widget.LinearLayoutCompat buttonBar, androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.avatarView = avatarView;
        this.buttonBar = buttonBar;
        this.rootLayout = rootLayout;
    }
}
