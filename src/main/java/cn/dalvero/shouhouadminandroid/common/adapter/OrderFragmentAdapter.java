/*
 * Feeds a ViewPager2 from a list supplied by the caller. Page n is the list's nth element cast to
 * Fragment, and the page count is the list's current size.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class OrderFragmentAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference. Each element must be a Fragment, or the cast in createFragment throws.
     */
    private final List fragments;

    public OrderFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
