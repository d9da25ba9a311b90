/*
 * Binds purchased-bike records into selectable cards. Each card loads a color image through Glide,
 * fills in the model, frame bar code, purchase date and color name, and is then styled by the
 * bean's selected flag. The base adapter calls the two-argument convert on a full bind and the
 * three-argument convert when a change notification carries payloads. Both forward to methods that
 * draw every field, so a selection toggle can be refreshed through either path.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.BindBikeInfoBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BindBikeAdapter extends BaseQuickAdapter {
    public BindBikeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (BindBikeInfoBean) item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, List payloads) {
        fillItemWithPayloads(helper, (BindBikeInfoBean) item, payloads);
    }

    protected void fillItem(BaseViewHolder helper, BindBikeInfoBean bean) {
        // Glide.with(view) ties the request to that view's lifecycle, and into() on a recycled
        // view replaces its earlier load, so fast scrolling does not leave another bike's picture
        // in place.
        AppCompatImageView imageView = helper.getView(R.id.iv_bike_image);
        // String concatenation turns a null image name into the literal text null at the end of
        // the URL.
        Glide.with(imageView).load("https://image.app.example/" + bean.getColorImage()).into(imageView);
        helper.setText(R.id.tv_model, bean.getProductPrefixName());
        helper.setText(R.id.tv_frame_number, bean.getProductBarCode());
        // The purchase date is inserted after a fixed label; a null date prints as null.
        helper.setText(R.id.tv_time, String.format("购于%s", bean.getBuyDate()));
        helper.setText(R.id.tv_color, bean.getColorName());
        // Selected cards get the themed shadow and a visible check mark, and other cards reset
        // both, because rows are recycled.
        if (bean.isSelected()) {
            helper.setBackgroundResource(R.id.cl_select_bike, R.drawable.rectangle_shadow_theme);
            helper.setVisible(R.id.iv_select, true);
        } else {
            helper.setBackgroundResource(R.id.cl_select_bike, R.drawable.rectangle_shadow_gray);
            helper.setVisible(R.id.iv_select, false);
        }
    }

    /**
     * This path loads the color image with the same host prefix used in fillItem, so
     * the two paths resolve the same bean to the same URL.
     */
    public void fillItemWithPayloads(BaseViewHolder helper, BindBikeInfoBean bean, List payloads) {
        AppCompatImageView imageView = helper.getView(R.id.iv_bike_image);
        Glide.with(imageView).load("https://image.app.example/" + bean.getColorImage()).into(imageView);
        helper.setText(R.id.tv_model, bean.getProductPrefixName());
        helper.setText(R.id.tv_frame_number, bean.getProductBarCode());
        helper.setText(R.id.tv_time, String.format("购于%s", bean.getBuyDate()));
        helper.setText(R.id.tv_color, bean.getColorName());
        if (bean.isSelected()) {
            helper.setBackgroundResource(R.id.cl_select_bike, R.drawable.rectangle_shadow_theme);
            helper.setVisible(R.id.iv_select, true);
        } else {
            helper.setBackgroundResource(R.id.cl_select_bike, R.drawable.rectangle_shadow_gray);
            helper.setVisible(R.id.iv_select, false);
        }
    }
}
