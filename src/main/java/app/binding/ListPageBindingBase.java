/*
 * Holds fixed references to the views of a list-style page: header, filter, list, footer and empty
 * containers, a toolbar group, a refresh container around a RecyclerView, and a set of text and
 * image views. A concrete subclass looks these views up and passes them to the constructor, which
 * stores each one once in a public final field. Screens read the fields directly and never search
 * the view tree again. Observing data and writing it into the views are left to the subclass
 * through ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The class is abstract and declares no binding logic of its own. A subclass supplies the views
 * and implements the rebinding methods that ViewDataBinding requires.
 */
@SuppressWarnings("unchecked")
public abstract class ListPageBindingBase extends ViewDataBinding {

    // views

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout listLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat toolbarGroup;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The pull-to-refresh container comes from the SmartRefresh library, not from androidx.
     */
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;
    /**
     * This field holds the nested binding for the included white toolbar, not a View. Its own
     * views are reached through this object.
     */
    @NonNull
    public final ToolbarWhiteBinding includeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView balanceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView typeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contactText;
    @NonNull
    public final AppCompatTextView remarkText;
    @NonNull
    public final AppCompatTextView codeText;

    /**
     * fieldCount goes to ViewDataBinding as the number of observable slots the subclass registers.
     * Many parameters share a type, so an argument list with two AppCompatTextView values swapped
     * still compiles. The views would then be wired to the wrong fields without any warning. The
     * subclass call has to follow this exact order.
     */
    protected ListPageBindingBase(Object bindingComponent, View root, int fieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout filterLayout
        , androidx.constraintlayout.widget.ConstraintLayout listLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , ConstraintLayout emptyLayout
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , AppCompatImageView arrowImage
        , androidx.appcompat.widget.LinearLayoutCompat toolbarGroup
        , View divider1
        , View divider2
        , RecyclerView recyclerView
        , SmartRefreshLayout swipeRefreshLayout
        , ToolbarWhiteBinding includeView
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView countText
        , AppCompatTextView statusText
        , androidx.appcompat.widget.AppCompatTextView balanceText
        , androidx.appcompat.widget.AppCompatTextView typeText
        , androidx.appcompat.widget.AppCompatTextView amountText
        , androidx.appcompat.widget.AppCompatTextView noteText
        , androidx.appcompat.widget.AppCompatTextView addressText
        , androidx.appcompat.widget.AppCompatTextView phoneText
        , androidx.appcompat.widget.AppCompatTextView contactText
        , AppCompatTextView remarkText
        , AppCompatTextView codeText
       ) {
        // The parent must run first so that the root view and the observer slots exist before any
        // subclass logic uses them. Java also requires the super call before the field
        // assignments.
        super(bindingComponent, root, fieldCount);
        this.submitButton = submitButton;
        this.headerLayout = headerLayout;
        this.filterLayout = filterLayout;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.toolbarGroup = toolbarGroup;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.includeView = includeView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.balanceText = balanceText;
        this.typeText = typeText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.contactText = contactText;
        this.remarkText = remarkText;
        this.codeText = codeText;
    }
}
