/*
 * Bottom popup with a two-item wheel for the payment type. Confirm hands the chosen text to
 * reasonListener, and cancel hands the tapped view to clickListener. The wheel adapter is built
 * from payTypes, so a wheel position indexes that list directly.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import listener.ClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import cn.dalvero.shouhouadminandroid.R;

/**
 * 支付类型  弹框
 */
public class PayTypePop extends BaseBottomPopupView {
    /**
     * Choices shown on the wheel. They are added in onCreate, so the list is filled once per view
     * setup.
     */
    private List<String> payTypes = new ArrayList<>();  // 支付类型
    private WheelView payTypeWheel; // 支付类型选择器
    private AppCompatTextView cancelBut;
    private AppCompatTextView sureBut;
    private ClickListener payTypeListener;

    /**
     * Preset in onCreate to match wheel item 0, so confirming without moving the wheel still sends
     * a type.
     */
    private String payType = ""; // 选中的支付类型
    public PayTypePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // Binds the views and wires the buttons. The layout is the one InsuredTypePop also uses,
        // but no title is set here.
        super.onCreate();
        cancelBut = findViewById(R.id.cancel);
        sureBut = findViewById(R.id.sure);
        payTypeWheel = findViewById(R.id.payType_wf);

        payTypeWheel.setCyclic(false);
        sureBut.setOnClickListener(this::onSureClick);
        cancelBut.setOnClickListener(this::onCancelClick);

        payTypes.add("现金");
        payTypes.add("在线支付");

        payType = "现金";
        payTypeWheel.setAdapter(new ArrayWheelAdapter(payTypes));
        payTypeWheel.setCurrentItem(0);
        payTypeWheel.setOnItemSelectedListener(this::updateSelectedNumber);
    }

    public void setOnPayTypeClickListener(ClickListener listener){
        this.payTypeListener = listener;
    }

    // 选择支付类型
    private void updateSelectedNumber(int position) {
        // The position indexes payTypes, the list the adapter was built from.
        payType = payTypes.get(position);
    }

    /**
     * Only forwards the tapped view to clickListener when one is set.
     */
    private void onCancelClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * An empty payType shows a toast and stops; otherwise the chosen text and the tapped view go
     * to reasonListener.
     */
    private void onSureClick(View view) {
        if (TextUtils.isEmpty(payType)) {
            ToastUtils.showShort("请选择支付类型");
            return;
        }
        if (reasonListener != null) {
            reasonListener.onSureReasonClick(payType, view);
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_type_view;
    }
}
