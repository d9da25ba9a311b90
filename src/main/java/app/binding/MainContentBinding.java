/*
 * Exposes the views of the main screen, namely two image icons, a bottom navigation bar, the root
 * container and a ViewPager2, as public final fields. A concrete subclass looks the views up and
 * hands them to the protected constructor. The constructor only stores them, after the
 * ViewDataBinding base is set up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 viewPager;

  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconLeft, AppCompatImageView iconRight,
      BottomNavigationView bottomNavigation, ConstraintLayout container, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.viewPager = viewPager;
  }
}
