/*
 * Exposes final references to the views of a form page. These are a submit button, two constraint
 * sections, a text input, an image, the toolbar binding, seven plain text views, one link-styled
 * text view and a divider view. ContentPageBindingImpl finds these views in its inflated layout
 * and passes them through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.widget.AutoLinkStyleTextView;

public abstract class ContentPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * One of two constraint sections. The subclass fills them from two different slots, 3 and 7.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A nested binding for the included toolbar. Its view model and its rebinds run through that
   * object, not through this one.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  /**
   * A custom text view type, separate from the AppCompatTextView labels around it.
   */
  @NonNull
  public final AutoLinkStyleTextView linkText;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final AppCompatTextView labelFourth;

  @NonNull
  public final AppCompatTextView labelFifth;

  @NonNull
  public final AppCompatTextView labelSixth;

  @NonNull
  public final AppCompatTextView labelSeventh;

  /**
   * A plain View with no widget behaviour exposed here. It is typed only as View.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments map to fields by position, so the order of the subclass's casts decides which view
   * each label refers to.
   */
  protected ContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      AppCompatEditText inputText, AppCompatImageView imageView, ToolbarWhiteBinding toolbar,
      AppCompatTextView labelFirst, AppCompatTextView labelSecond, AutoLinkStyleTextView linkText,
      AppCompatTextView labelThird, AppCompatTextView labelFourth, AppCompatTextView labelFifth,
      AppCompatTextView labelSixth, AppCompatTextView labelSeventh, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.inputText = inputText;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.linkText = linkText;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
    this.labelSeventh = labelSeventh;
    this.divider = divider;
  }
}
