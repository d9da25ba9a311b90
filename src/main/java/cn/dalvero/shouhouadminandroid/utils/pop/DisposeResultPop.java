/*
 * Bottom popup with a wheel picker of dispose-result names built from a DisposeResultBean list.
 * The beans must be set with setDisposeResultBeans before onCreate, which turns each bean's
 * getSysVaule into one wheel item and preselects the first. Scrolling the wheel updates
 * selectedReason, and that string is what the confirm text hands to reasonListener together with
 * the clicked view.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.DisposeResultBean;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class DisposeResultPop extends BaseBottomPopupView {
    private AppCompatTextView sureText;
    private AppCompatTextView cancelText;
    private WheelView reasonWheel;

    private List<DisposeResultBean> beans = new ArrayList<>();
    private List<String> reasonNames = new ArrayList<>();
    /**
     * Holds the name at the wheel's current position; it starts empty and onCreate sets it to the
     * first name.
     */
    private String selectedReason = "";


    public DisposeResultPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelText = findViewById(R.id.tv_cancel);
        sureText = findViewById(R.id.tv_sure);
        reasonWheel = findViewById(R.id.wl_item);

        // Non-cyclic, so the wheel stops at the first and last names instead of wrapping around.
        reasonWheel.setCyclic(false);

        cancelText.setOnClickListener(view -> onCancelClick(view));
        // The sure text triggers the reason callback, and the cancel text triggers clickListener.
        sureText.setOnClickListener(view -> onReasonConfirm(view));

        // Rebuilt from beans in list order, so wheel index i always names beans element i.
        reasonNames.clear();
        for (DisposeResultBean item :beans
             ) {
            reasonNames.add(item.getSysVaule());
        }

        // At least one bean is needed here: with an empty list, get(0) throws
        // IndexOutOfBoundsException during onCreate.
        selectedReason = reasonNames.get(0);
        reasonWheel.setAdapter(new ArrayWheelAdapter(reasonNames));
        // Starting at index 0 matches selectedReason, so confirming without scrolling returns the
        // first name.
        reasonWheel.setCurrentItem(0);
        reasonWheel.setOnItemSelectedListener(i -> onReasonSelected(i));
    }

    /**
     * Read only by onCreate, so beans set after the popup has been created do not change the
     * wheel.
     */
    public void setDisposeResultBeans(List<DisposeResultBean> beans) {
        this.beans = beans;
    }

    private void onCancelClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * 理由选择回调
     */
    private void onReasonConfirm(View v) {
        if (reasonListener != null) {
            reasonListener.onSureReasonClick(selectedReason, v);
        }
    }

    /**
     * 理由选择
     */
    private void onReasonSelected(int index) {
        // The wheel reports an index into the same reasonNames list it was built from, so the
        // lookup stays in range.
        selectedReason = reasonNames.get(index);
    }




    @Override
    protected void onShow() {
        super.onShow();

    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dispose_result;
    }
}
