/*
 * Lists bonus entries in a pull-to-refresh RecyclerView, and tapping one opens WebViewActivity
 * with a URL built from that entry's id and the user token. bonusList is shared by the fragment
 * and the adapter, and each successful load replaces its contents. The first load comes from
 * autoRefresh, and onFinish closes the refresh indicator.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.EarnBonusAdapter
import cn.dalvero.shouhouadminandroid.common.bean.AllEarnBonusData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import constants.UrlConstants
import app.binding.ContentAreaBinding
import user.UserInfo
import app.repository.WorkbenchRepository

/**
 * 奖金列表Fragment
 */
class ParticipatedBonusFragment : BindingFragment<ContentAreaBinding>() {

    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private val bonusList = ArrayList<AllEarnBonusData>()
    private lateinit var allEarnBonusAdapter: EarnBonusAdapter


    override fun getLayoutId(): Int {
        return R.layout.content_area
    }

    override fun initViews(savedInstanceState: Bundle?, view: View?) {
        allEarnBonusAdapter = EarnBonusAdapter(R.layout.recycle_item_earn_bonus, bonusList)
        allEarnBonusAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, WebViewActivity::class.java)
            // The position indexes bonusList directly, which matches the rows because the adapter
            // shows this list.
            val url: String = String.format(UrlConstants.URL_EARN_BONUS, bonusList[position].id, UserInfo.getToken())
            intent.putExtra("url", url)
            ActivityUtils.startActivity(intent)
        }
        binding?.content?.recyclerView?.adapter = allEarnBonusAdapter
        binding?.content?.refreshLayout?.setOnRefreshListener { loadData() }
        // loadData is not called here; the first load relies on autoRefresh going through the
        // listener set above.
        binding?.content?.refreshLayout?.autoRefresh()
    }

    private fun loadData() {
        WorkbenchRepository.instance.loadBanners(object : BaseObserver<List<AllEarnBonusData>>() {
            override fun onSuccess(data: HttpResponse<List<AllEarnBonusData>>?) {
                bonusList.clear()
                // The clear is announced before the new rows are added. For example, with 5 old
                // rows and 3 new ones, the adapter first sees 0 rows, then sees positions 0 to 2
                // inserted.
                allEarnBonusAdapter.notifyDataSetChanged()

                // A null response or null data adds nothing, so the list stays empty.
                bonusList.addAll(data?.data.orEmpty())
                allEarnBonusAdapter.notifyItemRangeInserted(0, bonusList.size)
            }

            override fun onFinish() {
                // The indicator is closed here instead of in onSuccess, so closing it does not
                // depend on the success path.
                binding?.content?.refreshLayout?.finishRefresh()
            }
        })
    }

    companion object Factory{
        fun create():ParticipatedBonusFragment = ParticipatedBonusFragment()
    }

}
