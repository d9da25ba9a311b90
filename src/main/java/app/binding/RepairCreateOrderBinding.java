/*
 * Abstract view holder for a form layout: three radio buttons, two radio groups, two text inputs,
 * four labels, a RecyclerView, a ConstraintLayout and an included white toolbar binding. It also
 * has a slot for a RepairCreateOrderVM. Subclasses resolve the views and pass all of them through
 * the constructor. The view model is not a constructor argument and stays null until something
 * assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.common.viewModel.RepairCreateOrderVM;

public abstract class RepairCreateOrderBinding extends ViewDataBinding {

    public final AppCompatRadioButton radioButtonFirst;

    public final AppCompatRadioButton radioButtonSecond;

    public final AppCompatRadioButton radioButtonThird;

    public final ConstraintLayout content;

    public final RecyclerView recyclerView;

    public final RadioGroup groupFirst;

    public final RadioGroup groupSecond;

    /**
     * Holds the nested binding for the included toolbar rather than a view, so the toolbar's own
     * views are reached through it.
     */
    public final ToolbarWhiteBinding toolbarInclude;

    public final AppCompatTextView labelFirst;

    public final AppCompatTextView labelSecond;

    public final AppCompatEditText inputFirst;

    public final AppCompatEditText inputSecond;

    public final AppCompatTextView labelThird;

    /**
     * Protected and non-final: unlike the views, it can change after construction, and only
     * subclasses and this package can reach it.
     */
    protected RepairCreateOrderVM viewModel;

    public final AppCompatTextView labelFourth;

    /**
     * Each argument is stored as given, and viewModel is left unset here; a caller that needs it
     * must assign it separately.
     */
    protected RepairCreateOrderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatRadioButton radioButtonFirst, AppCompatRadioButton radioButtonSecond, AppCompatRadioButton radioButtonThird, ConstraintLayout content, RecyclerView recyclerView, RadioGroup groupFirst, RadioGroup groupSecond, ToolbarWhiteBinding toolbarInclude, AppCompatTextView labelFirst, AppCompatTextView labelSecond, AppCompatEditText inputFirst, AppCompatEditText inputSecond, AppCompatTextView labelThird, AppCompatTextView labelFourth) {
        super(bindingComponent, root, localFieldCount);
        this.radioButtonFirst = radioButtonFirst;
        this.radioButtonSecond = radioButtonSecond;
        this.radioButtonThird = radioButtonThird;
        this.content = content;
        this.recyclerView = recyclerView;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.toolbarInclude = toolbarInclude;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }
}
