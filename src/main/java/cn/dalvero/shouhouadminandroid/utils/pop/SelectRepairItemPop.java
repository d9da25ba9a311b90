/*
 * Bottom popup with three linked wheel pickers for choosing a repair item at first, second and
 * third level. onCreate flattens the bean tree given to setRepairItemFirstLevelBeanList into
 * nested name lists that line up index for index with the beans, loads the wheels from them and
 * starts each at its first entry. Turning an upper wheel reloads the wheels below it and resets
 * them to their first entry; after each change the selected bean fields are read back from the
 * tree at the wheels' current positions. Confirm passes the three beans to the select listener,
 * and cancel dismisses the popup.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import listener.OnSelectRepairItemListener;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemFirstLevelBean;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemSecondLevelBean;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemThreeLevelBean;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class SelectRepairItemPop extends BaseBottomPopupView {

    private AppCompatTextView cancelTextView;
    private AppCompatTextView confirmTextView;
    private WheelView firstLevelWheel;
    private WheelView secondLevelWheel;
    private WheelView thirdLevelWheel;

    //粗略保存四个联动集合
    private List<RepairItemFirstLevelBean> firstLevelList = new ArrayList<>();
    /**
     * Parallel to firstLevelList: firstLevelNames[i] names bean i, secondLevelNames[i][j] its j-th
     * second-level item and thirdLevelNames[i][j][k] the k-th item below that, so one wheel
     * position indexes both names and beans.
     */
    private List<String> firstLevelNames = new ArrayList<>();
    private List<List<String>> secondLevelNames = new ArrayList<>();
    private List<List<List<String>>> thirdLevelNames = new ArrayList<>();

    private OnSelectRepairItemListener selectListener;

    /**
     * These three always match the wheels' current positions and are what onConfirmClick hands on.
     */
    private RepairItemFirstLevelBean selectedFirstLevel = null;
    private RepairItemSecondLevelBean selectedSecondLevel = null;
    private RepairItemThreeLevelBean selectedThirdLevel = null;

    public SelectRepairItemPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelTextView = findViewById(R.id.tv_cancel);
        confirmTextView = findViewById(R.id.tv_confirm);
        firstLevelWheel = findViewById(R.id.wl_item1);
        secondLevelWheel = findViewById(R.id.wl_item2);
        thirdLevelWheel = findViewById(R.id.wl_item3);

        //首先为两个按钮设置点击事件
        cancelTextView.setOnClickListener(this::onCancelClick);
        confirmTextView.setOnClickListener(this::onConfirmClick);

        //附加点击事件完毕,其次梳理数据
        firstLevelNames.clear();
        secondLevelNames.clear();
        thirdLevelNames.clear();
        for (int i = 0; i < firstLevelList.size(); i++) {
            RepairItemFirstLevelBean firstLevelBean = firstLevelList.get(i);
            //添加一级标题
            firstLevelNames.add(firstLevelBean.getItemLevel1());
            //循环遍历二级title
            List<String> twoTitleItem = new ArrayList<>();
            //循环遍历三级title
            List<List<String>> threeTitleList = new ArrayList<>();
            for (RepairItemSecondLevelBean secondLevelBean : firstLevelBean.getRepairItemAppList()) {
                twoTitleItem.add(secondLevelBean.getMainItem());

                //处理三级
                List<String> threeCurrentTitleList = new ArrayList<>();
                for (RepairItemThreeLevelBean threeLevelBean : secondLevelBean.getRepairItemList()) {
                    threeCurrentTitleList.add(threeLevelBean.getSubItem());
                }
                threeTitleList.add(threeCurrentTitleList);
            }
            thirdLevelNames.add(threeTitleList);
            secondLevelNames.add(twoTitleItem);
        }

        // Non-cyclic wheels stop at their first and last entries instead of wrapping around.
        firstLevelWheel.setCyclic(false);
        secondLevelWheel.setCyclic(false);
        thirdLevelWheel.setCyclic(false);
        //初始化数据
        firstLevelWheel.setAdapter(new ArrayWheelAdapter(firstLevelNames));
        // Reading index 0 at each level needs a non-empty list whose first item has at least one
        // second-level entry with at least one third-level entry, or these lookups throw.
        secondLevelWheel.setAdapter(new ArrayWheelAdapter(secondLevelNames.get(0)));
        thirdLevelWheel.setAdapter(new ArrayWheelAdapter(thirdLevelNames.get(0).get(0)));
        //生成完毕后清零
        firstLevelWheel.setCurrentItem(0);
        secondLevelWheel.setCurrentItem(0);
        thirdLevelWheel.setCurrentItem(0);
        // With every wheel at 0, the selection is already set if the user confirms without moving
        // a wheel.
        selectedFirstLevel = firstLevelList.get(firstLevelWheel.getCurrentItem());
        selectedSecondLevel = firstLevelList.get(firstLevelWheel.getCurrentItem()).getRepairItemAppList().get(secondLevelWheel.getCurrentItem());
        selectedThirdLevel = firstLevelList.get(firstLevelWheel.getCurrentItem()).getRepairItemAppList().get(secondLevelWheel.getCurrentItem()).getRepairItemList().get(thirdLevelWheel.getCurrentItem());
        firstLevelWheel.setOnItemSelectedListener(this::onFirstLevelChanged);
        secondLevelWheel.setOnItemSelectedListener(this::onSecondLevelChanged);
        thirdLevelWheel.setOnItemSelectedListener(this::onThirdLevelChanged);

    }

    /**
     * Dismisses first, then passes the cancel view to the click listener if one is set.
     */
    private void onCancelClick(View view) {
        dismiss();
        if (clickListener!=null) {
            //关闭按钮
            clickListener.onClick(view);
        }
    }

    private void onConfirmClick(View view) {
        //各级效果设定
        if (selectListener != null) {
            selectListener.onSelect(selectedFirstLevel, selectedSecondLevel, selectedThirdLevel, view);
        }
    }

    private void onFirstLevelChanged(int index) {
        //获取二级title列表
        List<String> secondLevelList = secondLevelNames.get(index);
        WheelAdapter secondLevelAdapter = new ArrayWheelAdapter(secondLevelList);
        secondLevelWheel.setAdapter(secondLevelAdapter);
        //清空二级到默认
        secondLevelWheel.setCurrentItem(0);

        //跟随二级刷新三级
        List<List<String>> threeTitleList = thirdLevelNames.get(index);
        // Matches the second wheel's reset to 0 by loading the third-level names under that first
        // second-level item, so every first-level item needs at least one second-level entry with
        // one third-level entry.
        List<String> defaultTwoList = threeTitleList.get(0);
        WheelAdapter thirdLevelAdapter = new ArrayWheelAdapter(defaultTwoList);
        thirdLevelWheel.setAdapter(thirdLevelAdapter);
        //清空三级到默认
        thirdLevelWheel.setCurrentItem(0);

        //更新数据
        selectedFirstLevel = firstLevelList.get(firstLevelWheel.getCurrentItem());
        selectedSecondLevel = firstLevelList.get(firstLevelWheel.getCurrentItem()).getRepairItemAppList().get(secondLevelWheel.getCurrentItem());
        selectedThirdLevel = firstLevelList.get(firstLevelWheel.getCurrentItem()).getRepairItemAppList().get(secondLevelWheel.getCurrentItem()).getRepairItemList().get(thirdLevelWheel.getCurrentItem());
    }

    private void onSecondLevelChanged(int index) {
        // Logs each first-level group's count of third-level lists and the current positions at
        // error level on every second-wheel change.
        for (List<List<String>> threeLevelItem : thirdLevelNames) {
            Log.e("threeItem", threeLevelItem.size() + "---");
        }
        Log.e("wl_item2", firstLevelWheel.getCurrentItem() + "---" + index + "---" + thirdLevelNames.size());

        // The first wheel has not moved, so only the second and third selections are recomputed;
        // e.g. first wheel at 0 and index 1 loads thirdLevelNames[0][1].
        List<List<String>> threeTitleList = thirdLevelNames.get(firstLevelWheel.getCurrentItem());

        List<String> defaultTwoList = threeTitleList.get(index);
        WheelAdapter thirdLevelAdapter = new ArrayWheelAdapter(defaultTwoList);
        thirdLevelWheel.setAdapter(thirdLevelAdapter);
        //清空三级到默认
        thirdLevelWheel.setCurrentItem(0);
        //更新数据
        selectedSecondLevel = firstLevelList.get(firstLevelWheel.getCurrentItem()).getRepairItemAppList().get(secondLevelWheel.getCurrentItem());
        selectedThirdLevel = firstLevelList.get(firstLevelWheel.getCurrentItem()).getRepairItemAppList().get(secondLevelWheel.getCurrentItem()).getRepairItemList().get(thirdLevelWheel.getCurrentItem());
    }

    /**
     * The index argument is not used; the bean is found from all three wheels' current positions.
     */
    private void onThirdLevelChanged(int index) {
        //更新数据
        selectedThirdLevel = firstLevelList.get(firstLevelWheel.getCurrentItem()).getRepairItemAppList().get(secondLevelWheel.getCurrentItem()).getRepairItemList().get(thirdLevelWheel.getCurrentItem());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_select_repair_item_pop;
    }


    ///////////////////////暴露选择器监听////////////////////////////////////////////////////
    public void setOnSelectRepairItemListener(OnSelectRepairItemListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setRepairItemFirstLevelBeanList(List<RepairItemFirstLevelBean> repairItemFirstLevelBeanList) {
        // Stores the caller's list itself rather than a copy; onCreate reads it to build the
        // wheels.
        this.firstLevelList = repairItemFirstLevelBeanList;
    }

}
