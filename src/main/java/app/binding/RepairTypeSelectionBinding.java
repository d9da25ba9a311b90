/*
 * Holds nine views as public final fields: two buttons, two radio buttons with their RadioGroup,
 * three labels and a divider. A subclass maps the views and passes them in, and the constructor
 * stores each one once.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RepairTypeSelectionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button1;
    @NonNull
    public final AppCompatRadioButton btnOne;
    @NonNull
    public final AppCompatButton button2;
    @NonNull
    public final AppCompatRadioButton btnTwo;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final View divider;

    /**
     * The views arrive in the listed order. Because button1 and button2, btnOne and btnTwo, and
     * the three labels share types, swapping two of them in a subclass call would compile yet bind
     * the wrong view.
     */
    protected RepairTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatButton button1,
                                         AppCompatRadioButton btnOne,
                                         AppCompatButton button2,
                                         AppCompatRadioButton btnTwo,
                                         RadioGroup radioGroup,
                                         AppCompatTextView label1,
                                         AppCompatTextView label2,
                                         AppCompatTextView label3,
                                         View divider) {
        // The base binding setup runs before any field is assigned, since Java requires the super
        // call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.btnOne = btnOne;
        this.button2 = button2;
        this.btnTwo = btnTwo;
        this.radioGroup = radioGroup;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.divider = divider;
    }

}
