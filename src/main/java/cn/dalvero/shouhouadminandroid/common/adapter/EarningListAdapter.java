/*
 * Fills service-fee earning rows with the order code, finish date and order type, then the
 * departure fee and man-hour fee converted to text. Both bind paths set the same five views, so a
 * payload notification redraws the whole row.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.EarningListBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 服务费收益详情适配器
 */
public class EarningListAdapter extends BaseQuickAdapter {
    public EarningListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (EarningListBean) item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, List payloads) {
        fillItemWithPayloads(helper, (EarningListBean) item, payloads);
    }

    protected void fillItem(BaseViewHolder helper, EarningListBean bean) {
        helper.setText(R.id.tv_sheet_code, bean.getOrderCode());
        helper.setText(R.id.tv_date, bean.getFinishDate());
        helper.setText(R.id.tv_sheet_type, bean.getOrderType());
        // String.valueOf prints the value in Java's default form with no currency sign or
        // rounding; for a double fee, 15.0 shows as 15.0.
        helper.setText(R.id.tv_distance_income, String.valueOf(bean.getTotalDepartureFee()));
        helper.setText(R.id.tv_inspection_income, String.valueOf(bean.getTotalManHourFee()));
    }

    public void fillItemWithPayloads(BaseViewHolder helper, EarningListBean bean, List payloads) {
        helper.setText(R.id.tv_sheet_code, bean.getOrderCode());
        helper.setText(R.id.tv_date, bean.getFinishDate());
        helper.setText(R.id.tv_sheet_type, bean.getOrderType());
        helper.setText(R.id.tv_distance_income, String.valueOf(bean.getTotalDepartureFee()));
        helper.setText(R.id.tv_inspection_income, String.valueOf(bean.getTotalManHourFee()));

    }
}
