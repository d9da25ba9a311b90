/*
 * Abstract view holder for a layout with a tab strip, an included white toolbar binding and a
 * ViewPager2. A subclass looks the views up and passes them in once.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityIncomExpendStatisticsBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ToolbarWhiteBinding toolbarInclude;

    public final ViewPager2 viewPager;

    /**
     * Stores each reference once; localFieldCount tells the base class how many observed slots the
     * subclass tracks.
     */
    protected ActivityIncomExpendStatisticsBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ToolbarWhiteBinding toolbarInclude, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbarInclude = toolbarInclude;
        this.viewPager = viewPager;
    }
}
