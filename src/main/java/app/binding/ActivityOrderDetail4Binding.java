/*
 * Abstract holder for an order detail screen's action button, included white toolbar binding and
 * twelve text views, each kept in a final public field set once by the constructor. With no bound
 * variables declared here, callers write into these views directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class ActivityOrderDetail4Binding extends ViewDataBinding {

  public final AppCompatButton button;
  public final ToolbarWhiteBinding toolbar;
  public final AppCompatTextView orderNo;
  public final AppCompatTextView orderType;
  public final AppCompatTextView phone;
  public final AppCompatTextView powerPattern;
  public final AppCompatTextView address;
  public final AppCompatTextView status;
  public final AppCompatTextView price;
  public final AppCompatTextView createTime;
  public final AppCompatTextView remark;
  public final AppCompatTextView serviceItem;
  public final AppCompatTextView engineer;
  public final AppCompatTextView amount;

  /**
   * Arguments are positional and most share the AppCompatTextView type, so passing two in the
   * wrong order still compiles but wires each field to the other view; subclasses must pass them
   * in the declared order.
   */
  protected ActivityOrderDetail4Binding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatButton button, ToolbarWhiteBinding toolbar, AppCompatTextView orderNo,
      AppCompatTextView orderType, AppCompatTextView phone, AppCompatTextView powerPattern,
      AppCompatTextView address, AppCompatTextView status, AppCompatTextView price, AppCompatTextView createTime,
      AppCompatTextView remark, AppCompatTextView serviceItem, AppCompatTextView engineer, AppCompatTextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.toolbar = toolbar;
    this.orderNo = orderNo;
    this.orderType = orderType;
    this.phone = phone;
    this.powerPattern = powerPattern;
    this.address = address;
    this.status = status;
    this.price = price;
    this.createTime = createTime;
    this.remark = remark;
    this.serviceItem = serviceItem;
    this.engineer = engineer;
    this.amount = amount;
  }

}
