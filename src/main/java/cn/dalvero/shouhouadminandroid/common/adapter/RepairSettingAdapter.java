/*
 * Shows each RepairSettingBean as a single text row, writing its getSysVaule value into
 * tv_set_content. The plain and payload convert paths both cast the item and write that one field.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairSettingBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RepairSettingAdapter extends BaseQuickAdapter {
    public RepairSettingAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable Object item) {
        bindSetting(holder, (RepairSettingBean) item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable Object item, @NonNull List payloads) {
        // Payload updates come through here but repaint the same text as a full bind, because the
        // payloads are never inspected.
        bindSettingWithPayloads(holder, (RepairSettingBean) item, payloads);
    }

    protected void bindSetting(BaseViewHolder helper, RepairSettingBean item) {
        helper.setText(R.id.tv_set_content, item.getSysVaule());
    }

    public void bindSettingWithPayloads(BaseViewHolder helper, RepairSettingBean item, List payloads) {
        helper.setText(R.id.tv_set_content, item.getSysVaule());
    }
}
