/*
 * Declares the views a button-and-list layout binding exposes: a button, a RecyclerView and an
 * included ToolbarWhiteBinding. A subclass supplies all three through the protected constructor
 * after mapping the layout's views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityButtonList2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  protected ActivityButtonList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, RecyclerView recyclerView, ToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
