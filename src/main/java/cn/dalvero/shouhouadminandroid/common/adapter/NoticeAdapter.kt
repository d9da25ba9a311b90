/*
 * Binds NoticeData rows for a paged notice list and registers btnCheckDetail for child clicks.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.NoticeData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NoticeAdapter(layoutResId: Int, data: MutableList<NoticeData>?) :
    BaseQuickAdapter<NoticeData, BaseViewHolder>(layoutResId, data), LoadMoreModule {


    init {
        // Registers btnCheckDetail, which MessageFragment's child-click listener opens.
        addChildClickViewIds(R.id.btnCheckDetail)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeData) {
        bindNotice(holder, item)
    }

    protected fun bindNotice(holder: BaseViewHolder, item: NoticeData) {
        // Keeps the part of effecttime before its first space, so "A B" shows "A"; a value with no
        // space is shown whole.
        holder.setText(R.id.time, item.effecttime.split(" ")[0])
        holder.setText(R.id.msgTitle, item.msgtitle)
        holder.setText(R.id.effectTime, item.effecttime)
        holder.setText(R.id.effectTime, item.effecttime)

        // setVisible keeps the dot's space in the layout and shows the dot only while readStatus
        // is false.
        holder.setVisible(R.id.unreadDot, !item.readStatus)
    }
}
