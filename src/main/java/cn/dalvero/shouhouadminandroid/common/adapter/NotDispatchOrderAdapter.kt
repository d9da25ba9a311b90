/*
 * Binds NotDispatchOrderData rows for a paged list (LoadMoreModule), and each row shows either the
 * item1 or the item2 block of its layout. bindNotDispatchOrder picks the block by comparing
 * orderType with the literal "到店安装", then fills that block's fields. The title, outMinute and
 * status views are filled for every row. Taps on the phone, address, copy and status-button views
 * reach the owner through BaseQuickAdapter's child-click listener, once the init block has
 * registered their ids.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import androidx.appcompat.widget.AppCompatImageView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.NotDispatchOrderData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NotDispatchOrderAdapter(layoutResId: Int, data: MutableList<NotDispatchOrderData>?) :
    BaseQuickAdapter<NotDispatchOrderData, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NotDispatchOrderData) {
        bindNotDispatchOrder(holder, item)
    }

    init {
        // Only ids listed here trigger the child-click callback; a new tappable view in the layout
        // must be added to this list.
        addChildClickViewIds(
            R.id.cellPhone, R.id.copyHouseNumberBtn,
            R.id.repairerPhone, R.id.cellPhoneCallBtn,
            R.id.orderStatus1Btn, R.id.orderStatus2Btn,
            R.id.orderStatus3Btn,
            R.id.address,
            R.id.cellPhone2, R.id.address2, R.id.ll3, R.id.repairerPhone2
        )
    }

    protected fun bindNotDispatchOrder(holder: BaseViewHolder, item: NotDispatchOrderData) {

        holder.setText(R.id.title, item.orderType)
        holder.setText(R.id.outMinute, "(超时" + item.outminute + "分)")
        holder.setText(R.id.status, item.orderStatus)
        // For this order type item2 is hidden and item1 shown, then the views whose ids end in 2
        // are filled, each with its label prepended in code.
        if (item.orderType == "到店安装") {
            holder.setGone(R.id.item2, true)
            holder.setGone(R.id.item1, false)
            holder.setText(R.id.orderCode2, "服务单号：" + item.orderCode)

            holder.setText(R.id.time2, "工单时间：" + item.createTime)
            holder.setText(R.id.takeOrderTime2, "接单时间：" + item.takeOrderTime)
            holder.setText(R.id.userName2, "客户：" + item.userName)
            holder.setText(R.id.cellPhone2, item.cellPhone + "  拨打")
            holder.setText(R.id.address2, "客户地址：" + item.address)

            /**
             * 表示服务单详情
             */
            if (item.shopDetailList.isNotEmpty()) {
                // Only the first shop detail entry is shown, with its part name, picture and
                // quantity.
                holder.setText(
                    R.id.virtualName2,
                    "安装内容：商品名称" + item.shopDetailList[0].partName
                )

                val iconView = holder.getView<AppCompatImageView>(R.id.iconIV)
                Glide.with(iconView).load(item.shopDetailList[0].picUrl)
                    .into(iconView)
                holder.setText(R.id.qty2, "数量：" + item.shopDetailList[0].qty + "件")
            } else {
                // An empty list still clears the text and starts a Glide load into iconView, so a
                // recycled row does not keep the previous order's content.
                holder.setText(
                    R.id.virtualName2,
                    ""
                )

                val iconView = holder.getView<AppCompatImageView>(R.id.iconIV)
                Glide.with(iconView).load("")
                    .into(iconView)
                holder.setText(R.id.qty2, "")
            }

            holder.setText(R.id.repairerName2, "维修师傅: " + item.repairerName)
            holder.setText(R.id.repairerPhone2, item.repairerPhone + "  联系师傅")

        } else {
            // Any other order type shows item2 and hides item1.
            holder.setGone(R.id.item2, false)
            holder.setGone(R.id.item1, true)
            // The item2 fields get raw values; their labels stand beside them in the layout.
            holder.setText(R.id.orderCode, item.orderCode)
            holder.setText(R.id.createTime, item.createTime)
            holder.setText(R.id.userName, item.userName)
            holder.setText(R.id.cellPhone, item.cellPhone)
            holder.setText(R.id.address, item.address)
            holder.setText(R.id.jobType, item.jobType)

            holder.setText(R.id.repairerName, item.repairerName)
            holder.setText(R.id.repairerPhone, item.repairerPhone)
        }

    }
}
