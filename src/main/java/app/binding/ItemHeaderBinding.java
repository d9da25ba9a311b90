/*
 * Abstract binding base that exposes the views of a header layout as public final fields: image
 * views, dividers, a SmartRefreshLayout, title text views and value text views. The protected
 * constructor takes them in field order after the component, root and local-field-count arguments,
 * and only stores them. A subclass decides which mapped view goes into each parameter, so the
 * names say nothing about the layout ids behind them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public  abstract class ItemHeaderBinding extends ViewDataBinding {

    /**
     * Named by position (left, middle, right); which layout views fill them is chosen by the
     * subclass's argument order.
     */
    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final AppCompatImageView ivMiddle;

    @NonNull
    public final AppCompatImageView ivRight;

    /**
     * Dividers are typed as plain View, so any view type can be passed for them.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    @NonNull
    public final View dividerSix;

    /**
     * A field of its own rather than the root; a subclass may still pass the root view here, as
     * ProfileHeaderBinding does.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView titleOne;

    @NonNull
    public final AppCompatTextView titleTwo;

    @NonNull
    public final AppCompatTextView titleThree;

    @NonNull
    public final AppCompatTextView titleFour;

    /**
     * Value views named One to Fourteen; the subclass's argument order alone decides which view
     * each name holds.
     */
    @NonNull
    public final AppCompatTextView valueOne;

    @NonNull
    public final AppCompatTextView valueTwo;

    @NonNull
    public final AppCompatTextView valueThree;

    @NonNull
    public final AppCompatTextView valueFour;

    @NonNull
    public final AppCompatTextView valueFive;

    @NonNull
    public final AppCompatTextView valueSix;

    @NonNull
    public final AppCompatTextView valueSeven;

    @NonNull
    public final AppCompatTextView valueEight;

    @NonNull
    public final AppCompatTextView valueNine;

    @NonNull
    public final AppCompatTextView valueTen;

    @NonNull
    public final AppCompatTextView valueEleven;

    @NonNull
    public final AppCompatTextView valueTwelve;

    @NonNull
    public final AppCompatTextView valueThirteen;

    @NonNull
    public final AppCompatTextView valueFourteen;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView ivLeft
            , AppCompatImageView ivMiddle
            , AppCompatImageView ivRight
            , View dividerOne
            , View dividerTwo
            , View dividerThree
            , View dividerFour
            , View dividerFive
            , View dividerSix
            , SmartRefreshLayout refreshLayout
            , AppCompatTextView titleOne
            , AppCompatTextView titleTwo
            , AppCompatTextView titleThree
            , AppCompatTextView titleFour
            , AppCompatTextView valueOne
            , AppCompatTextView valueTwo
            , AppCompatTextView valueThree
            , AppCompatTextView valueFour
            , AppCompatTextView valueFive
            , AppCompatTextView valueSix
            , AppCompatTextView valueSeven
            , AppCompatTextView valueEight
            , AppCompatTextView valueNine
            , AppCompatTextView valueTen
            , AppCompatTextView valueEleven
            , AppCompatTextView valueTwelve
            , AppCompatTextView valueThirteen
            , AppCompatTextView valueFourteen
    ) {
        // The base constructor runs first with the local field count, which sizes the observable
        // slots a subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments; tagging views and triggering the first pass are left to the subclass
        // after this returns.
        this.ivLeft = ivLeft;
        this.ivMiddle = ivMiddle;
        this.ivRight = ivRight;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.refreshLayout = refreshLayout;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.valueTwelve = valueTwelve;
        this.valueThirteen = valueThirteen;
        this.valueFourteen = valueFourteen;
    }

}
