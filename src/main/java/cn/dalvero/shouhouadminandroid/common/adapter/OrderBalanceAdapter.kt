/*
 * Feeds an expandable list of balance records: each group is a year and month with a total, and
 * its children are settlement entries. Group index i in parentData pairs with childData[i], so the
 * two lists must keep the same length and order. Both view methods inflate a row on first use,
 * keep a holder in the view's tag, and then fill its text views from the data at the given
 * positions.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.appcompat.widget.AppCompatTextView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceChildData
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceParentData

/**
 * 账户明细adapter
 */
class OrderBalanceAdapter(private val parentData: ArrayList<OrderBalanceParentData>,
                          private val childData: ArrayList<ArrayList<OrderBalanceChildData>>) :
    BaseExpandableListAdapter() {

    /**
     * Each holds the holder of the row bound most recently, and every getGroupView or getChildView
     * call overwrites it before use.
     */
    private lateinit var parentHolder: ParentHolder
    private lateinit var childHolder: ChildHolder

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Indexes the outer list by group and then the inner list by child, so an out-of-range
        // position throws IndexOutOfBoundsException.
        return childData[groupPosition][childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are the positions themselves, so child 0 of every group gets id 0.
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        // A null convertView means no recycled row is available. Otherwise the view's tag is
        // expected to be the ChildHolder that this branch stored earlier, and the cast fails for
        // any other tag.
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_order_balance_child, parent, false)!!
            childHolder = ChildHolder(view)
            view.tag = childHolder
        } else {
            childHolder = view.tag as ChildHolder
        }
        childHolder.getCodeView()?.text = childData[groupPosition][childPosition].settlementcode
        // The amount is wrapped as ¥…元 by string concatenation, using whatever text form money
        // has.
        childHolder.getMoneyView()?.text = "¥" + childData[groupPosition][childPosition].money + "元"
        childHolder.getDateView()?.text = childData[groupPosition][childPosition].settlementdate
        childHolder.getCommentView()?.text = childData[groupPosition][childPosition].comment
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Returns the size of the inner list for that group, so childData must hold a list at
        // every group index or this throws.
        return childData[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return parentData[groupPosition]
    }

    override fun getGroupCount(): Int {
        return parentData.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_order_balance_parent, parent, false)!!
            parentHolder = ParentHolder(view)
            view.tag = parentHolder
        } else {
            parentHolder = view.tag as ParentHolder
        }
        // Year and month get the 年 and 月 suffixes, and the total uses the same ¥…元 format as the
        // child amounts.
        parentHolder.getYearView()?.text = parentData[groupPosition].year.toString() + "年"
        parentHolder.getMonthView()?.text = parentData[groupPosition].month.toString() + "月"
        parentHolder.getMoneyView()?.text = "¥" + parentData[groupPosition].money + "元"
        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Looks up the three header text views once per inflated row. Each may be null if the layout
     * lacks that id, which is why getGroupView uses safe calls.
     */
    inner class ParentHolder(view: View) {
        private val monthView: AppCompatTextView? = view.findViewById(R.id.item_order_balance_parent_month_tv)
        private val yearView: AppCompatTextView? = view.findViewById(R.id.item_order_balance_parent_year_tv)
        private val moneyView: AppCompatTextView? = view.findViewById(R.id.item_account_detail_month_money_tv)

        fun getMonthView(): AppCompatTextView? {
            return monthView
        }

        fun getMoneyView(): AppCompatTextView? {
            return moneyView
        }

        fun getYearView(): AppCompatTextView? {
            return yearView
        }
    }

    /**
     * Uses the same caching for child rows: four text views are looked up once, when the row is
     * inflated.
     */
    inner class ChildHolder(view: View){
        private val moneyView: AppCompatTextView? = view.findViewById(R.id.item_order_balance_child_money_tv)
        private val codeView: AppCompatTextView? = view.findViewById(R.id.item_account_detail_month_money_tv)
        private val dateView: AppCompatTextView? = view.findViewById(R.id.item_order_balance_child_date_tv)
        private val commentView: AppCompatTextView? = view.findViewById(R.id.item_order_balance_child_comment_tv)

        fun getMoneyView(): AppCompatTextView? {
            return moneyView
        }

        fun getCommentView(): AppCompatTextView? {
            return commentView
        }

        fun getCodeView(): AppCompatTextView? {
            return codeView
        }

        fun getDateView(): AppCompatTextView? {
            return dateView
        }
    }
}
