/*
 * Abstract binding base for a form layout. It exposes a confirm button, three edit texts, an
 * included white-toolbar binding, label text views and divider views as public final fields. The
 * protected constructor stores them exactly as a subclass passes them, so field names need not
 * match the ids mapped into them; OrderFormFragmentBinding, for example, puts et_alipay into
 * phoneEdit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatEditText phoneEdit;

    @NonNull
    public final AppCompatEditText nameEdit;

    @NonNull
    public final AppCompatEditText remarkEdit;

    /**
     * A nested binding, not a view. Subclasses register it with setContainedBinding and forward
     * invalidation and pending checks to it.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbarCommon;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    protected OrderFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton confirmButton
            , AppCompatEditText phoneEdit
            , AppCompatEditText nameEdit
            , AppCompatEditText remarkEdit
            , ToolbarWhiteBinding toolbarCommon
            , AppCompatTextView labelOne
            , AppCompatTextView labelTwo
            , AppCompatTextView labelThree
            , AppCompatTextView labelFour
            , View dividerOne
            , View dividerTwo
            , View dividerThree
    ) {
        // No argument is validated; @NonNull on the fields is a contract for the subclass, not a
        // runtime check.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.phoneEdit = phoneEdit;
        this.nameEdit = nameEdit;
        this.remarkEdit = remarkEdit;
        this.toolbarCommon = toolbarCommon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

}
