/*
 * Abstract base that holds only the InfoVM for a layout; InfoListBinding assigns it through
 * setInfo and reads it during executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.InfoVM;

abstract public class Info2Binding extends ViewDataBinding {

  protected InfoVM info;

  protected Info2Binding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
