/*
 * Keeps final references to a titled screen's toolbar binding, to five text views and to an
 * optional nested content binding, all set once by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTitleBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  /**
   * May be null. ToolbarLayoutBindingImpl binds it only when its slot in the mapped view array is
   * filled, so callers must check it before use.
   */
  @Nullable
  public final ContentHolderBinding toolbarBlack;

  /**
   * Fields are assigned in argument order, so a subclass decides which view becomes textFirst
   * through textFifth.
   */
  protected ActivityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarWhiteBinding toolbar, AppCompatTextView textFirst, AppCompatTextView textSecond,
      AppCompatTextView textThird, AppCompatTextView textFourth, AppCompatTextView textFifth,
      ContentHolderBinding toolbarBlack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.toolbarBlack = toolbarBlack;
  }
}
