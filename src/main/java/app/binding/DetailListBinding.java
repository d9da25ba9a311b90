/*
 * Exposes a detail screen's views as final public fields: a ConstraintLayout, a RecyclerView, an
 * included white toolbar binding and ten text views. The constructor copies each reference it is
 * given into the matching field once. A subclass must therefore look the views up and pass them in
 * parameter order before the fields are usable.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the included layout's binding rather than a view; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final AppCompatTextView textViewC;

  @NonNull
  public final AppCompatTextView textViewD;

  @NonNull
  public final AppCompatTextView textViewE;

  @NonNull
  public final AppCompatTextView textViewF;

  @NonNull
  public final AppCompatTextView textViewG;

  @NonNull
  public final AppCompatTextView textViewH;

  @NonNull
  public final AppCompatTextView textViewI;

  @NonNull
  public final AppCompatTextView textViewJ;

  @NonNull
  public final AppCompatTextView textViewK;

  @NonNull
  public final AppCompatTextView textViewL;

  /**
   * The text views arrive as C through L in one fixed order. Swapping two arguments of the same
   * type still compiles but puts the other view in each field.
   */
  protected DetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, ToolbarWhiteBinding toolbar,
      AppCompatTextView textViewC, AppCompatTextView textViewD, AppCompatTextView textViewE,
      AppCompatTextView textViewF, AppCompatTextView textViewG, AppCompatTextView textViewH,
      AppCompatTextView textViewI, AppCompatTextView textViewJ, AppCompatTextView textViewK,
      AppCompatTextView textViewL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.textViewE = textViewE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.textViewJ = textViewJ;
    this.textViewK = textViewK;
    this.textViewL = textViewL;
  }
}
