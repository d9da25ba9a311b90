/*
 * Holds the views of a user profile layout: a root container, avatar, background, action icons,
 * contact icons, and text views for name, gender, level, phone, email and address. A concrete
 * subclass finds the views and hands them to the constructor, which stores each in a public final
 * field. The userVm field gives the subclass a place to keep the UserVM it binds. Reading that
 * model and writing into the views are left to the subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.UserVM;

/**
 * The class is abstract, so only a subclass that implements the ViewDataBinding rebinding methods
 * can be created.
 */
public abstract class UserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ImageFilterView backgroundImage;

  @NonNull
  public final AppCompatImageView cameraImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView editImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView genderText;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatImageView phoneImage;

  @NonNull
  public final AppCompatImageView mailImage;

  @NonNull
  public final AppCompatImageView wechatImage;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The field is protected and not final, so a subclass can replace the model at any time. It
   * starts as null until the subclass assigns it.
   */
  protected UserVM userVm;

  /**
   * The parameters follow a different order from the field declarations, which is root, then
   * images, then texts. Many parameters share a type, so callers must match this order exactly or
   * views will be assigned to the wrong fields without a compile error.
   */
  protected UserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView avatarImage, AppCompatImageView cameraImage,
      AppCompatImageView editImage, AppCompatImageView backImage,
      AppCompatImageView closeImage, ImageFilterView backgroundImage,
      AppCompatImageView phoneImage, AppCompatImageView mailImage,
      AppCompatImageView wechatImage, AppCompatImageView qrImage,
      AppCompatTextView nameText, AppCompatTextView genderText, AppCompatTextView levelText,
      AppCompatTextView phoneText, AppCompatTextView emailText,
      AppCompatTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.cameraImage = cameraImage;
    this.editImage = editImage;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.backgroundImage = backgroundImage;
    this.phoneImage = phoneImage;
    this.mailImage = mailImage;
    this.wechatImage = wechatImage;
    this.qrImage = qrImage;
    this.nameText = nameText;
    this.genderText = genderText;
    this.levelText = levelText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
  }
}
