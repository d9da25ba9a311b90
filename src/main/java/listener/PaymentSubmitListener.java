/*
 * Delivers the amount as a double, with the result and payment method as strings.
 */
package listener;

import android.view.View;

/**
 * 完成订单提交回调:金额、处理结果、支付方式
 */
public interface PaymentSubmitListener {
    void onSubmit(double amount, String result, String method, View view);
}
