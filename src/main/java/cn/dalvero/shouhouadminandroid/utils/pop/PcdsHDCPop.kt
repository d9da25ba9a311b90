/*
 * Hill descent setting: the base popup posts 2009 on sure and 2010 on back, and store writes the
 * seek bar value into hdcValue.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.BleControllerInfoData

/**
 *陡坡缓降设置页面
 */
class PcdsHDCPop(context: Context) : PcdsSingleValuePop(context, 2009, 2010) {

    override fun store(info: BleControllerInfoData, value: Int) {
        info.hdcValue = value
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pcds_hdc
    }

    /**
     * Call before showing; onShow hands this to the seek bar, otherwise -1.
     */
    fun setHdc(value: Int) {
        this.value = value
    }
}
