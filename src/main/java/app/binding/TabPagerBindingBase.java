/*
 * Holds the container, tab bar, included white toolbar binding and ViewPager2 for
 * ActivityInfoAndNoticeBindingImpl, which maps them from a five-slot array and passes them through
 * this constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ToolbarWhiteBinding toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameter order is container, tab layout, toolbar, pager. The subclass supplies slots 2,
     * 3, 1 and 4 in that order, so the slots and the parameters must stay aligned.
     */
    protected TabPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout container,
                                  TabLayout tabLayout,
                                  ToolbarWhiteBinding toolbar,
                                  ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
