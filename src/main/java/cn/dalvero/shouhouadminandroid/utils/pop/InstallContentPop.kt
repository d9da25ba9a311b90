/*
 * Centered popup listing an order's install items in a RecyclerView bound to installContentData.
 * The adapter is built once in onCreate over that same list object, and the val cannot be
 * reassigned, so callers change the list's contents. onShow redraws the whole list each time the
 * popup appears, which picks up edits made while it was hidden.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.ShopDetailAdapter2
import cn.dalvero.shouhouadminandroid.common.bean.ShopDetailListData
import com.lxj.xpopup.core.CenterPopupView

/**
 * 安装内容:列出工单的商品名称、图片和数量;返回键和点外部不能关闭时由确定按钮关闭
 */
@SuppressLint("ViewConstructor")
class InstallContentPop(context: Context) : CenterPopupView(context) {

    /**
     * 调用方先清空再填入,显示时刷新列表
     */
    val installContentData: MutableList<ShopDetailListData> = ArrayList()
    private lateinit var installContentAdapter: ShopDetailAdapter2

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        installContentAdapter = ShopDetailAdapter2(R.layout.recycler_item_install_content, installContentData)
        recyclerView.adapter = installContentAdapter
        findViewById<AppCompatButton>(R.id.btn_sure).setOnClickListener { dismiss() }
    }

    override fun onShow() {
        super.onShow()
        // A full refresh, because the list may be cleared and refilled between shows with no
        // item-level notifications.
        installContentAdapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int = R.layout.pop_install_content
}
