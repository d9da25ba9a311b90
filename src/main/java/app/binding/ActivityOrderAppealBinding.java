/*
 * Holds fixed references to the views of an appeal-style form: a submit button, a text input, a
 * list, a table, six text labels and the toolbar's own binding. A concrete subclass finds each
 * view once, then passes them to the constructor in a fixed order. The base ViewDataBinding keeps
 * the root view and the number of observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOrderAppealBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * This is a nested binding, not a view, so callers reach the toolbar's widgets and view model
   * through it.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final AppCompatTextView labelFourth;

  @NonNull
  public final AppCompatTextView labelFifth;

  @NonNull
  public final AppCompatTextView labelSixth;

  /**
   * Arguments are stored by position, so a subclass must pass them in this order.
   * ListPageBindingImpl, for example, passes slot 3 of its mapped array as labelFirst and slot 11
   * as submitButton.
   */
  protected ActivityOrderAppealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatEditText inputText, RecyclerView recyclerView,
      TableLayout tableLayout, ToolbarWhiteBinding toolbar, AppCompatTextView labelFirst,
      AppCompatTextView labelSecond, AppCompatTextView labelThird, AppCompatTextView labelFourth,
      AppCompatTextView labelFifth, AppCompatTextView labelSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.recyclerView = recyclerView;
    this.tableLayout = tableLayout;
    this.toolbar = toolbar;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
  }
}
