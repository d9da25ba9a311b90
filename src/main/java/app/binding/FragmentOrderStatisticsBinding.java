/*
 * Holds final references to the widgets of an order-statistics screen so callers can reach them
 * without looking them up by id. A subclass resolves the views from the inflated layout and passes
 * them to the protected constructor. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding, then stores each view in its public field. No variables or
 * observable state are declared here, and every field is set once and never reassigned.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOrderStatisticsBinding extends ViewDataBinding {
  /**
   * Parameters are matched to fields by position only, so a subclass must pass views in exactly
   * this order; swapping two parameters of the same type still compiles but wires each field to
   * the other view.
   */
  protected FragmentOrderStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ConstraintLayout container, AppCompatImageView imageView,
      View divider, LinearLayoutCompat leftLayout,
      LinearLayoutCompat rightLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView priceView,
      AppCompatTextView countView, AppCompatTextView statusView,
      AppCompatTextView dateView, AppCompatTextView nameView,
      AppCompatTextView phoneView, AppCompatTextView addressView,
      AppCompatTextView remarkView, AppCompatTextView amountView,
      AppCompatTextView typeView, AppCompatTextView timeView,
      AppCompatTextView labelView, AppCompatTextView valueView,
      AppCompatTextView noteView, AppCompatTextView feeView,
      AppCompatTextView totalView, AppCompatTextView discountView,
      AppCompatTextView footerView, AppCompatTextView headerView) {
    // Java requires the super call first; the local field count tells ViewDataBinding how many
    // observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.imageView = imageView;
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.countView = countView;
    this.statusView = statusView;
    this.dateView = dateView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.addressView = addressView;
    this.remarkView = remarkView;
    this.amountView = amountView;
    this.typeView = typeView;
    this.timeView = timeView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.noteView = noteView;
    this.feeView = feeView;
    this.totalView = totalView;
    this.discountView = discountView;
    this.footerView = footerView;
    this.headerView = headerView;
  }

  /**
   * The subclass fills every field below with a cast from its bindings array, so a field's
   * declared type must match the widget it receives or construction fails with a
   * ClassCastException.
   */
  public final AppCompatCheckBox checkBox;

  public final ConstraintLayout container;

  public final AppCompatImageView imageView;

  /**
   * Typed as a plain View, so any widget kind can fill this slot.
   */
  public final View divider;

  public final LinearLayoutCompat leftLayout;

  public final LinearLayoutCompat rightLayout;

  public final RecyclerView recyclerView;

  /**
   * FragmentOrderStatisticsBindingImpl passes bindings[0], the root of the inflated layout, into
   * this field.
   */
  public final SmartRefreshLayout refreshLayout;

  /**
   * The text views that follow take no data from this class; any text they show is set by code
   * that holds the binding.
   */
  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView priceView;

  public final AppCompatTextView countView;

  public final AppCompatTextView statusView;

  public final AppCompatTextView dateView;

  public final AppCompatTextView nameView;

  public final AppCompatTextView phoneView;

  public final AppCompatTextView addressView;

  public final AppCompatTextView remarkView;

  public final AppCompatTextView amountView;

  public final AppCompatTextView typeView;

  public final AppCompatTextView timeView;

  public final AppCompatTextView labelView;

  public final AppCompatTextView valueView;

  public final AppCompatTextView noteView;

  public final AppCompatTextView feeView;

  public final AppCompatTextView totalView;

  public final AppCompatTextView discountView;

  public final AppCompatTextView footerView;

  public final AppCompatTextView headerView;
}
