/*
 * Lists repair sub-items with a price line. A full bind shows 0.0 for in-warranty items or items
 * without a price record, and the part price for out-of-warranty items. The payload bind ignores
 * the warranty flag and shows part price plus man-hour fee whenever a price record exists.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemThreeLevelBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RepairPriceAdapter extends BaseQuickAdapter {
    public RepairPriceAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (RepairItemThreeLevelBean) item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, List payloads) {
        fillItemWithPayloads(helper, (RepairItemThreeLevelBean) item, payloads);
    }

    protected void fillItem(BaseViewHolder helper, RepairItemThreeLevelBean bean) {
        helper.setText(R.id.tv_repair_item, bean.getSubItem());

        //获取保内、保外标签，金额
        if (bean.getRepairPrice() != null) {
            if (!bean.isOutGuaranteed()) {        //0.0
                // Formatting 0.0 with %s yields 0.0元, the same text shown when no price record
                // exists.
                helper.setText(R.id.tv_repair_money, String.format("%s元",0.0));
            } else {
                helper.setText(R.id.tv_repair_money, String.format("%s元",bean.getRepairPrice().getPartPrice()));
            }

        } else {
            helper.setText(R.id.tv_repair_money, String.format("%s元",0.0));
        }


    }

    public void fillItemWithPayloads(BaseViewHolder helper, RepairItemThreeLevelBean bean, List payloads) {
        helper.setText(R.id.tv_repair_item, bean.getSubItem());

        // 配件费加工时费
        if (bean.getRepairPrice() != null) {

            // For numeric fees the two values are added before formatting, so a part price of 20.0
            // and a man-hour fee of 15.0 give 35.0元.
            helper.setText(R.id.tv_repair_money, String.format("%s元",bean.getRepairPrice().getPartPrice() +bean.getRepairPrice().getManHourFee()));
        } else {
            helper.setText(R.id.tv_repair_money, String.format("%s元",0.0));
        }

    }
}
