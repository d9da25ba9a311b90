/*
 * Feeds a ViewPager2 from a caller-held fragment list: the page count is the list size, and each
 * page is the fragment at that index.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListAdapter  extends FragmentStateAdapter {
    private final List fragments;
    public FragmentListAdapter(FragmentActivity activity, List fragments) {
        super(activity);
        // The list is kept by reference, so the caller's later changes to it alter the reported
        // count.
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
