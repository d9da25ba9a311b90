/*
 * Shows a paged list of notices in a card. Pull-to-refresh reloads page 1, and the adapter's
 * load-more footer fetches further pages through the same WorkbenchRepository call. notices is the
 * adapter's backing list, so each change to it is followed by a matching notify call, and
 * pageIndex tracks the last page appended. Opening a notice marks it read on the server if it is
 * unread and shows its HTML in WebViewActivity. An event bus message can mark every loaded notice
 * read locally.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.NoticeAdapter
import cn.dalvero.shouhouadminandroid.common.bean.NoticeData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewActivity
import cn.dalvero.shouhouadminandroid.utils.pop.NoticeDetailPop
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import app.binding.CardContentBinding
import app.event.EventMessage
import com.lxj.xpopup.XPopup
import app.repository.PageRepository
import app.repository.WorkbenchRepository
import app.util.RequestBodyFactory
import config.HtmlContentHolder

class MessageFragment : BindingFragment<CardContentBinding>() {

    private lateinit var detailPop: NoticeDetailPop
    /**
     * NoticeAdapter is built over this exact instance, so it is mutated in place and never
     * reassigned.
     */
    private val notices = mutableListOf<NoticeData>()
    private lateinit var noticeAdapter: NoticeAdapter
    /**
     * Number of the last page loaded; refreshNotices sets it back to 1, and loadNextPage raises it
     * before each request.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.card_content

    override fun initViews(savedInstanceState: Bundle?, view: View?) {
        this.registerEventBus()
        this.initDetailPop()
        noticeAdapter = NoticeAdapter(R.layout.item_on_line_store, notices)
        // Only taps on the btnCheckDetail child are handled; p indexes notices, which matches the
        // adapter positions.
        noticeAdapter.setOnItemChildClickListener { _, v, p ->
            if (v.id == R.id.btnCheckDetail) {
                // A read request is sent only for an unread notice, so reopening a read one sends
                // nothing; the page opens at once either way, without waiting for the result.
                if (!notices[p].readStatus)
                    markAsRead(notices[p].infoId.toString(), p)
                // The HTML is passed through the static HtmlContentHolder rather than the Intent,
                // so it must be set before the activity starts.
                HtmlContentHolder.content = notices[p].htmlword
                val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
                    putExtra("title", "公告详情")
                }
                ActivityUtils.startActivity(intent)
            }
        }
        binding?.let { b ->
            noticeAdapter.loadMoreModule.run {
                // Loading the next page is left to the load-more footer instead of starting on
                // scroll, and it is allowed even when the first page does not fill the screen.
                isAutoLoadMore = false
                setOnLoadMoreListener { loadNextPage() }
                isEnableLoadMoreIfNotFullPage = true
            }
            b.contentHolder.recyclerView.adapter = noticeAdapter
            b.contentHolder.refreshLayout.setOnRefreshListener { refreshNotices() }
            // Starts a refresh at once, which calls refreshNotices, so the first page loads when
            // the views are built.
            b.contentHolder.refreshLayout.autoRefresh()
        }
    }

    /**
     * Builds the notice detail popup, which closes on a back press or a touch outside it.
     */
    private fun initDetailPop() {
        detailPop = XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(NoticeDetailPop(requireContext())) as NoticeDetailPop
    }

    /**
     * 载入下一页
     */
    private fun loadNextPage() {
        // Raised before the request so it names the page being fetched: with pages 1 and 2 shown,
        // the request asks for 3, and a failure drops it back to 2.
        pageIndex++
        WorkbenchRepository.instance.fetchWorkbenchStats(pageIndex, object : BaseObserver<List<NoticeData>>() {
            override fun onFinish() {
                binding?.contentHolder?.refreshLayout?.finishRefresh()
                // A request that ended without a result leaves the page unloaded, so it can be
                // requested again.
                if (noticeAdapter.loadMoreModule.isLoading) {
                    pageIndex--
                    noticeAdapter.loadMoreModule.loadMoreFail()
                }
            }

            override fun onSuccess(response: HttpResponse<List<NoticeData>>?) {
                val data = response?.data
                // An empty page ends load-more without touching the list.
                if (data != null && data.isEmpty()) {
                    noticeAdapter.loadMoreModule.loadMoreEnd()
                    return
                }
                notices.addAll(data!!)
                // New rows start at the old size: 20 loaded plus 10 new gives a size of 30, so
                // rows 20 to 29 are inserted.
                noticeAdapter.notifyItemRangeInserted(notices.size - data.size, data.size)
                // total is the response's count of all notices; with a total of 25, loading ends
                // once 25 are held, and otherwise the footer is re-enabled for another page.
                if (notices.size >= response!!.total)
                    noticeAdapter.loadMoreModule.loadMoreEnd()
                else
                    noticeAdapter.loadMoreModule.loadMoreComplete()
            }
        })
    }

    /**
     * 标记为已读
     */
    private fun markAsRead(id: String, position: Int) {
        val param = mapOf("id" to id)
        val body = RequestBodyFactory.create(GsonUtils.toJson(param))
        PageRepository.getInstance().queryRecords(body, object : BaseObserver<String>() {
            override fun onSuccess(response: HttpResponse<String>?) {
                notices[position].readStatus = true
                noticeAdapter.notifyItemChanged(position)
            }
        })
    }

    /**
     * 刷新消息
     */
    private fun refreshNotices() {
        // Always asks for page 1 and replaces the whole list with it.
        WorkbenchRepository.instance.fetchWorkbenchStats(1, object : BaseObserver<List<NoticeData>>() {
            override fun onFinish() {
                binding?.contentHolder?.refreshLayout?.finishRefresh()
            }

            override fun onSuccess(response: HttpResponse<List<NoticeData>>?) {
                // pageIndex is reset only on success, so a failed refresh keeps the current rows
                // and paging position.
                pageIndex = 1
                // Removal is notified with the old size before clearing, then insertion with the
                // new size, so adapter positions stay consistent at each step.
                noticeAdapter.notifyItemRangeRemoved(0, notices.size)
                notices.clear()
                val data = response?.data
                notices.addAll(data!!)
                noticeAdapter.notifyItemRangeInserted(0, notices.size)
                if (notices.size >= response!!.total)
                    noticeAdapter.loadMoreModule.loadMoreEnd()
                else
                    noticeAdapter.loadMoreModule.loadMoreComplete()
            }
        })
    }

    override fun onMessageEvent(msg: EventMessage?) {
        when (msg?.code) {
            10017 -> {
                // On event code 10017, every loaded notice is marked read locally, with no
                // request, and all rows are rebound.
                notices.forEach { it.readStatus = true }
                noticeAdapter.notifyItemRangeChanged(0, notices.size)
            }
        }
    }

    companion object {

        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }

}
