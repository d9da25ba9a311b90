/*
 * Fills one staff statistics card from a PersonnelData item. Each figure (role and service type,
 * satisfaction, order counts by channel, points, parts income and timing) is formatted with a
 * Chinese label into its own text view.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.PersonnelData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PersonnelAdapter(
    resId: Int,
    data: MutableList<PersonnelData>?
) : BaseQuickAdapter<PersonnelData, BaseViewHolder>(resId, data) {

    override fun convert(holder: BaseViewHolder, item: PersonnelData) {
        bindData(holder, item)
    }

    /**
     * Satisfaction -1 is shown as a dash instead of a percentage, and any other value gets a
     * percent sign, e.g. 87 gives 满意度: 87%.
     */
    protected fun bindData(holder: BaseViewHolder, item: PersonnelData) {
        holder.setText(R.id.tv_name, item.name)
        //岗位/类型
        holder.setText(
            R.id.tv_type,
            if (item.servicetype.isNullOrEmpty()) {
                // With no service type only the role name is shown; otherwise both are joined by a
                // slash, e.g. role A and type B give A/B.
                item.rolename
            } else {
                "${item.rolename}/${item.servicetype}"
            }
        )
        //满意度：
        holder.setText(R.id.tv_satisfaction,
            if (item.satisfaction == -1) {
                "满意度: -"
            } else {
                "满意度: ${item.satisfaction}%"
            }
            )
        holder.setText(R.id.tv_service_count3, "累计服务${item.orderallcount}单")
        //日均服务60单
        holder.setText(R.id.tv_service_count2, "日均服务${item.orderbydaycount}单")
        //积分
        holder.setText(R.id.tv_score, "积分：${item.point}")
        //配件收入
        holder.setText(R.id.tv_parts_revenue, "配件收入${item.partprice}元")
        //已服务单数
        holder.setText(R.id.tv_single_receipt_rate, "已服务${item.ordercount}单")
        //已评、未评单数
        holder.setText(R.id.tv_evaluated, "已评${item.commentedcount}单")
        // The unreviewed count is total orders minus reviewed orders, e.g. 20 and 15 give 未评5单.
        holder.setText(R.id.tv_not_evaluated, "未评${item.orderallcount - item.commentedcount}单")
        //到店3单，道路救援8单，预约上门5单
        holder.setText(R.id.tv_laser, "到店${item.ddwxcount}单")
        holder.setText(R.id.tv_road, "道路救援${item.dljycount}单")
        holder.setText(R.id.tv_door, "预约上门${item.yysmcount}单")

        holder.setText(R.id.tv_complete_time, "完成时效${item.repairtime}分钟")
        // Only the exact role name 客服 shows dispatch time; every other role, including a null one,
        // shows order-taking time in the same view.
        if (item.rolename == "客服") {
            holder.setText(R.id.tv_single_receipt_time, "调度时效${item.dispatchtime}分钟")
        } else {
            holder.setText(R.id.tv_single_receipt_time, "接单时效${item.taketime}分钟")
        }
    }

}
