/*
 * Supplies banner pages, each showing one unread message's notification text, using a single
 * layout for every view type.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.UnReadMessageData;

import com.zhpan.bannerview.BaseViewHolder;

import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * 未读消息适配
 */
public final class UnReadMessageBannerAdapter extends BaseBannerAdapter {

    @Override
    public void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        bindMessage(holder, (UnReadMessageData) data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_view_flipper_un_msg;
    }

    protected void bindMessage(BaseViewHolder holder, UnReadMessageData data, int position, int pageSize) {
        // A null holder is skipped and a null message binds null text; position and page size are
        // not used.
        if (holder != null) {
            holder.setText(R.id.tv_un_msg, data != null ? data.getNotifyContent() : null);
        }
    }
}
