/*
 * Binds work-order rows for a RecyclerView. Each row's order type chooses one of two sections in
 * the same row view: the install section for "到店安装", the repair section for everything else. The
 * order status then decides which timestamps, evaluation button, action buttons and photo grid
 * appear. Action buttons are registered as child-click views, so the host's child-click listener
 * receives them with the row position. Photos sit in a nested four-column grid, and tapping one
 * opens a single preview popup that the constructor builds before any row is bound.
 */
package cn.dalvero.shouhouadminandroid.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.ShopDetailListData;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.utils.pop.ImageOrVideoPop;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Implements LoadMoreModule so the library's load-more module is available on this adapter.
 */
public class WorkOrderAdapter extends BaseQuickAdapter implements LoadMoreModule {

    /**
     * This field and imageAdapter are overwritten each time a row with photos binds, so they refer
     * only to the most recently bound grid. The tap handler uses its own adapter argument instead.
     */
    private RecyclerView recyclerView;
    private ImageUrlAdapter imageAdapter;
    /**
     * One preview popup shared by every row and grid, created in the constructor.
     */
    private ImageOrVideoPop imagePop;
    /**
     * Used only to build the popup. The photo grid's layout manager takes BaseApplication.context
     * instead.
     */
    private Context context;

    public WorkOrderAdapter(int layoutResId, @Nullable List data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Must run before any bind, because every photo tap handler dereferences imagePop.
        initImagePop();
        // Clicks on these buttons, and on the phone text tvContactStore, reach the adapter's
        // child-click listener with the row position. A view id not in this list gets no such
        // callback.
        addChildClickViewIds(R.id.btn_confirm_and_reply, R.id.btn_reply, R.id.btn_next_allo, R.id.btn_contact_custom, R.id.btn_repaired, R.id.btn_allo,
                R.id.btn_get_last, R.id.btn_commit_last, R.id.btn_eva, R.id.btn_report_end, R.id.tvContactStore, R.id.btn_tracking);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable Object item) {
        // The item must be a non-null WorkOrderBean with a non-null order type, since a Java
        // switch on a null String throws NullPointerException.
        bindOrder(holder, (WorkOrderBean) item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable Object item, @NonNull List payloads) {
        // Taken by the library when notifyItemChanged carries a payload. It rebinds the whole row,
        // so a partial update costs as much as a full bind.
        bindOrderWithPayloads(holder, (WorkOrderBean) item, payloads);
    }

    /**
     * Rows are recycled between both order types. Each branch therefore re-sets the two section
     * containers and relabels btn_repaired and btn_allo, so an install row reused for a repair
     * order does not keep install labels.
     */
    protected void bindOrder(BaseViewHolder helper, WorkOrderBean item) {
        helper.setText(R.id.tv_order_type, item.getOrderType());
        helper.setText(R.id.tv_order_status, item.getOrderStatus());
        // Only the exact string "到店安装" selects the install branch. Every other type, "预约上门"
        // included, falls to default, and default's position above the case label does not change
        // that.
        switch (item.getOrderType()) {
            default:
                // Repair section shown, install section removed. The store remark and
                // btn_report_end belong only to install rows, so both are removed here.
                helper.setGone(R.id.cl_install_order, true);
                helper.setGone(R.id.tv_store_remark, true);
                helper.setGone(R.id.clien_service_order, false);
                helper.setGone(R.id.btn_report_end, true);
                helper.setText(R.id.btn_repaired, StringUtils.getString(R.string.repaired));
                helper.setText(R.id.btn_allo, StringUtils.getString(R.string.allo));
                bindRepairOrder(helper, item);
                break;
            case "到店安装":
                // The install section shows and btn_contact_custom is removed. Install rows
                // present the phone as the clickable tvContactStore text.
                helper.setGone(R.id.cl_install_order, false);
                helper.setGone(R.id.clien_service_order, true);
                helper.setGone(R.id.btn_report_end, false);
                helper.setGone(R.id.btn_contact_custom, true);
                helper.setText(R.id.btn_repaired, StringUtils.getString(R.string.repaired_one));
                helper.setText(R.id.btn_allo, StringUtils.getString(R.string.allo_one));
                bindInstallOrder(helper, item);
                break;
        }
    }

    /**
     * Repeats bindOrder step for step without reading payloads. A change to one method must be
     * copied into the other, or full and partial binds will show different things.
     */
    public void bindOrderWithPayloads(BaseViewHolder helper, WorkOrderBean item, List payloads) {
        helper.setText(R.id.tv_order_type, item.getOrderType());
        helper.setText(R.id.tv_order_status, item.getOrderStatus());
        switch (item.getOrderType()) {
            default:
                helper.setGone(R.id.cl_install_order, true);
                helper.setGone(R.id.tv_store_remark, true);
                helper.setGone(R.id.clien_service_order, false);
                helper.setGone(R.id.btn_report_end, true);
                helper.setText(R.id.btn_repaired, StringUtils.getString(R.string.repaired));
                helper.setText(R.id.btn_allo, StringUtils.getString(R.string.allo));
                bindRepairOrder(helper, item);
                break;
            case "到店安装":
                helper.setGone(R.id.cl_install_order, false);
                helper.setGone(R.id.clien_service_order, true);
                helper.setGone(R.id.btn_report_end, false);
                helper.setGone(R.id.btn_contact_custom, true);
                helper.setText(R.id.btn_repaired, StringUtils.getString(R.string.repaired_one));
                helper.setText(R.id.btn_allo, StringUtils.getString(R.string.allo_one));
                bindInstallOrder(helper, item);
                break;
        }
    }

    /**
     * Fills the repair section in three passes. It first sets the texts common to every status. An
     * if-chain on status then sets timestamps, rating and the evaluation button. Finally a switch
     * on the same status sets action buttons, payment info and the photo grid.
     */
    private void bindRepairOrder(BaseViewHolder helper, WorkOrderBean item) {
        helper.setText(R.id.tv_order_number, item.getOrderCode());
        helper.setText(R.id.tv_order_at, item.getCreateTime());
        helper.setText(R.id.customer_name_value, item.getUserName());
        helper.setText(R.id.customer_phone_value, item.getCellPhone());
        helper.setText(R.id.tv_fault_content, item.getBikeFault());
        helper.setText(R.id.customer_address_value, item.getAddress());
        // %s accepts any value type: a fee of 35 prints "金额: 35元".
        helper.setText(R.id.tv_total_fee_value, String.format("金额: %s元", item.getActualTotalFee()));
        helper.setText(R.id.tv_pay_method_value, item.getPayMethod());
        // Both reserve times must be non-empty and the type must be "预约上门". With 9:00 and 11:00
        // the line reads "预约时间: 9:00 - 11:00". Otherwise the line is removed so a recycled row
        // cannot show an old time.
        if (item.getOrderType().equals("预约上门") && !TextUtils.isEmpty(item.getReserveTime1()) && !TextUtils.isEmpty(item.getReserveTime2())) {
            helper.setGone(R.id.reserve_time, false);
            helper.setText(R.id.reserve_time, String.format("预约时间: %s - %s", item.getReserveTime1(), item.getReserveTime2()));
        } else {
            helper.setGone(R.id.reserve_time, true);
        }
        // "已派单" hides accept time, finish time and rating. "已完成" shows all three. Any other status
        // shows only the accept time.
        if (item.getOrderStatus().equals("已派单")) {
            helper.setGone(R.id.tv_allo_at_label, true);
            helper.setGone(R.id.allo_at_value, true);
            helper.setGone(R.id.tv_complete_at_label, true);
            helper.setGone(R.id.complete_at_value, true);
            helper.setGone(R.id.iv_star, true);
            helper.setGone(R.id.comment_grade_value, true);
            // setVisible(false) leaves the button's space in the layout, whereas the setGone calls
            // above collapse their views.
            helper.setVisible(R.id.btn_eva, false);
        } else if (item.getOrderStatus().equals("已完成")) {
            helper.setText(R.id.allo_at_value, item.getTakeOrderTime());
            helper.setText(R.id.complete_at_value, item.getFinishTime());
            helper.setText(R.id.comment_grade_value, item.getCommentGrade());
            helper.setGone(R.id.tv_allo_at_label, false);
            helper.setGone(R.id.allo_at_value, false);
            helper.setGone(R.id.tv_complete_at_label, false);
            helper.setGone(R.id.complete_at_value, false);
            helper.setGone(R.id.iv_star, false);
            helper.setGone(R.id.comment_grade_value, false);
            // canComment drives three states: "评价超时" shows the button disabled with that text,
            // "可邀评" shows it enabled as "邀请评价", and any other value, null included, hides it.
            // Comparing from the literal side keeps a null canComment from throwing.
            if ("评价超时".equals(item.getCanComment())) {
                helper.setVisible(R.id.btn_eva, true);
                helper.setEnabled(R.id.btn_eva, false);
                helper.setText(R.id.btn_eva, "评价超时");
            } else if ("可邀评".equals(item.getCanComment())) {
                helper.setVisible(R.id.btn_eva, true);
                helper.setEnabled(R.id.btn_eva, true);
                helper.setText(R.id.btn_eva, "邀请评价");
            } else {
                helper.setVisible(R.id.btn_eva, false);
                helper.setEnabled(R.id.btn_eva, false);
            }
        } else {
            // Taken for every status besides "已派单" and "已完成", including "待支付", "已接单", "前往中" and
            // "维修中".
            helper.setText(R.id.allo_at_value, item.getTakeOrderTime());
            helper.setGone(R.id.tv_allo_at_label, false);
            helper.setGone(R.id.allo_at_value, false);
            helper.setGone(R.id.tv_complete_at_label, true);
            helper.setGone(R.id.complete_at_value, true);
            helper.setGone(R.id.iv_star, true);
            helper.setGone(R.id.comment_grade_value, true);
            helper.setVisible(R.id.btn_eva, false);
        }

        // Second pass over the same status for the action row. A status that matches none of the
        // cases changes none of these views.
        switch (item.getOrderStatus()) {
            // "待支付" offers btn_allo and btn_confirm_and_reply only. Payment method is removed and
            // the fee is hidden.
            case "待支付":
                helper.setGone(R.id.tv_pay_method_title, true);
                helper.setGone(R.id.tv_pay_method_value, true);
                helper.setVisible(R.id.btn_get_last, false);
                helper.setVisible(R.id.btn_contact_custom, false);
                helper.setVisible(R.id.btn_allo, true);
                helper.setVisible(R.id.btn_repaired, false);
                helper.setVisible(R.id.btn_next_allo, false);
                helper.setVisible(R.id.btn_reply, false);
                helper.setVisible(R.id.tv_total_fee_value, false);
                helper.setVisible(R.id.btn_confirm_and_reply, true);
                helper.setGone(R.id.ll_customer_certificate, false);
                // An empty or null imagesUrl shows tv_picture and removes the grid. Otherwise the
                // grid replaces tv_picture.
                if (TextUtils.isEmpty(item.getImagesUrl())) {
                    helper.setGone(R.id.tv_picture, false);
                    helper.setGone(R.id.recyclerView, true);
                } else {
                    helper.setGone(R.id.tv_picture, true);
                    helper.setGone(R.id.recyclerView, false);
                    // Comma-separated names become grid cells: "a.jpg,b.jpg" gives two cells. A
                    // trailing comma adds none, because String.split drops trailing empty strings.
                    imageAdapter = new ImageUrlAdapter(R.layout.item_floor_banner_image, Arrays.asList(item.getImagesUrl().split(",")));
                    recyclerView = helper.findView(R.id.recyclerView);
                    // Four columns, so five photos fill one row and one cell of the next. A new
                    // adapter and layout manager are attached on each bind, replacing what the
                    // recycled grid held.
                    recyclerView.setLayoutManager(new GridLayoutManager(BaseApplication.context, 4));
                    recyclerView.setAdapter(imageAdapter);
                    // open the tapped photo in the preview popup
                    imageAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) -> {
                        // Reads the tapped grid's own data rather than the imageAdapter field, so
                        // the URL matches the row touched. Tapping position 1 of [a.jpg, b.jpg]
                        // previews the fixed prefix followed by b.jpg.
                        String url = "http://image.example/" + baseQuickAdapter.getData().get(position);
                        imagePop.setUrl(url);
                        // show is skipped while the popup is already open. Only the URL is set
                        // then.
                        if (!imagePop.isShow()) imagePop.show();
                    });
                }
                break;
            // "已派单" offers btn_next_allo and btn_reply. Its photo handling matches "待支付".
            case "已派单":
                helper.setGone(R.id.tv_pay_method_title, true);
                helper.setGone(R.id.tv_pay_method_value, true);
                helper.setVisible(R.id.btn_get_last, false);
                helper.setVisible(R.id.btn_contact_custom, false);
                helper.setVisible(R.id.btn_allo, false);
                helper.setVisible(R.id.btn_repaired, false);
                helper.setVisible(R.id.btn_next_allo, true);
                helper.setVisible(R.id.btn_reply, true);
                helper.setVisible(R.id.tv_total_fee_value, false);
                helper.setVisible(R.id.btn_confirm_and_reply, false);
                helper.setGone(R.id.ll_customer_certificate, false);
                if (TextUtils.isEmpty(item.getImagesUrl())) {
                    helper.setGone(R.id.tv_picture, false);
                    helper.setGone(R.id.recyclerView, true);
                } else {
                    helper.setGone(R.id.tv_picture, true);
                    helper.setGone(R.id.recyclerView, false);
                    imageAdapter = new ImageUrlAdapter(R.layout.item_floor_banner_image, Arrays.asList(item.getImagesUrl().split(",")));
                    recyclerView = helper.findView(R.id.recyclerView);
                    recyclerView.setLayoutManager(new GridLayoutManager(BaseApplication.context, 4));
                    recyclerView.setAdapter(imageAdapter);
                    // open the tapped photo in the preview popup
                    imageAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) -> {
                        String url = "http://image.example/" + baseQuickAdapter.getData().get(position);
                        imagePop.setUrl(url);
                        if (!imagePop.isShow()) imagePop.show();
                    });
                }
                break;
            // "已接单" offers btn_contact_custom, btn_repaired and btn_reply.
            case "已接单":
                helper.setGone(R.id.tv_pay_method_title, true);
                helper.setGone(R.id.tv_pay_method_value, true);
                helper.setVisible(R.id.btn_get_last, false);
                helper.setVisible(R.id.btn_contact_custom, true);
                helper.setVisible(R.id.btn_allo, false);
                helper.setVisible(R.id.btn_repaired, true);
                helper.setVisible(R.id.btn_next_allo, false);
                helper.setVisible(R.id.btn_reply, true);
                helper.setVisible(R.id.tv_total_fee_value, false);
                helper.setVisible(R.id.btn_confirm_and_reply, false);
                helper.setGone(R.id.ll_customer_certificate, false);
                if (TextUtils.isEmpty(item.getImagesUrl())) {
                    helper.setGone(R.id.tv_picture, false);
                    helper.setGone(R.id.recyclerView, true);
                } else {
                    helper.setGone(R.id.tv_picture, true);
                    helper.setGone(R.id.recyclerView, false);
                    imageAdapter = new ImageUrlAdapter(R.layout.item_floor_banner_image, Arrays.asList(item.getImagesUrl().split(",")));
                    recyclerView = helper.findView(R.id.recyclerView);
                    recyclerView.setLayoutManager(new GridLayoutManager(BaseApplication.context, 4));
                    recyclerView.setAdapter(imageAdapter);
                    // open the tapped photo in the preview popup
                    imageAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) -> {
                        String url = "http://image.example/" + baseQuickAdapter.getData().get(position);
                        imagePop.setUrl(url);
                        if (!imagePop.isShow()) imagePop.show();
                    });
                }
                break;
            // "已完成" shows payment method and fee and hides every action button. The certificate
            // block is removed, and tv_picture and the grid are not touched in this case.
            case "已完成":
                helper.setGone(R.id.tv_pay_method_title, false);
                helper.setGone(R.id.tv_pay_method_value, false);
                helper.setVisible(R.id.btn_get_last, false);
                helper.setVisible(R.id.btn_contact_custom, false);
                helper.setVisible(R.id.btn_allo, false);
                helper.setVisible(R.id.btn_repaired, false);
                helper.setVisible(R.id.btn_next_allo, false);
                helper.setVisible(R.id.btn_reply, false);
                helper.setVisible(R.id.tv_total_fee_value, true);
                helper.setVisible(R.id.btn_confirm_and_reply, false);
                helper.setGone(R.id.ll_customer_certificate, true);
                break;
            // Both statuses share one block offering btn_get_last, btn_contact_custom and
            // btn_allo.
            case "前往中":
            case "维修中":
                helper.setGone(R.id.tv_pay_method_title, true);
                helper.setGone(R.id.tv_pay_method_value, true);
                helper.setVisible(R.id.btn_get_last, true);
                helper.setVisible(R.id.btn_contact_custom, true);
                helper.setVisible(R.id.btn_allo, true);
                helper.setVisible(R.id.btn_repaired, false);
                helper.setVisible(R.id.btn_next_allo, false);
                helper.setVisible(R.id.btn_reply, false);
                helper.setVisible(R.id.tv_total_fee_value, false);
                helper.setVisible(R.id.btn_confirm_and_reply, false);
                helper.setGone(R.id.ll_customer_certificate, false);
                if (TextUtils.isEmpty(item.getImagesUrl())) {
                    helper.setGone(R.id.tv_picture, false);
                    helper.setGone(R.id.recyclerView, true);
                } else {
                    helper.setGone(R.id.tv_picture, true);
                    helper.setGone(R.id.recyclerView, false);
                    imageAdapter = new ImageUrlAdapter(R.layout.item_floor_banner_image, Arrays.asList(item.getImagesUrl().split(",")));
                    recyclerView = helper.findView(R.id.recyclerView);
                    recyclerView.setLayoutManager(new GridLayoutManager(BaseApplication.context, 4));
                    recyclerView.setAdapter(imageAdapter);
                    // open the tapped photo in the preview popup
                    imageAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) -> {
                        String url = "http://image.example/" + baseQuickAdapter.getData().get(position);
                        imagePop.setUrl(url);
                        if (!imagePop.isShow()) imagePop.show();
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the install section. Unlike the repair section, the field labels are written into the
     * text itself, such as "客户：" followed by the user name. Two switches on status follow: the
     * first for accept time, comment and the evaluation and report buttons, the second for the
     * finish block and action buttons.
     */
    private void bindInstallOrder(BaseViewHolder helper, WorkOrderBean item) {
        helper.setText(R.id.tv_order_num_value, "服务单号：" + item.getOrderCode());
        helper.setText(R.id.tv_order_time_value, "工单时间：" + item.getCreateTime());
        // Only the first shop detail entry is shown. With three parts, only part 0's name,
        // quantity and picture appear; a quantity of 2 reads "数量：2件".
        if (item.getShopDetailList() != null && item.getShopDetailList().size() > 0) {
            helper.setText(R.id.tv_install_content, "安装内容：商品名称" + ((ShopDetailListData) item.getShopDetailList().get(0)).getPartName());
            helper.setText(R.id.tv_nums_value, "数量：" + ((ShopDetailListData) item.getShopDetailList().get(0)).getQty() + "件");
            AppCompatImageView cImageView = helper.getView(R.id.iv_commodity);
            // Glide's into() replaces any earlier request on this recycled image view before
            // loading the picture URL.
            Glide.with(cImageView).load(((ShopDetailListData) item.getShopDetailList().get(0)).getPicUrl()).into(cImageView);
        } else {
            helper.setText(R.id.tv_install_content, "");
            helper.setText(R.id.tv_nums_value, "");
            AppCompatImageView cImageView = helper.getView(R.id.iv_commodity);
            // With a null or empty list, both texts are blanked and an empty path is loaded, so
            // the recycled image view drops the previous row's request.
            Glide.with(cImageView).load("").into(cImageView);
        }
        helper.setText(R.id.tv_customer_name_value, "客户：" + item.getUserName());
        // The phone number with a suffix. This text is a registered child-click view.
        helper.setText(R.id.tvContactStore, item.getCellPhone() + "  拨打");
        helper.setText(R.id.tv_customer_address_value, "客户地址：" + item.getAddress());
        helper.setText(R.id.tv_total_fee_value, String.format("金额: %s元", item.getActualTotalFee()));
        helper.setText(R.id.tv_pay_method_value, "支付方式：" + item.getPayMethod());
        // The remark line shows only when the remark is non-empty. Otherwise it is removed so an
        // earlier row's remark cannot linger.
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setGone(R.id.tv_store_remark, true);
        } else {
            helper.setText(R.id.tv_store_remark, "备注：" + item.getRemark());
            helper.setGone(R.id.tv_store_remark, false);
        }
        switch (item.getOrderStatus()) {
            case "已完成":
                // The completed branch writes tv_comment_value and makes it visible; the "已派单"
                // branch hides it.
                helper.setText(R.id.tv_comment_value, "评价：" + item.getCommentGrade());
                helper.setGone(R.id.tv_comment_value, false);
                helper.setText(R.id.tv_acceptTime_value, "接单时间：" + item.getTakeOrderTime());
                helper.setGone(R.id.tv_acceptTime_value, false);
                // btn_report_end is visible for "已完成" and for any status not listed, and hidden
                // for "已派单".
                helper.setVisible(R.id.btn_report_end, true);
                if ("评价超时".equals(item.getCanComment())) {
                    helper.setVisible(R.id.btn_eva, true);
                    helper.setEnabled(R.id.btn_eva, false);
                    helper.setText(R.id.btn_eva, "评价超时");
                } else if ("可邀评".equals(item.getCanComment())) {
                    helper.setVisible(R.id.btn_eva, true);
                    helper.setEnabled(R.id.btn_eva, true);
                    helper.setText(R.id.btn_eva, "邀请评价");
                } else {
                    helper.setVisible(R.id.btn_eva, false);
                    helper.setEnabled(R.id.btn_eva, false);
                }
                break;
            // "已派单" has no accept time yet in this layout, so both info lines and both buttons are
            // hidden.
            case "已派单":
                helper.setGone(R.id.tv_acceptTime_value, true);
                helper.setGone(R.id.tv_comment_value, true);
                helper.setVisible(R.id.btn_eva, false);
                helper.setVisible(R.id.btn_report_end, false);
                break;
            default:
                // Any status other than "已完成" or "已派单" shows the accept time but no comment or
                // star.
                helper.setText(R.id.tv_acceptTime_value, "接单时间：" + item.getTakeOrderTime());
                helper.setGone(R.id.tv_acceptTime_value, false);
                helper.setGone(R.id.iv_star, true);
                helper.setGone(R.id.tv_comment_value, true);
                helper.setVisible(R.id.btn_eva, false);
                helper.setVisible(R.id.btn_report_end, true);
                break;
        }

        // Only "已完成" shows the finish block ll_finish_info. Statuses outside these five cases
        // leave these views unchanged.
        switch (item.getOrderStatus()) {
            // "待支付" offers btn_allo and btn_confirm_and_reply, the same pair as the repair layout.
            case "待支付":
                helper.setGone(R.id.ll_finish_info, true);
                helper.setVisible(R.id.btn_get_last, false);
                helper.setVisible(R.id.btn_allo, true);
                helper.setVisible(R.id.btn_repaired, false);
                helper.setVisible(R.id.btn_next_allo, false);
                helper.setVisible(R.id.btn_reply, false);
                helper.setVisible(R.id.tv_total_fee_value, false);
                helper.setVisible(R.id.btn_confirm_and_reply, true);
                break;
            case "已完成":
                // Completed install rows show the fee and the finish block and hide every action
                // button.
                helper.setGone(R.id.ll_finish_info, false);
                helper.setVisible(R.id.btn_get_last, false);
                helper.setVisible(R.id.btn_allo, false);
                helper.setVisible(R.id.btn_repaired, false);
                helper.setVisible(R.id.btn_next_allo, false);
                helper.setVisible(R.id.btn_reply, false);
                helper.setVisible(R.id.tv_total_fee_value, true);
                helper.setVisible(R.id.btn_confirm_and_reply, false);
                break;
            // "已派单" offers btn_next_allo and btn_reply.
            case "已派单":
                helper.setGone(R.id.ll_finish_info, true);
                helper.setVisible(R.id.btn_get_last, false);
                helper.setVisible(R.id.btn_allo, false);
                helper.setVisible(R.id.btn_repaired, false);
                helper.setVisible(R.id.btn_next_allo, true);
                helper.setVisible(R.id.btn_reply, true);
                helper.setVisible(R.id.tv_total_fee_value, false);
                helper.setVisible(R.id.btn_confirm_and_reply, false);
                break;
            // "前往中" and "维修中" share btn_get_last and btn_allo. btn_contact_custom stays removed
            // from the type branch.
            case "前往中":
            case "维修中":
                helper.setGone(R.id.ll_finish_info, true);
                helper.setVisible(R.id.btn_get_last, true);
                helper.setVisible(R.id.btn_allo, true);
                helper.setVisible(R.id.btn_repaired, false);
                helper.setVisible(R.id.btn_next_allo, false);
                helper.setVisible(R.id.btn_reply, false);
                helper.setVisible(R.id.tv_total_fee_value, false);
                helper.setVisible(R.id.btn_confirm_and_reply, false);
                break;
            // "已接单" offers btn_repaired and btn_reply.
            case "已接单":
                helper.setGone(R.id.ll_finish_info, true);
                helper.setVisible(R.id.btn_get_last, false);
                helper.setVisible(R.id.btn_allo, false);
                helper.setVisible(R.id.btn_repaired, true);
                helper.setVisible(R.id.btn_next_allo, false);
                helper.setVisible(R.id.btn_reply, true);
                helper.setVisible(R.id.tv_total_fee_value, false);
                helper.setVisible(R.id.btn_confirm_and_reply, false);
                break;
        }
    }

    // preview popup for the order's photos
    private void initImagePop() {
        // The popup closes on an outside touch or the back key. asCustom returns the library's
        // popup type, so the result is cast back to ImageOrVideoPop for setUrl.
        imagePop = (ImageOrVideoPop) new XPopup.Builder(context).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(new ImageOrVideoPop(context));
    }

    /**
     * 订单结束后,它不再属于处理中列表:移除这一行
     */
    public void refreshItem(int position) {
        // The base adapter drops the entry from its data list and notifies the RecyclerView. With
        // five orders, removing index 2 leaves four, and the old index 3 becomes 2, so a stored
        // position is stale after removal.
        removeAt(position);
    }

}
