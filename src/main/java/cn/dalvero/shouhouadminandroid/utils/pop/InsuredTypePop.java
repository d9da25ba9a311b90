/*
 * Bottom popup with a two-item wheel for the insured type. Confirm passes the chosen text to
 * reasonListener, and cancel passes the tapped view to clickListener. The wheel adapter is built
 * from insuredTypes, so a wheel position indexes that list directly.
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
 * 参保类型  弹框
 */
public class InsuredTypePop extends BaseBottomPopupView {
    /**
     * Choices shown on the wheel. They are added in onCreate, so the list is filled once per view
     * setup.
     */
    private List<String> insuredTypes = new ArrayList<>();  // 参保类型
    private WheelView payTypeWheel; // 参保类型选择器
    private AppCompatTextView cancelBut;
    private AppCompatTextView sureBut;
    private ClickListener payTypeListener;
    private AppCompatTextView title;

    /**
     * Preset in onCreate to match wheel item 0, so confirming without moving the wheel still sends
     * the first type.
     */
    private String payType = ""; // 选中的类型
    public InsuredTypePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // Makes the wheel non-cyclic and starts it at item 0, matching the preset payType. The
        // title is set here because this popup uses the same pay_type_view layout as PayTypePop.
        super.onCreate();
        title = findViewById(R.id.title);
        cancelBut = findViewById(R.id.cancel);
        sureBut = findViewById(R.id.sure);
        payTypeWheel = findViewById(R.id.payType_wf);

        payTypeWheel.setCyclic(false);
        title.setText("参保类型");
        sureBut.setOnClickListener(this::onSureClick);
        cancelBut.setOnClickListener(this::onCancelClick);

        insuredTypes.add("保内");
        insuredTypes.add("保外");

        payType = "保内";
        payTypeWheel.setAdapter(new ArrayWheelAdapter(insuredTypes));
        payTypeWheel.setCurrentItem(0);
        payTypeWheel.setOnItemSelectedListener(this::updateSelectedNumber);
    }

    public void setOnPayTypeClickListener(ClickListener listener) {
        this.payTypeListener = listener;
    }

    // 选择参保类型
    private void updateSelectedNumber(int position) {
        // The position indexes insuredTypes, the list the adapter was built from.
        payType = insuredTypes.get(position);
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
            ToastUtils.showShort("请选择参保类型");
            return;
        }
        if (reasonListener != null) {
            reasonListener.onSureReasonClick(payType, view);
        }

    }

    /**
     * Uses the same layout as PayTypePop.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_type_view;
    }
}
