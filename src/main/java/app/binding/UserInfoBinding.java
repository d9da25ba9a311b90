/*
 * Abstract data-binding base for a user information layout that keeps final references to a root
 * LinearLayoutCompat, an avatar image, a ToolbarTransparentBinding title bar and eight text views.
 * A subclass locates these views and passes them to the constructor, which forwards the binding
 * component, root and observable-slot count to ViewDataBinding before storing each one. The
 * protected UserInfoVM field is not assigned in this class and stays null until a subclass sets
 * it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.UserInfoVM;

public abstract class UserInfoBinding extends ViewDataBinding {
  public final LinearLayoutCompat rootLayout;

  public final AppCompatImageView avatarImage;

  /**
   * Typed as a ToolbarTransparentBinding rather than a view, so the title bar is held as a nested
   * binding.
   */
  public final ToolbarTransparentBinding titleBar;

  public final AppCompatTextView nameText;

  public final AppCompatTextView phoneText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView levelText;

  public final AppCompatTextView pointsText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView remarkText;

  protected UserInfoVM userInfoVm;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, AppCompatImageView avatarImage, ToolbarTransparentBinding titleBar,
      AppCompatTextView nameText, AppCompatTextView phoneText, AppCompatTextView addressText,
      AppCompatTextView levelText, AppCompatTextView pointsText, AppCompatTextView dateText,
      AppCompatTextView statusText, AppCompatTextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.titleBar = titleBar;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.remarkText = remarkText;
  }
}
