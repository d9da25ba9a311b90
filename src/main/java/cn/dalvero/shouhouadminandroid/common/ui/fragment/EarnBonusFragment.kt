/*
 * Lists commission earnings that WorkbenchRepository.loadCategories returns, with pull-to-refresh.
 * Tapping a row opens WebViewActivity on a URL built from that row's id and the user's token.
 * initViews attaches the adapter and its click handler, routes refresh to loadData and refreshes
 * once. loadData rebuilds earnBonusList in place, and onItemClick looks up rows by their position
 * in that same list.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ToolbarBlackBaseBinding
import constants.UrlConstants
import app.repository.WorkbenchRepository
import app.ui.binding.BindingFragment
import user.UserInfo
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.EarnBonusAdapter
import cn.dalvero.shouhouadminandroid.common.bean.AllEarnBonusData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils

/*  收益提成列表页面 */
class EarnBonusFragment : BindingFragment<ToolbarBlackBaseBinding>() {

    /**
     * Created in initViews over earnBonusList; the refresh callbacks and the click handler both
     * act on it.
     */
    private lateinit var allEarnBonusAdapter: EarnBonusAdapter

    // 收益提成列表
    private var earnBonusList = ArrayList<AllEarnBonusData>()

    override fun getLayoutId(): Int = R.layout.toolbar_black_base

    override fun initViews(savedInstanceState: Bundle?, rootView: View?) {

        //适配器
        allEarnBonusAdapter = EarnBonusAdapter(R.layout.recycle_item_earn_bonus, earnBonusList)
        //绑定Item事件
        allEarnBonusAdapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        // The click handler is set on the adapter before the adapter is attached, so every row
        // shown can already be tapped.
        binding?.toolbarBlack?.recyclerView?.adapter = allEarnBonusAdapter
        //监听下拉刷新事件
        binding?.toolbarBlack?.refreshLayout?.setOnRefreshListener { loadData() }
        //触发自动刷新
        binding?.toolbarBlack?.refreshLayout?.autoRefresh()
    }

    private fun loadData() {
        //刷新触发
        WorkbenchRepository.instance.loadCategories(object : BaseObserver<List<AllEarnBonusData>>() {
            override fun onSuccess(response: HttpResponse<List<AllEarnBonusData>>?) {
                // The removal count comes from the size before clear. With 3 old rows and 0 new
                // ones this reports removed(0, 3) and inserted(0, 0).
                allEarnBonusAdapter.notifyItemRangeRemoved(0, earnBonusList.size)
                earnBonusList.clear()
                // A null response or null data leaves the list empty.
                earnBonusList.addAll(response?.data.orEmpty())
                allEarnBonusAdapter.notifyItemRangeInserted(0, earnBonusList.size)
            }

            // Called after either outcome, so the refresh indicator always stops.
            override fun onFinish() {
                //完成刷新 不管成功失败
                binding?.toolbarBlack?.refreshLayout?.finishRefresh()
            }
        })
    }

    companion object {
        fun newInstance(): EarnBonusFragment {
            return EarnBonusFragment()
        }
    }

    /**
     * The position comes from the adapter's click callback and indexes earnBonusList directly, so
     * it has to be inside the list's current range.
     */
    private fun onItemClick(position: Int) {
        val intent = Intent(context, WebViewActivity::class.java)
        // URL_EARN_BONUS is filled in order with the row's id and then the token. Tapping position
        // 0 uses earnBonusList[0].id.
        intent.putExtra("url", String.format(UrlConstants.URL_EARN_BONUS, earnBonusList[position].id, UserInfo.getToken()))
        ActivityUtils.startActivity(intent)
    }
}
