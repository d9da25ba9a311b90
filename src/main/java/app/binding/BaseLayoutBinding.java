/*
 * Holds eight view references for a data-bound layout as public final fields, all assigned once by
 * the protected constructor after it hands the binding component, root view and observed-field
 * count to ViewDataBinding. Subclasses pass in the views they located in the inflated layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    // fields
    public final BannerViewPager banner;
    public final LinearLayoutCompat tabLayout;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The localFieldCount argument goes unchanged to ViewDataBinding. The remaining arguments are
     * copied, in order, into the fields of the same names, so callers must pass the views in
     * exactly this parameter order.
     */
    protected BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , BannerViewPager banner
            , LinearLayoutCompat tabLayout
            , RecyclerView listView
            , RecyclerView gridView
            , SmartRefreshLayout refreshLayout
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , BannerViewPager bannerPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.tabLayout = tabLayout;
        this.listView = listView;
        this.gridView = gridView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bannerPager = bannerPager;
    }

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final BannerViewPager bannerPager;
}
