/*
 * Child lock setting: the base popup posts 2013 on sure and 2014 on back, and store writes the
 * seek bar value into childLockValue.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.BleControllerInfoData

/**
 *童锁设置页面
 */
class PcdsChildLockPop(context: Context) : PcdsSingleValuePop(context, 2013, 2014) {

    override fun store(info: BleControllerInfoData, value: Int) {
        info.childLockValue = value
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pcds_child_lock
    }

    /**
     * Call before showing; onShow hands this to the seek bar, which otherwise gets -1.
     */
    fun setChildLock(value: Int) {
        this.value = value
    }
}
