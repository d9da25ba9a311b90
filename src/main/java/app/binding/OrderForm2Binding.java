/*
 * Declares the view fields of an order form layout: a confirm button, four ConstraintLayout
 * sections, an included toolbar binding, a title, an icon and three value text views. The
 * protected constructor only stores what a subclass passes in, after the ViewDataBinding base has
 * been initialised. This class does not look up any views itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderForm2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ToolbarWhiteBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView valueView1;

  @NonNull
  public final AppCompatTextView valueView2;

  @NonNull
  public final AppCompatTextView valueView3;

  /**
   * Parameters arrive in a fixed order, and every argument after the first three is stored as
   * given. A subclass that casts its mapped view slots must pass them in exactly this order, or
   * fields end up holding the wrong views.
   */
  protected OrderForm2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, ConstraintLayout topLayout, ConstraintLayout middleLayout,
      ConstraintLayout bottomLayout, ConstraintLayout footerLayout, ToolbarWhiteBinding toolbarBinding,
      AppCompatTextView titleView, AppCompatImageView iconView, AppCompatTextView valueView1,
      AppCompatTextView valueView2, AppCompatTextView valueView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.toolbarBinding = toolbarBinding;
    this.titleView = titleView;
    this.iconView = iconView;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.valueView3 = valueView3;
  }
}
