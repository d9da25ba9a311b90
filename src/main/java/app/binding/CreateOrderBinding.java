/*
 * Abstract holder for a form layout with the white toolbar binding, title, subtitle and footer
 * texts and an editable text field, plus a protected CreatePcdsOrderVM field left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM;

abstract public class CreateOrderBinding extends ViewDataBinding {

  public final ToolbarWhiteBinding toolbar;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatEditText editText;
  public final AppCompatTextView footerText;
  /**
   * Stays null until a subclass assigns it, since neither this class nor its constructor sets it.
   */
  protected CreatePcdsOrderVM viewModel;

  protected CreateOrderBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ToolbarWhiteBinding toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatEditText editText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.editText = editText;
    this.footerText = footerText;
  }

}
