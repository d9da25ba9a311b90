/*
 * Holds the widgets of a service order creation layout: three radio buttons in two radio groups, a
 * list, text labels, two edit texts and the binding of an included white toolbar. A subclass
 * resolves these views and passes them to the constructor, which initializes ViewDataBinding and
 * then stores each one in a final field. A protected ServiceCreateOrderVM slot is declared for
 * subclasses, and no code here sets it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM;

public abstract class ServiceCreateOrderBinding extends ViewDataBinding {

    /**
     * Stays null unless a subclass assigns it; the constructor does not touch it.
     */
    protected ServiceCreateOrderVM viewModel;

    public final androidx.appcompat.widget.AppCompatRadioButton radioA;
    public final androidx.appcompat.widget.AppCompatRadioButton radioB;
    public final androidx.appcompat.widget.AppCompatRadioButton radioC;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RadioGroup groupA;
    public final android.widget.RadioGroup groupB;
    /**
     * Not a view but the binding object of an included layout, so its own widgets are reached
     * through this field.
     */
    public final ToolbarWhiteBinding includedBinding;
    public final androidx.appcompat.widget.AppCompatTextView labelA;
    public final androidx.appcompat.widget.AppCompatTextView labelB;
    /**
     * Both edit texts come in by position, and since they share a type, swapping tvCustomMobile
     * and inputB in a subclass would compile but bind the wrong input.
     */
    public final androidx.appcompat.widget.AppCompatEditText tvCustomMobile;
    public final androidx.appcompat.widget.AppCompatEditText inputB;
    public final androidx.appcompat.widget.AppCompatTextView labelC;
    public final androidx.appcompat.widget.AppCompatTextView labelD;

    /**
     * Arguments are matched to fields only by position, so a subclass must pass all fourteen
     * values in this order.
     */
    protected ServiceCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatRadioButton radioA, androidx.appcompat.widget.AppCompatRadioButton radioB
        , androidx.appcompat.widget.AppCompatRadioButton radioC, androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RadioGroup groupA
        , android.widget.RadioGroup groupB, ToolbarWhiteBinding includedBinding
        , androidx.appcompat.widget.AppCompatTextView labelA, androidx.appcompat.widget.AppCompatTextView labelB
        , androidx.appcompat.widget.AppCompatEditText tvCustomMobile, androidx.appcompat.widget.AppCompatEditText inputB
        , androidx.appcompat.widget.AppCompatTextView labelC, androidx.appcompat.widget.AppCompatTextView labelD
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioA = radioA;
        this.radioB = radioB;
        this.radioC = radioC;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.groupA = groupA;
        this.groupB = groupB;
        this.includedBinding = includedBinding;
        this.labelA = labelA;
        this.labelB = labelB;
        this.tvCustomMobile = tvCustomMobile;
        this.inputB = inputB;
        this.labelC = labelC;
        this.labelD = labelD;
    }
}
