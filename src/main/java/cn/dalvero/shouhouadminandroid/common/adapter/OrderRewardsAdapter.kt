/*
 * Feeds an expandable list that has one group per year and month, each holding reward and
 * deduction records. Group rows show the year, the month and the net money for that group, summed
 * from the group's child records. Child rows show one record, with a sign that depends on its
 * type. Both kinds of row reuse a recycled view together with a holder stored in the view's tag,
 * and the two adapter-level holder fields are reassigned on every bind.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.appcompat.widget.AppCompatTextView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.OrderRewardsChildData
import cn.dalvero.shouhouadminandroid.common.bean.OrderRewardsParentData

/**
 * childData is indexed in parallel with parentData: childData[i] holds the records shown under
 * group i, so both lists must stay the same length.
 */
class OrderRewardsAdapter(
    private var parentData: ArrayList<OrderRewardsParentData>,
    private var childData: ArrayList<ArrayList<OrderRewardsChildData>>
) : BaseExpandableListAdapter() {

    override fun getGroup(groupPosition: Int): Any {
        return parentData[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childData[groupPosition][childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Ids are simply positions, so they depend on the list order, not on the record contents.
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view: View
        // A fresh row inflates the layout and stores a new holder in its tag; a recycled row takes
        // back the holder it was given when it was first inflated.
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.include_order_rewards_parent_item, parent, false)
            parentHolder = ParentHolder(view)
            view.tag = parentHolder
        } else {
            view = convertView
            parentHolder = view.tag as ParentHolder
        }
        parentHolder.yearView?.text = parentData[groupPosition].year + "年"
        parentHolder.monthView?.text = parentData[groupPosition].month + "月"

        // Records typed 奖励 add their money and all other records subtract it. For example, a
        // reward of 10 and a deduction of 3 give 7.0, shown as "￥+7.0元".
        var s_result = 0.0
        for (i in childData[groupPosition]) {
            if (i.type == "奖励") {
                s_result += i.money
            } else {
                s_result -= i.money
            }
        }
        // The plus sign is added only for a positive total. A negative total keeps the minus from
        // its own text, e.g. "￥-3.0元", and zero shows "￥0.0元".
        parentHolder.moneyView?.text = if (s_result > 0) "￥+${s_result}元" else "￥${s_result}元"
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.include_order_rewards_child_item, parent, false)
            childHolder = ChildHolder(view)
            view.tag = childHolder
        } else {
            view = convertView
            childHolder = view.tag as ChildHolder
        }
        val item = childData[groupPosition][childPosition]
        childHolder.codeView?.text = item.code
        // Child amounts are shown unsigned with an explicit sign chosen by type, so the stored
        // money is expected to be non-negative for both types.
        if (item.type == "奖励") {
            childHolder.moneyView?.text = "￥+${item.money}元"
        } else {
            childHolder.moneyView?.text = "￥-${item.money}元"
        }
        childHolder.operateTimeView?.text = item.operatetime
        childHolder.reasonView?.text = item.reason
        childHolder.orderLinkView?.text = "关联工单" + item.ordercode
        return view
    }

    override fun getGroupCount(): Int {
        return parentData.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childData[groupPosition].size
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Holds the holder of whichever group row was bound most recently; getGroupView reassigns it
     * before every use.
     */
    private lateinit var parentHolder: ParentHolder
    inner class ParentHolder {
        val yearView: AppCompatTextView?
        val monthView: AppCompatTextView?
        val moneyView: AppCompatTextView?

        constructor(view: View) {
            // findViewById returns null if the layout lacks an id, which is why each field is
            // nullable and read with ?. later.
            monthView = view.findViewById(R.id.month_view)
            yearView = view.findViewById(R.id.year_view)
            moneyView = view.findViewById(R.id.money_view)
        }
    }

    /**
     * Like parentHolder, this is reassigned by getChildView on every bind, from either a new
     * holder or the recycled view's tag.
     */
    private lateinit var childHolder: ChildHolder

    inner class ChildHolder {
        val codeView: AppCompatTextView?
        val operateTimeView: AppCompatTextView?
        val moneyView: AppCompatTextView?
        val reasonView: AppCompatTextView?
        val orderLinkView: AppCompatTextView?

        constructor(view: View) {
            codeView = view.findViewById(R.id.order_code_view)
            moneyView = view.findViewById(R.id.money_view)
            operateTimeView = view.findViewById(R.id.operate_datetime_view)
            reasonView = view.findViewById(R.id.name_view)
            orderLinkView = view.findViewById(R.id.custom_text_view)
        }
    }
}
