/*
 * Hands a fixed list of fragments to a ViewPager2, where each page position returns the fragment
 * at that index and the page count equals the list size.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(
    fragmentActivity: FragmentActivity,
    fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * The caller's list is copied, so later changes to it do not change the pages or their count.
     */
    init {
        this@FragmentPageAdapter.fragments.clear()
        this@FragmentPageAdapter.fragments.addAll(fragments)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
