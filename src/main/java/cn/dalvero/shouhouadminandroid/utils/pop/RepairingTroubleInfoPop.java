/*
 * Popup built on XPopup's PartShadowPopupView that shows the details of one repair order: order
 * number, customer, bike, phone, address, fault description, two times and an error message.
 * Callers fill the values through chained setters before showing, and beforeShow copies them into
 * the views each time the popup is about to appear. The phone button dials the stored number, and
 * a tap anywhere on the card is forwarded to the listener given to setOnBindClickListener.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import listener.ClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dalvero.shouhouadminandroid.R;

import com.blankj.utilcode.util.PhoneUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class RepairingTroubleInfoPop extends PartShadowPopupView {

    private AppCompatTextView orderNoTextView;
    private AppCompatTextView customerNameTextView;
    private AppCompatTextView bikeModelTextView;
    private AppCompatTextView phoneTextView;
    private AppCompatTextView phoneButton;
    private AppCompatTextView addressTextView;
    private AppCompatTextView descriptionTextView;
    private AppCompatTextView createTimeTextView;
    private AppCompatTextView repairStartTimeTextView;
    private AppCompatTextView errorTextView;
    private AppCompatTextView errorPlaceholderTextView;
    private AppCompatImageView statusImageView;
    private ConstraintLayout cardLayout;

    /**
     * Every field starts as "" so beforeShow can set the text even if a setter is never called.
     */
    private String orderNo = "";
    private String customerName = "";
    private String bikeModel = "";
    private String phone = "";
    private String address = "";
    private String description = "";
    private String errorMessage = "";
    private String createTime = "";
    private String repairStartTime = "";
    private ClickListener clickListener;

    public RepairingTroubleInfoPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        orderNoTextView = findViewById(R.id.tv_order_no);
        customerNameTextView = findViewById(R.id.tv_customer_name);
        bikeModelTextView = findViewById(R.id.tv_bike_model);
        phoneTextView = findViewById(R.id.tv_phone);
        phoneButton = findViewById(R.id.btn_phone);
        addressTextView = findViewById(R.id.tv_address);
        descriptionTextView = findViewById(R.id.tv_description);
        createTimeTextView = findViewById(R.id.tv_create_time);
        repairStartTimeTextView = findViewById(R.id.tv_start_repair_time);
        errorTextView = findViewById(R.id.tv_error);
        errorPlaceholderTextView = findViewById(R.id.tv_error_placeholder);
        statusImageView = findViewById(R.id.iv_status);

        // The whole card is clickable and its tap goes to clickListener, while the phone button
        // inside it has its own handler.
        cardLayout = findViewById(R.id.cl_card);

        // 设置拨号点击
        phoneButton.setOnClickListener(this::onPhoneClick);
        // 设置卡片点击
        cardLayout.setOnClickListener(this::onCardClick);
    }

    /**
     * 电话拨号
     */
    private void onPhoneClick(View view) {
        // TextUtils.isEmpty also covers null, so with no phone number set the dial button does
        // nothing.
        if (!TextUtils.isEmpty(phone)) {
            PhoneUtils.dial(phone);
        }
    }

    private void onCardClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    //////////////////////////////暴露设置/////////////////////////////////////////////

    public RepairingTroubleInfoPop setOnBindClickListener(ClickListener clickListener) {
        // Each setter stores its value and returns this so calls can be chained, e.g.
        // pop.setOrderNo(no).setPhone(tel).setAddress(addr); nothing reaches the views until
        // beforeShow.
        this.clickListener = clickListener;
        return this;
    }

    /**
     * A null or empty message makes beforeShow show the placeholder instead of the error text.
     */
    public RepairingTroubleInfoPop setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public RepairingTroubleInfoPop setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public RepairingTroubleInfoPop setAddress(String address) {
        this.address = address;
        return this;
    }

    public RepairingTroubleInfoPop setUserName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    /**
     * Fills the fault description row, not the bike model; setBikeInfo sets the model.
     */
    public RepairingTroubleInfoPop setBikeFault(String description) {
        this.description = description;
        return this;
    }

    public RepairingTroubleInfoPop setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public RepairingTroubleInfoPop setRepairStartTime(String repairStartTime) {
        this.repairStartTime = repairStartTime;
        return this;
    }

    public RepairingTroubleInfoPop setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public RepairingTroubleInfoPop setBikeInfo(String bikeModel) {
        this.bikeModel = bikeModel;
        return this;
    }

    @Override
    protected void beforeShow() {
        // Values are read at show time, so setters called while the popup is already visible take
        // effect only the next time it is shown.
        orderNoTextView.setText(orderNo);
        customerNameTextView.setText(customerName);
        bikeModelTextView.setText(bikeModel);
        phoneTextView.setText(phone);
        addressTextView.setText(address);
        descriptionTextView.setText(description);
        createTimeTextView.setText(createTime);
        repairStartTimeTextView.setText(repairStartTime);
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so switching
        // between placeholder and error does not move the views around them.
        if (TextUtils.isEmpty(errorMessage)) {
            errorPlaceholderTextView.setVisibility(View.VISIBLE);
            errorTextView.setVisibility(View.INVISIBLE);
        } else {
            errorPlaceholderTextView.setVisibility(View.INVISIBLE);
            errorTextView.setVisibility(View.VISIBLE);
            //报错显示
            errorTextView.setText(errorMessage);
        }
        super.beforeShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_repairing_trouble_info_pop;
    }
}
