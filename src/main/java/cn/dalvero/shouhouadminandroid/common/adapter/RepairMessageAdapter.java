/*
 * Fills each message-center row from a RepairMessageCenterBean: creation time, notify type as the
 * title, notify content, and a red dot for unread messages. Both convert overloads cast the item
 * and pass it to a bind method. The two bind methods write the same four views.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairMessageCenterBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Binds message-center rows. Only the row (ll_repairmessagecenteritem) is registered as a clickable child.
 */
public class RepairMessageAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public RepairMessageAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // Registers the row that InfoVM's child-click listener opens.
        addChildClickViewIds(R.id.ll_repairmessagecenteritem);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable Object item) {
        bindMessage(holder, (RepairMessageCenterBean) item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable Object item, @NonNull List payloads) {
        // The library calls this when an update carries payloads. The payload list is not read, so
        // the row is repainted in full, just as on the plain path.
        bindMessageWithPayloads(holder, (RepairMessageCenterBean) item, payloads);
    }

    protected void bindMessage(BaseViewHolder helper, RepairMessageCenterBean item) {
        helper.setText(R.id.tv_msg_time, item.getCreateTime());
        helper.setText(R.id.tv_msg_title, item.getNotifyType());
        helper.setText(R.id.tv_msg_content, item.getNotifyContent());
        // Unread rows show the dot. A read row gets the dot made invisible rather than gone, so
        // its space stays in the layout.
        helper.setVisible(R.id.iv_msg_red_dot, !item.isReadStatus());
    }

    public void bindMessageWithPayloads(BaseViewHolder helper, RepairMessageCenterBean item, List payloads) {
        helper.setText(R.id.tv_msg_time, item.getCreateTime());
        helper.setText(R.id.tv_msg_title, item.getNotifyType());
        helper.setText(R.id.tv_msg_content, item.getNotifyContent());
        helper.setVisible(R.id.iv_msg_red_dot, !item.isReadStatus());
    }

}
