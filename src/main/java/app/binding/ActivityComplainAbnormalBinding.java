/*
 * Abstract holder for a layout's tab strip, included white toolbar binding and ViewPager2, each
 * set once in the constructor as a final public field; TabPagerContentBinding fills them from its
 * mapped view array.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

abstract public class ActivityComplainAbnormalBinding extends ViewDataBinding {

  public final CommonTabLayout tabLayout;
  public final ToolbarWhiteBinding toolbar;
  public final ViewPager2 viewPager;

  protected ActivityComplainAbnormalBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CommonTabLayout tabLayout, ToolbarWhiteBinding toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

}
