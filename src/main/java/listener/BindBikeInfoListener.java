/*
 * Reports a bike binding outcome; check success before reading info.
 */
package listener;

import cn.dalvero.shouhouadminandroid.common.bean.BindBikeInfoBean;

/**
 * 绑定车辆结果回调,失败时 info 为 null
 */
public interface BindBikeInfoListener {
    void onBindResult(boolean success, BindBikeInfoBean info);
}
