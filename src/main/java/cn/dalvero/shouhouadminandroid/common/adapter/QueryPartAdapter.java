/*
 * Binds each QueryPartBean to the row layout passed to the constructor, filling the name, code and
 * spec text views.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import androidx.annotation.NonNull;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.QueryPartBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 配件查询结果列表;选中项显示主题色背景,未选中为灰色
 */
public class QueryPartAdapter extends BaseQuickAdapter<QueryPartBean, BaseViewHolder> {

    public QueryPartAdapter(int layoutResId, List<QueryPartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QueryPartBean item) {
        helper.setText(R.id.tv_part_name, item.getPartName());
        helper.setText(R.id.tv_part_code, item.getPartCode());
        helper.setText(R.id.tv_part_desc, item.getPartSpec());
        // Both branches set a background on every bind, so a recycled row never keeps the previous
        // item's selection look. A change to isSelected shows only once the row is bound again,
        // for example after notifyItemChanged.
        helper.itemView.setBackgroundResource(item.isSelected() ? R.drawable.rectangle_shadow_theme : R.drawable.rectangle_shadow_gray);
    }
}
