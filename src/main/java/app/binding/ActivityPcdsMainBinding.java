/*
 * Abstract view holder that exposes a button, a ConstraintLayout, an image, a tab strip, two text
 * views and a ViewPager2 as final fields, so callers reach them without findViewById. A subclass
 * resolves the views from the inflated layout and hands them to the constructor in the parameter
 * order shown. That order alone decides which view ends up in which field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPcdsMainBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final ConstraintLayout layout;

    public final AppCompatImageView imageView;

    public final TabLayout tabLayout;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final ViewPager2 viewPager;

    /**
     * Both text views share one type, so only argument position tells titleView apart from
     * subtitleView; the compiler cannot catch an exchange between them.
     */
    protected ActivityPcdsMainBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatButton button, ConstraintLayout layout, AppCompatImageView imageView,
                                  TabLayout tabLayout, AppCompatTextView titleView, AppCompatTextView subtitleView,
                                  ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.layout = layout;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
    }
}
