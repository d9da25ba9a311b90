/*
 * Abstract data-binding base for a tabbed pager screen that keeps final references to a root
 * ConstraintLayout, a CommonTabLayout, a back image, a title text, a divider and a ViewPager2. The
 * constructor hands the binding component, root view and observable-slot count to ViewDataBinding
 * and stores each view, so the subclass decides which inflated views fill these fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final CommonTabLayout tabLayout;

  public final AppCompatImageView backImage;

  public final AppCompatTextView titleText;

  public final View divider;

  public final ViewPager2 pager;

  protected TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CommonTabLayout tabLayout, AppCompatImageView backImage,
      AppCompatTextView titleText, View divider, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.backImage = backImage;
    this.titleText = titleText;
    this.divider = divider;
    this.pager = pager;
  }
}
