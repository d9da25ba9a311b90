/*
 * Form for completing an order, with an amount field and two picked values, result and method. The
 * result and method rows only forward taps to caller listeners, and the caller writes values back
 * through setResult and setMethod. Submit validates in this order: amount present, amount numeric
 * and not negative, result chosen, then method chosen. It stops at the first failure with a toast,
 * or else hands the parsed amount and trimmed texts to submitListener. The left button forwards to
 * leftListener without validation.
 */
package app.dialog;

import listener.ClickListener;
import listener.PaymentSubmitListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.dalvero.shouhouadminandroid.R;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 缴费对话框
 */
public class PaymentDialog extends BaseDialog {

    private AppCompatEditText amountInput;
    private LinearLayoutCompat resultLayout;
    private AppCompatTextView resultView;
    private LinearLayoutCompat methodLayout;
    private AppCompatTextView methodView;
    private AppCompatButton leftButton;
    private AppCompatButton rightButton;

    private String amount = "";
    private String result = "";
    private String method = "";

    private ClickListener resultListener;
    private ClickListener methodListener;
    private PaymentSubmitListener submitListener;

    public PaymentDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_complete_order;
    }

    @Override
    protected void initViews() {
        amountInput = findViewById(R.id.amountInput);
        resultLayout = findViewById(R.id.resultLayout);
        resultView = findViewById(R.id.resultView);
        methodLayout = findViewById(R.id.methodLayout);
        methodView = findViewById(R.id.methodView);
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);

        resultLayout.setOnClickListener(this::onResultClick);
        methodLayout.setOnClickListener(this::onMethodClick);
        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onSubmit);
    }

    private void onResultClick(View view) {
        if (resultListener != null) {
            resultListener.onClick(view);
        }
    }

    private void onMethodClick(View view) {
        if (methodListener != null) {
            methodListener.onClick(view);
        }
    }

    private void onLeftClick(View view) {
        if (leftListener != null) {
            leftListener.onClick(view);
        }
    }

    /**
     * With no submit listener set, none of the checks run and the tap is ignored.
     */
    private void onSubmit(View view) {
        if (submitListener != null) {
            if (TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                ToastUtils.showShort("请输入金额");
                return;
            }

            // Text that is not a number, such as "1.2.3", gets the same toast as a negative; zero
            // passes.
            try {
                // Trimmed text such as " 12.50 " parses to 12.5 and passes. "-1" fails here.
                if (Double.parseDouble(amountInput.getText().toString().trim()) < 0) {
                    ToastUtils.showShort("请输入正确的金额");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的金额");
                return;
            }

            if (TextUtils.isEmpty(resultView.getText().toString().trim())) {
                ToastUtils.showShort("请选择维修结果");
                return;
            }

            if (TextUtils.isEmpty(methodView.getText().toString().trim())) {
                ToastUtils.showShort("请选择支付方式");
                return;
            }

            // The amount is parsed a second time here. This cannot throw, because the same trimmed
            // text already parsed above.
            submitListener.onSubmit(Double.parseDouble(amountInput.getText().toString().trim()),
                    resultView.getText().toString().trim(),
                    methodView.getText().toString().trim(),
                    view);
        }
    }

    public PaymentDialog setSubmitListener(PaymentSubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    public PaymentDialog setResultListener(ClickListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public PaymentDialog setMethodListener(ClickListener methodListener) {
        this.methodListener = methodListener;
        return this;
    }

    /**
     * These setters write the views directly, so they must be called after the constructor
     * returns. Submit reads the views, so the text set here is what gets validated and sent.
     */
    public void setMethod(String method) {
        this.method = method;
        methodView.setText(method);
    }

    public void setResult(String result) {
        this.result = result;
        resultView.setText(result);
    }

    /**
     * The amount goes into the editable field, where the user can still change it before submit
     * parses it.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        amountInput.setText(amount);
    }
}
