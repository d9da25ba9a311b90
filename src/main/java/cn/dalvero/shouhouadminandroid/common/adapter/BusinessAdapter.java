/*
 * Shows a contact list in which each row loads an avatar through Glide with a placeholder, then
 * fills in the name, phone number and duty text. The constructor registers the phone text and the
 * call view as child-click targets. Taps on them therefore reach the adapter's child click
 * listener rather than the row's item click. Both bind paths draw the full row.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.base.BaseApplication;
import cn.dalvero.shouhouadminandroid.common.bean.BusinessBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BusinessAdapter extends BaseQuickAdapter {
    public BusinessAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_phone, R.id.tv_call);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (BusinessBean) item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, List payloads) {
        fillItemWithPayloads(helper, (BusinessBean) item, payloads);
    }



    protected void fillItem(BaseViewHolder helper, BusinessBean bean) {
        // The request uses the application-wide context, so it follows the application's lifetime
        // rather than this screen's. The placeholder shows while loading, and the cast requires
        // iv_header to be an ImageFilterView in the row layout.
        Glide.with(BaseApplication.context).load("https://image.app.example/" + bean.getAvatarurl()).placeholder(R.mipmap.icon_user_defult_header).into((ImageFilterView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_name, bean.getName());
        helper.setText(R.id.tv_phone, bean.getCellphone());
        helper.setText(R.id.tv_role, bean.getDuty());

    }

    public void fillItemWithPayloads(BaseViewHolder helper, BusinessBean bean, List payloads) {
        Glide.with(BaseApplication.context).load("https://image.app.example/" + bean.getAvatarurl()).placeholder(R.mipmap.icon_user_defult_header).into((ImageFilterView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_name, bean.getName());
        helper.setText(R.id.tv_phone, bean.getCellphone());
        helper.setText(R.id.tv_role, bean.getDuty());

    }
}
