/*
 * Abstract data-binding base that holds final references to the views of one layout: a root
 * ConstraintLayout, a divider view, a RecyclerView, a ToolbarTransparentBinding for the title bar
 * and seven text views. A subclass finds those views and passes them to the constructor, which
 * forwards the binding component, root and observable-slot count to ViewDataBinding and then
 * stores each view for callers to read.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.common.viewModel.MyEarningsVM;

public abstract class MyEarningsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View divider;

  public final RecyclerView recyclerView;

  /**
   * Typed as a ToolbarTransparentBinding rather than a view, so the title bar is held as a nested
   * binding.
   */
  public final ToolbarTransparentBinding titleBar;

  public final AppCompatTextView totalText;

  public final AppCompatTextView incomeText;

  public final AppCompatTextView withdrawText;

  public final AppCompatTextView balanceText;

  public final AppCompatTextView pendingText;

  public final AppCompatTextView settledText;

  public final AppCompatTextView rulesText;

  /**
   * Nothing in this class assigns it, so it stays null here until a subclass sets it.
   */
  protected MyEarningsVM myEarningsVm;

  protected MyEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, RecyclerView recyclerView,
      ToolbarTransparentBinding titleBar, AppCompatTextView totalText,
      AppCompatTextView incomeText, AppCompatTextView withdrawText, AppCompatTextView balanceText,
      AppCompatTextView pendingText, AppCompatTextView settledText, AppCompatTextView rulesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.totalText = totalText;
    this.incomeText = incomeText;
    this.withdrawText = withdrawText;
    this.balanceText = balanceText;
    this.pendingText = pendingText;
    this.settledText = settledText;
    this.rulesText = rulesText;
  }
}
