/*
 * Exposes an order list screen as final public fields: a ConstraintLayout, a divider view, two
 * LinearLayoutCompat bars, a RecyclerView, a SmartRefreshLayout, an included white toolbar, and
 * thirty text views named textViewA through textViewZ plus A0 to D0. The constructor takes all
 * thirty-seven references in field order and stores each once. Nothing here reads or changes the
 * views; that is left to callers and to OrderListLayoutBindingImpl.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OrderListLayoutBinding extends ViewDataBinding {
  /**
   * OrderListLayoutBindingImpl fills this from slot 6 (cl_top), not from the inflated root, which
   * it keeps privately as a LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Held as a plain View, so whatever view sits at slot 17 (line1) fits.
   */
  @NonNull
  public final View divider;

  /**
   * OrderListLayoutBindingImpl gives bottomBar ll_item (slot 7) and bottomBar_1 ll_item1 (slot
   * 11).
   */
  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final LinearLayoutCompat bottomBar_1;

  /**
   * Filled from recycler_personnel, slot 38.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from slot 1, which has no entry in the Impl's id map and is found by its binding tag.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding of the included toolbar_common_white in slot 3. The Impl also observes it and runs its
   * pending bindings.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * The thirty text views are passed in alphabetical order of their layout id names. So textViewA
   * is tv_accept, textViewA0 is tv_accept_hint, textViewB is tv_all_hint, and so on up to
   * textViewZ as tv_shop_repair.
   */
  @NonNull
  public final AppCompatTextView textViewA;

  @NonNull
  public final AppCompatTextView textViewA0;

  @NonNull
  public final AppCompatTextView textViewB;

  @NonNull
  public final AppCompatTextView textViewB0;

  @NonNull
  public final AppCompatTextView textViewC;

  @NonNull
  public final AppCompatTextView textViewC0;

  @NonNull
  public final AppCompatTextView textViewD;

  @NonNull
  public final AppCompatTextView textViewD0;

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

  @NonNull
  public final AppCompatTextView textViewM;

  @NonNull
  public final AppCompatTextView textViewN;

  @NonNull
  public final AppCompatTextView textViewO;

  @NonNull
  public final AppCompatTextView textViewP;

  @NonNull
  public final AppCompatTextView textViewQ;

  @NonNull
  public final AppCompatTextView textViewR;

  @NonNull
  public final AppCompatTextView textViewS;

  @NonNull
  public final AppCompatTextView textViewT;

  @NonNull
  public final AppCompatTextView textViewU;

  @NonNull
  public final AppCompatTextView textViewV;

  @NonNull
  public final AppCompatTextView textViewW;

  @NonNull
  public final AppCompatTextView textViewX;

  @NonNull
  public final AppCompatTextView textViewY;

  @NonNull
  public final AppCompatTextView textViewZ;

  /**
   * Thirty text-view parameters share one type, so the compiler cannot catch two swapped
   * arguments. The call in OrderListLayoutBindingImpl must keep this exact order.
   */
  protected OrderListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, LinearLayoutCompat bottomBar,
      LinearLayoutCompat bottomBar_1, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ToolbarWhiteBinding toolbar, AppCompatTextView textViewA, AppCompatTextView textViewA0,
      AppCompatTextView textViewB, AppCompatTextView textViewB0, AppCompatTextView textViewC,
      AppCompatTextView textViewC0, AppCompatTextView textViewD, AppCompatTextView textViewD0,
      AppCompatTextView textViewE, AppCompatTextView textViewF, AppCompatTextView textViewG,
      AppCompatTextView textViewH, AppCompatTextView textViewI, AppCompatTextView textViewJ,
      AppCompatTextView textViewK, AppCompatTextView textViewL, AppCompatTextView textViewM,
      AppCompatTextView textViewN, AppCompatTextView textViewO, AppCompatTextView textViewP,
      AppCompatTextView textViewQ, AppCompatTextView textViewR, AppCompatTextView textViewS,
      AppCompatTextView textViewT, AppCompatTextView textViewU, AppCompatTextView textViewV,
      AppCompatTextView textViewW, AppCompatTextView textViewX, AppCompatTextView textViewY,
      AppCompatTextView textViewZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.bottomBar = bottomBar;
    this.bottomBar_1 = bottomBar_1;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.textViewA = textViewA;
    this.textViewA0 = textViewA0;
    this.textViewB = textViewB;
    this.textViewB0 = textViewB0;
    this.textViewC = textViewC;
    this.textViewC0 = textViewC0;
    this.textViewD = textViewD;
    this.textViewD0 = textViewD0;
    this.textViewE = textViewE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.textViewJ = textViewJ;
    this.textViewK = textViewK;
    this.textViewL = textViewL;
    this.textViewM = textViewM;
    this.textViewN = textViewN;
    this.textViewO = textViewO;
    this.textViewP = textViewP;
    this.textViewQ = textViewQ;
    this.textViewR = textViewR;
    this.textViewS = textViewS;
    this.textViewT = textViewT;
    this.textViewU = textViewU;
    this.textViewV = textViewV;
    this.textViewW = textViewW;
    this.textViewX = textViewX;
    this.textViewY = textViewY;
    this.textViewZ = textViewZ;
  }
}
