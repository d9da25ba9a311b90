/*
 * Renders each repair sub-item row of a repair form. A row shows the sub-item name, scan sections
 * chosen by the price record's scan flags, a warranty label, new-part and old-part code lines, and
 * a fee. The constructor registers many child views as click targets, so the hosting screen
 * handles scans, queries, count changes and removal through the child click listener. Both bind
 * paths run the same steps in the same order. Binding also writes into the bean: when both parts
 * exist, the old part takes the new part's count and name.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import android.text.TextUtils;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemThreeLevelBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 维修项目三级分类
 */
public class RepairItemThreeLevelAdapter extends BaseQuickAdapter {
    public RepairItemThreeLevelAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        // The two calls add to the same registered set, so together they cover all eighteen ids.
        addChildClickViewIds(R.id.cl_new_part_scan, R.id.ll_new_part_info, R.id.tv_item, R.id.ll_old_part_info, R.id.tv_old_pn_count,
                R.id.tv_pn, R.id.tv_old_pn, R.id.et_new_pn, R.id.ll_count_part);
        addChildClickViewIds(R.id.repair_item, R.id.scan_part, R.id.scan_old_part, R.id.query_part, R.id.query_old_part,
                R.id.select_in_out, R.id.item_add, R.id.item_sub, R.id.item_remove);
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
        helper.setText(R.id.tv_item, bean.getSubItem());

        // With no price record both scan sections are hidden. Otherwise ll_code_type is gone when
        // isNeedScan2 is false, and ll_components is gone when isNeedScan1 is false.
        if (bean.getRepairPrice() == null) {
            helper.setGone(R.id.ll_code_type, true);
            helper.setGone(R.id.ll_components, true);
        } else {
            helper.setGone(R.id.ll_code_type, !bean.getRepairPrice().isNeedScan2());
            helper.setGone(R.id.ll_components, !bean.getRepairPrice().isNeedScan1());
        }

        // isOutGuaranteed picks one of two fixed labels; the same flag later decides whether the
        // fee reads zero.
        helper.setText(R.id.tv_is_warranty, bean.isOutGuaranteed() ? "保外" : "保内");
        if (bean.getNewPart() != null) {
            // The code line takes the first non-empty value of part code, unique code, then bar
            // code, where TextUtils.isEmpty treats null and empty alike. For example, an empty
            // part code with unique code U1 shows U1. When both are empty, the bar code is shown
            // whatever it holds.
            if (!TextUtils.isEmpty(bean.getNewPart().getPartCode())) {
                helper.setText(R.id.tv_pn, bean.getNewPart().getPartCode());
            } else if (!TextUtils.isEmpty(bean.getNewPart().getUniqueCode())) {
                helper.setText(R.id.tv_pn, bean.getNewPart().getUniqueCode());
            } else {
                helper.setText(R.id.tv_pn, bean.getNewPart().getBarCode());
            }
            helper.setText(R.id.tv_partname, bean.getNewPart().getPartName());
            helper.setText(R.id.tv_newpartcount, bean.getNewPart().getNum() + "");
            helper.setText(R.id.tv_partspet, bean.getNewPart().getPartSpec());

            // The name, count, new-part input and count controls appear only when a part code is
            // present. A part known only by unique code or bar code shows its code line but hides
            // these views.
            if (TextUtils.isEmpty(bean.getNewPart().getPartCode())) {
                helper.setVisible(R.id.tv_partname, false);
                helper.setVisible(R.id.tv_newpartcount, false);
                helper.setVisible(R.id.et_new_pn, false);
                helper.setVisible(R.id.ll_count_part, false);
            } else {
                helper.setVisible(R.id.tv_partname, true);
                helper.setVisible(R.id.tv_newpartcount, true);
                helper.setVisible(R.id.et_new_pn, true);
                helper.setVisible(R.id.ll_count_part, true);
            }

        } else {
            // With no new part, every text is blanked and the same four views are hidden, so a
            // recycled row never shows another item's part.
            helper.setText(R.id.tv_pn, "");
            helper.setText(R.id.tv_partname, "");
            helper.setText(R.id.tv_newpartcount, "");
            helper.setText(R.id.tv_partspet, "");

            helper.setVisible(R.id.tv_partname, false);
            helper.setVisible(R.id.tv_newpartcount, false);
            helper.setVisible(R.id.et_new_pn, false);
            helper.setVisible(R.id.ll_count_part, false);
        }

