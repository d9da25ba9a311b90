/*
 * Exposes the views of a list screen with a check box, two buttons, a RecyclerView and an included
 * white toolbar as final public fields. The constructor sets each field once from views a subclass
 * has already looked up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * _localFieldCount is forwarded so the base class can size its table of observed slots.
   * ButtonListBindingImpl passes 1 here, for the toolbar.
   */
  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton confirmButton,
      AppCompatCheckBox agreeCheckBox, RecyclerView recyclerView, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.agreeCheckBox = agreeCheckBox;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
