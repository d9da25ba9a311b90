/*
 * Abstract binding base exposing a CommonTabLayout tab bar, an included white-toolbar binding and
 * a ViewPager2 as public final fields, stored unchanged by the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * A nested binding; ActivityOrderStatisticsBindingImpl registers it as contained and forwards
     * invalidation to it.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbarCommon;

    @NonNull
    public final ViewPager2 viewPager;

    protected TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonTabLayout tabLayout
            , ToolbarWhiteBinding toolbarCommon
            , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbarCommon = toolbarCommon;
        this.viewPager = viewPager;
    }

}
