/*
 * Pages two dispatch-order fragments under a Material TabLayout and shares one search field
 * between them. Each page keeps its own keyword in the activity. QueryTextWatcher saves every edit
 * as the current page's keyword and posts it over EventBus with a code for that page.
 * PageChangeListener puts the newly selected page's saved keyword back into the field. That
 * setText itself fires the watcher, so switching pages also posts the restored keyword again.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityDispatchOrderBinding
import app.event.EventMessage
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.FragmentPageAdapter
import cn.dalvero.shouhouadminandroid.common.ui.fragment.NotDispatchOrderFragment
import cn.dalvero.shouhouadminandroid.common.ui.fragment.NotDispatchOrderFragment2
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus

class DispatchOrderActivity : BaseBindingActivity<ActivityDispatchOrderBinding>() {

    private val fragments = ArrayList<Fragment>()

    private lateinit var viewPager2Adapter: FragmentPageAdapter

    private val tabTitles = arrayListOf("待调度", "已调度")

    /**
     * pendingKeyword belongs to page 0 and dispatchedKeyword to page 1. Both start empty, so a
     * page that was never searched shows an empty field when it is selected.
     */
    private var pendingKeyword = ""
    private var dispatchedKeyword = ""

    override fun getLayoutId(): Int = R.layout.activity_dispatch_order

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarCommonVM = ToolbarCommonWhiteVM(this)
        toolbarCommonVM.titleName.set("工单调度")
        binding?.toolbar?.setVm(toolbarCommonVM)
        fragments.add(NotDispatchOrderFragment.newInstance())
        fragments.add(NotDispatchOrderFragment2.create())

        viewPager2Adapter = FragmentPageAdapter(this, fragments)


        binding?.apply {
            viewPager.adapter = viewPager2Adapter

            // The mediator labels tab i with tabTitles[i], so the titles and fragments must stay
            // in the same order.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            viewPager.registerOnPageChangeCallback(PageChangeListener(this, this@DispatchOrderActivity))

            // Clearing the text runs afterTextChanged, which hides this icon and posts the empty
            // keyword, so a clear also resets the current page's search.
            imageView.setOnClickListener { cancel ->
                tvQuery.setText("")
            }

            tvQuery.addTextChangedListener(QueryTextWatcher(this, this@DispatchOrderActivity))
        }
    }

    /**
     * Because it is nested inside the activity, it can read the activity's private keywords.
     */
    class PageChangeListener(
        private val binding: ActivityDispatchOrderBinding,
        private val activity: DispatchOrderActivity
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when(position){
                0 -> binding.tvQuery.setText(activity.pendingKeyword)
                1 -> binding.tvQuery.setText(activity.dispatchedKeyword)
            }
        }
    }

    class QueryTextWatcher(
        private val binding: ActivityDispatchOrderBinding,
        private val activity: DispatchOrderActivity
    ) : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

            // INVISIBLE rather than GONE keeps the icon's space so the field does not shift. A
            // null s does not count as empty, so the icon stays visible.
            binding.imageView.visibility = if(s?.isEmpty() == true){
                View.INVISIBLE
            }else{
                View.VISIBLE
            }


            // Keep the query of the current page and send it to that page
            when(binding.viewPager.currentItem){
                // Page 0 posts code 10018 and page 1 posts code 10019; any other index stores and
                // posts nothing.
                0 -> {
                    activity.pendingKeyword = s.toString()
                    EventBus.getDefault().post(EventMessage(10018, s.toString()))
                }
                1 -> {
                    activity.dispatchedKeyword = s.toString()
                    EventBus.getDefault().post(EventMessage(10019, s.toString()))
                }
            }
        }
    }
}