        // The old part's code uses the same first-non-empty order as the new part.
        if (bean.getOldPart() != null) {
            if (!TextUtils.isEmpty(bean.getOldPart().getPartCode())) {
                helper.setText(R.id.tv_old_pn, bean.getOldPart().getPartCode());
            } else if (!TextUtils.isEmpty(bean.getOldPart().getUniqueCode())) {
                helper.setText(R.id.tv_old_pn, bean.getOldPart().getUniqueCode());
            } else {
                helper.setText(R.id.tv_old_pn, bean.getOldPart().getBarCode());
            }


            // The model is changed during binding: the old part takes the new part's count and
            // name. Any later reader of the old part sees those values, and every rebind repeats
            // the copy.
            if (bean.getNewPart() != null) {
                bean.getOldPart().setNum(bean.getNewPart().getNum());
                bean.getOldPart().setPartName(bean.getNewPart().getPartName());
            }

            helper.setText(R.id.tv_oldpartspet, bean.getOldPart().getPartSpec());
        } else {
            helper.setText(R.id.tv_old_pn, "");
            helper.setText(R.id.tv_oldpartspet, "");
        }
        //获取保内、保外标签，金额
        if (bean.getRepairPrice() != null) {
            helper.setVisible(R.id.ll_fee, true);
            // An in-warranty fee reads 0.0 regardless of price. Out of warranty, the view shows
            // the price record's part price as text; for example, a part price of 35.0 reads 35.0.
            if (!bean.isOutGuaranteed()) {
                helper.setText(R.id.tv_money, "0.0");
            } else {
                helper.setText(R.id.tv_money, bean.getRepairPrice().getPartPrice() + "");
            }

        } else {
            // Without a price the fee is blank; the warranty picker in the block stays.
            helper.setGone(R.id.ll_fee, false);
            helper.setText(R.id.tv_money, "");
        }



    }

    /**
     * Repeats fillItem step for step, including the copy of the new part's count and name into the
     * old part. The payloads list is not read, so any partial notification redraws the full row. A
     * rule changed in one method needs the same change here to keep full and partial binds alike.
     */
    public void fillItemWithPayloads(BaseViewHolder helper, RepairItemThreeLevelBean bean, List payloads) {
        helper.setText(R.id.tv_item, bean.getSubItem());

        if (bean.getRepairPrice() == null) {
            helper.setGone(R.id.ll_code_type, true);
            helper.setGone(R.id.ll_components, true);
        } else {
            helper.setGone(R.id.ll_code_type, !bean.getRepairPrice().isNeedScan2());
            helper.setGone(R.id.ll_components, !bean.getRepairPrice().isNeedScan1());
        }

        helper.setText(R.id.tv_is_warranty, bean.isOutGuaranteed() ? "保外" : "保内");
        if (bean.getNewPart() != null) {
            if (!TextUtils.isEmpty(bean.getNewPart().getPartCode())) {
                helper.setText(R.id.tv_pn, bean.getNewPart().getPartCode());
            } else if (!TextUtils.isEmpty(bean.getNewPart().getUniqueCode())) {
                helper.setText(R.id.tv_pn, bean.getNewPart().getUniqueCode());
            } else {
                helper.setText(R.id.tv_pn, bean.getNewPart().getBarCode());
            }
            helper.setText(R.id.tv_partname, bean.getNewPart().getPartName());
            helper.setText(R.id.tv_newpartcount, bean.getNewPart().getNum() + "");
            helper.setText(R.id.tv_partspet, bean.getNewPart().getPartSpec());

            if (TextUtils.isEmpty(bean.getNewPart().getPartCode())) {
                helper.setVisible(R.id.tv_partname, false);
                helper.setVisible(R.id.tv_newpartcount, false);
                helper.setVisible(R.id.et_new_pn, false);
                helper.setVisible(R.id.ll_count_part, false);
            } else {
                helper.setVisible(R.id.tv_partname, true);
                helper.setVisible(R.id.tv_newpartcount, true);
                helper.setVisible(R.id.et_new_pn, true);
                helper.setVisible(R.id.ll_count_part, true);
            }

        } else {
            helper.setText(R.id.tv_pn, "");
            helper.setText(R.id.tv_partname, "");
            helper.setText(R.id.tv_newpartcount, "");
            helper.setText(R.id.tv_partspet, "");

            helper.setVisible(R.id.tv_partname, false);
            helper.setVisible(R.id.tv_newpartcount, false);
            helper.setVisible(R.id.et_new_pn, false);
            helper.setVisible(R.id.ll_count_part, false);
        }

        if (bean.getOldPart() != null) {
            if (!TextUtils.isEmpty(bean.getOldPart().getPartCode())) {
                helper.setText(R.id.tv_old_pn, bean.getOldPart().getPartCode());
            } else if (!TextUtils.isEmpty(bean.getOldPart().getUniqueCode())) {
                helper.setText(R.id.tv_old_pn, bean.getOldPart().getUniqueCode());
            } else {
                helper.setText(R.id.tv_old_pn, bean.getOldPart().getBarCode());
            }


            if (bean.getNewPart() != null) {
                bean.getOldPart().setNum(bean.getNewPart().getNum());
                bean.getOldPart().setPartName(bean.getNewPart().getPartName());
            }

            helper.setText(R.id.tv_oldpartspet, bean.getOldPart().getPartSpec());
        } else {
            helper.setText(R.id.tv_old_pn, "");
            helper.setText(R.id.tv_oldpartspet, "");
        }
        //获取保内、保外标签，金额
        if (bean.getRepairPrice() != null) {
            helper.setVisible(R.id.ll_fee, true);
            if (!bean.isOutGuaranteed()) {
                helper.setText(R.id.tv_money, "0.0");
            } else {
                helper.setText(R.id.tv_money, bean.getRepairPrice().getPartPrice() + "");
            }

        } else {
            helper.setGone(R.id.ll_fee, false);
            helper.setText(R.id.tv_money, "");
        }

    }
}
