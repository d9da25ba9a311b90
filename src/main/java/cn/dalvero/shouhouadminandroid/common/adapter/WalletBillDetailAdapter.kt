/*
 * Shows one group of wallet bills per MyWalletBillDetailData. Each row has a today marker, totals
 * for its two bill types and a nested WalletBillAdapter2 list of the group's entries.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import cn.dalvero.shouhouadminandroid.common.bean.MyWalletBillDetailData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.DateUtils

class WalletBillDetailAdapter(layoutResId: Int, data: MutableList<MyWalletBillDetailData>?) :
    BaseQuickAdapter<MyWalletBillDetailData, BaseViewHolder>(layoutResId, data) {


    /**
     * Prefix joined to each item.date before it is matched against today's formatted date; setYear
     * must be called before binding for the match to include it.
     */
    private var year = ""

    override fun convert(holder: BaseViewHolder, item: MyWalletBillDetailData) {
        bindBillDetail(holder, item)
    }

    protected fun bindBillDetail(holder: BaseViewHolder, item: MyWalletBillDetailData) {
        holder.setText(R.id.date, item.date)
        val cureDate = DateUtils.formatCurrentTime2Date("yyyy年MM月dd日")
        if (cureDate.contains(year + item.date)) {
            holder.setVisible(R.id.today, true)
        } else {
            holder.setVisible(R.id.today, false)
        }
        // count sums the money of "收入" entries and con sums "支出" entries, both as doubles, so
        // amounts 10 and 2.5 show as ¥12.5 and a single 10 shows as ¥10.0.
        var count = 0.0
        var con = 0.0
        for (cItem in item.data) {
            if (cItem.type == "收入") {
                count += cItem.money
            } else if (cItem.type == "支出") {
                con += cItem.money
            }
        }
        holder.setText(R.id.income, "总收入" + "¥" + count)
        holder.setText(R.id.consumption, "总支出" + "¥" + con)
        val rv = holder.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(BaseApplication.context)
        rv.adapter = WalletBillAdapter2(R.layout.item_wallet_bill2, item.data)
    }

    public fun setYear(year: String) {
        this.year = year
    }
}
