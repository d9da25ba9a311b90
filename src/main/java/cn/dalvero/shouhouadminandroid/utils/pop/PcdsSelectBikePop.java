/*
 * Shows a bottom popup listing bikes in a RecyclerView and lets the user mark one of them before
 * confirming. setData fills the same list the adapter was built on, and beforeShow refreshes the
 * adapter so the rows match that data when the popup appears. Item taps move the selected flag
 * between beans and record its position in selectedIndex. Confirming hands the chosen bean to the
 * action listener and closes the popup; confirming with nothing chosen only shows a toast and
 * leaves it open.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.BindBikeAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.BindBikeInfoBean;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:先择车辆
 */
public class PcdsSelectBikePop extends BaseBottomPopupView {

    private AppCompatButton confirmButton;
    private RecyclerView recyclerView;
    private BindBikeAdapter bikeAdapter;
    private List<BindBikeInfoBean> bikeList = new ArrayList<>();
    /**
     * Position of the selected bean in bikeList, or -1 when none; it indexes bikeList directly, so
     * it is reset whenever the list contents are replaced.
     */
    private int selectedIndex = -1; //-1代表没选择

    public PcdsSelectBikePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_bikes);

        //确定
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // The adapter keeps this bikeList instance, which is why setData edits the list in place
        // instead of assigning a new one.
        bikeAdapter = new BindBikeAdapter(R.layout.layout_bike_item_bind_bike, bikeList);
        bikeAdapter.setOnItemClickListener(this::onBikeItemClick);
        recyclerView.setAdapter(bikeAdapter);
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        bikeAdapter.notifyDataSetChanged();
    }

    private void onConfirmClick(View view) {
        if (selectedIndex == -1) {
            ToastUtils.showShort("请选择车辆");
            return;
        } else {
            if (actionListener != null) {
                //view为被点击的view， content可为String类型或者其他类型，看个人选择
                actionListener.onOtherClick(view, bikeList.get(selectedIndex));
            }
        }
        dismiss();
    }

    /**
     * Example: with selectedIndex 2, tapping row 5 flags bean 5, clears bean 2, redraws both rows
     * and stores 5; tapping row 5 again changes nothing, so a choice can be moved but not removed.
     */
    private void onBikeItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectedIndex == -1) { //之前没有选中,那么
            bikeList.get(position).setSelected(true);
            bikeAdapter.notifyItemChanged(position);
        } else {
            if (selectedIndex == position) {

            } else {
                bikeList.get(position).setSelected(true);
                bikeList.get(selectedIndex).setSelected(false);
                //刷新这两个选项
                bikeAdapter.notifyItemChanged(position);
                bikeAdapter.notifyItemChanged(selectedIndex);
            }
        }
        //更新选中索引
        selectedIndex = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pcds_select_bike_pop;
    }

    /**
     * Resets the selection to none; the selected flag on each incoming bean is kept as the caller
     * set it, and the rows are redrawn on the next beforeShow.
     */
    public void setData(List<BindBikeInfoBean> dataList) {
        selectedIndex = -1;
        bikeList.clear();
        bikeList.addAll(dataList);
    }
}
