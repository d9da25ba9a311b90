/*
 * Keeps the parent's wheels, bounds and today check, changing only the layout, which must carry
 * the same view ids.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import cn.dalvero.shouhouadminandroid.R

/**
 * 收支统计按日选择日期,回传 "yyyy-MM-dd"
 */
class IncomeExpendByDayPop(context: Context) : OrderStatisticsSelectDatePop(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_income_expend_by_day
    }
}
