/*
 * Renders a list of fault choices as labels that show the bean's value text, with one background
 * for checked beans and another for unchecked ones. Full binds and payload rebinds both cast the
 * item and redraw the whole row.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.BikeFaultBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BikeFaultAdapter extends BaseQuickAdapter {
    public BikeFaultAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (BikeFaultBean) item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, List payloads) {
        fillItemWithPayloads(helper, (BikeFaultBean) item, payloads);
    }

    /**
     * Both branches set the background, so a recycled row never keeps the checked look of an
     * earlier item.
     */
    protected void fillItem(BaseViewHolder helper, BikeFaultBean bean) {
        if (bean.isChecked()) {
            helper.setBackgroundResource(R.id.tv_fault_name,R.drawable.rectangle_theme_10dp);
        } else {
            helper.setBackgroundResource(R.id.tv_fault_name,R.drawable.rectangle_gray_line_10dp);
        }
        helper.setText(R.id.tv_fault_name, bean.getSysVaule());
    }

    /**
     * The payloads list is not read; any partial notification after a checked-flag change restyles
     * the full row.
     */
    public void fillItemWithPayloads(BaseViewHolder helper, BikeFaultBean bean, List payloads) {
        if (bean.isChecked()) {
            helper.setBackgroundResource(R.id.tv_fault_name,R.drawable.rectangle_theme_10dp);
        } else {
            helper.setBackgroundResource(R.id.tv_fault_name,R.drawable.rectangle_gray_line_10dp);
        }
        helper.setText(R.id.tv_fault_name, bean.getSysVaule());
    }
}
