/*
 * Declares the view references for a layout with a search field, an image, tabs, a pager and an
 * included ToolbarWhiteBinding. The concrete subclass passes these in once through the protected
 * constructor, along with the local field count it observes, and the fields are final after that.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDispatchOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * TabSearchBinding fills this from the view whose id is searchInput, not from a view named
   * tvQuery.
   */
  @NonNull
  public final AppCompatEditText tvQuery;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityDispatchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TabLayout tabLayout, ToolbarWhiteBinding toolbar,
      AppCompatEditText tvQuery, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvQuery = tvQuery;
    this.viewPager = viewPager;
  }
}
