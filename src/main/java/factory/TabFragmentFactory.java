/*
 * Turns a numeric tab type into a freshly created fragment. Callers building a tab layout pass
 * type codes and get a new page on every call, never a cached one.
 */
package factory;

import androidx.fragment.app.Fragment;

import cn.dalvero.shouhouadminandroid.common.ui.fragment.AfterSaleFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.CompleteOrderFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.DisposeOrderFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.OrderTabFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ReceiveOrderFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.ReceivedOrderFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.UserFragment;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchFragment;

/**
 * 按类型创建页签的 Fragment:
 * 1 待接单、2 已接单、3 处理中、4 已完成(工单页签);
 * 5 工单、6 我的、7 工作台、8 售后(首页底部导航)
 */
public class TabFragmentFactory {

    public static Fragment create(int type) {
        switch (type) {
            case 1:
                return ReceiveOrderFragment.newInstance();
            case 2:
                return ReceivedOrderFragment.newInstance();
            case 3:
                return DisposeOrderFragment.newInstance();
            case 4:
                return CompleteOrderFragment.newInstance();
            case 5:
                return OrderTabFragment.newInstance();
            case 6:
                return UserFragment.newInstance();
            case 7:
                // WorkbenchFragment's factory is reached through its Companion object, unlike the
                // other pages here.
                return WorkbenchFragment.Companion.newInstance();
            case 8:
                // AfterSaleFragment is built with its plain constructor instead of a newInstance
                // factory.
                return new AfterSaleFragment();
            default:
                // Any type outside 1 to 8 throws, so a wrong code fails when the tab is built
                // instead of leaving an empty slot.
                throw new IllegalArgumentException("unknown tab type " + type);
        }
    }
}
