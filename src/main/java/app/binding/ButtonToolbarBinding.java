/*
 * Abstract holder for a layout with a button, an icon, a title text and an included white toolbar
 * binding, each stored once as a final field; ButtonToolbarContentBinding supplies them from its
 * mapped views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class ButtonToolbarBinding extends ViewDataBinding {

  public final AppCompatButton button;
  public final AppCompatImageView icon;
  public final ToolbarWhiteBinding toolbar;
  public final AppCompatTextView title;

  protected ButtonToolbarBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatButton button, AppCompatImageView icon, ToolbarWhiteBinding toolbar,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.toolbar = toolbar;
    this.title = title;
  }

}
