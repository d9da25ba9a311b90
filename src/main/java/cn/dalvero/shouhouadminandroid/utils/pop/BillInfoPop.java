/*
 * Part-shadow popup that lists bill items in a RecyclerView and shows a total amount followed by
 * 元. setData may run before or after onCreate. Before, onCreate builds the adapter from the stored
 * list. After, a fresh adapter is attached at once. beforeShow writes the amount and refreshes the
 * list each time the popup is about to show.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.RepairPriceAdapter;

import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单信息弹窗
 */
public class BillInfoPop extends PartShadowPopupView {
    private RecyclerView recyclerView;
    private AppCompatTextView amountText;

    /**
     * Replaced by setData; once C has run, setData gives the list a new adapter so new items show.
     */
    private List items = new ArrayList();
    private RepairPriceAdapter adapter;
    /**
     * Stays 0 until setData runs, so a popup shown without data displays "0.0元".
     */
    private double amount = 0;


    public BillInfoPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_bill_info);
        amountText = findViewById(R.id.tv_bill_info_item_cost);

        adapter = new RepairPriceAdapter(R.layout.recycler_item_bill_info, items);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List items, double amount) {
        this.items = items;
        this.amount = amount;
        // recyclerView is null until onCreate has run, so before that the list is only stored for
        // onCreate to pick up.
        if (recyclerView != null) {
            adapter = new RepairPriceAdapter(R.layout.recycler_item_bill_info, items);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void beforeShow() {
        // Double is turned into text by string concatenation: an amount of 12.5 shows "12.5元", and
        // 30 shows "30.0元".
        amountText.setText(amount + "元");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bill_info;
    }
}
