/*
 * Car assistance setting: the base popup posts 2011 on sure and 2012 on back, and store writes the
 * seek bar value into cartAssistanceValue.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.BleControllerInfoData

/**
 *推车助力设置页面
 */
class PcdsCarAssistancePop(context: Context) : PcdsSingleValuePop(context, 2011, 2012) {

    override fun store(info: BleControllerInfoData, value: Int) {
        info.cartAssistanceValue = value
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pcds_car_assistance
    }

    /**
     * Call before showing; onShow hands this to the seek bar, which otherwise gets -1.
     */
    fun setCarAssistance(value: Int) {
        this.value = value
    }
}
