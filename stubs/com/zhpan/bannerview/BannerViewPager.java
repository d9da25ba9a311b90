// Stand-in for zhpan BannerViewPager 3.x (not served on Maven Central, JitPack only): a FrameLayout around a ViewPager2 that pages through the adapter's data and, while looping, turns the page every 3 s.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Paging runs on one Runnable on the main-thread Handler: startLoop posts it unless already
 * looping, and each run moves one page, wrapping (page 2 of 3 goes to 0), and reposts itself.
 * stopLoop clears the flag and removes pending posts. create and refreshData also copy the click
 * listener into the adapter.
 */
public class BannerViewPager extends FrameLayout {
    private static final long INTERVAL = 3000;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<?> adapter;
    private OnPageClickListener pageClickListener;
    private boolean looping;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (looping && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Stops looping when the owner is paused and drops the loop when it is destroyed. */
    public BannerViewPager setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stopLoop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                onDestroy();
            }
        });
        return this;
    }

    public BannerViewPager setAdapter(BaseBannerAdapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    public BannerViewPager setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public void create() {
        if (adapter != null) {
            adapter.pageClickListener = pageClickListener;
            viewPager.setAdapter(adapter);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void refreshData(List<?> list) {
        if (adapter != null) {
            adapter.pageClickListener = pageClickListener;
            ((BaseBannerAdapter) adapter).setData(list);
            if (viewPager.getAdapter() != adapter) {
                viewPager.setAdapter(adapter);
            }
        }
    }

    public void startLoop() {
        if (!looping) {
            looping = true;
            handler.postDelayed(turnPage, INTERVAL);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    public void onDestroy() {
        stopLoop();
    }
}
