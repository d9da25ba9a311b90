/*
 * Bottom popup that looks up repair parts by a typed part code for one repair item and lets the
 * user pick one result. The caller sets the repair item id; the search button checks the code and
 * the id, then calls ContactRepository.queryPair, and every view update from its callbacks is
 * posted to the main thread. Results land in partList, which the adapter shares, and taps track
 * one chosen row in selectedIndex. Confirming passes the chosen part code to the reason listener
 * without closing; dismissing clears the id, the results and the selection.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.repository.ContactRepository;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.QueryPartAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.QueryPartBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryRepairPartPop extends BaseBottomPopupView {

    private AppCompatTextView statusTextView;
    private AppCompatEditText partCodeEditText;
    private AppCompatButton searchButton;
    private RecyclerView partRecyclerView;
    private AppCompatButton confirmButton;

    private QueryPartAdapter partAdapter;

    private List<QueryPartBean> partList = new ArrayList<>();

    //选择器状态
    private int selectedIndex = -1;

    /**
     * Empty means no item is set; dismiss resets it to empty, so setRepairItemId has to be called
     * again before searching in a new session.
     */
    private String repairItemId = "";

    public QueryRepairPartPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        statusTextView = findViewById(R.id.tv_status);
        partCodeEditText = findViewById(R.id.et_part_code);
        searchButton = findViewById(R.id.btn_search);
        partRecyclerView = findViewById(R.id.rv_parts);
        confirmButton = findViewById(R.id.btn_confirm);
        //初始化
        //列表
        partAdapter = new QueryPartAdapter(R.layout.layout_part_item_query_part, partList);
        partAdapter.setOnItemClickListener(this::onPartItemClick);
        partRecyclerView.setAdapter(partAdapter);
        //搜索
        searchButton.setOnClickListener(this::onSearchClick);
        //确定
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The popup stays open after a successful confirm; only dismiss clears its state.
     */
    private void onConfirmClick(View view) {
        if (selectedIndex == -1) {
            ToastUtils.showShort("请选择配件");
            return;
        }

        if (reasonListener != null) {
            //view为被点击的view， content可为String类型或者其他类型，看个人选择
            reasonListener.onSureReasonClick(partList.get(selectedIndex).getPartCode(), view);
        }

    }

    private void onSearchClick(View view) {
        // The code is trimmed first, so " AB1 " counts as three characters and is rejected by the
        // four-character minimum.
        String searchPartCode = partCodeEditText.getText().toString().trim();
        if (searchPartCode.length() < 4) {
            ToastUtils.showShort("配件码长度不够");
            return;
        }

        if (TextUtils.isEmpty(repairItemId)) {
            ToastUtils.showShort("itemId不为空");
            return;
        }
        getPartData();
    }

    /**
     * Example: with selectedIndex 1, tapping row 3 flags bean 3, clears bean 1, redraws both rows
     * and stores 3; tapping the selected row again keeps it selected.
     */
    private void onPartItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectedIndex == -1) {
            partList.get(position).setSelected(true);
            partAdapter.notifyItemChanged(position);
        } else {
            if (selectedIndex == position) {

            } else {
                partList.get(position).setSelected(true);
                partList.get(selectedIndex).setSelected(false);
                //刷新这两个选项
                partAdapter.notifyItemChanged(selectedIndex);
                partAdapter.notifyItemChanged(position);

            }
        }
        //更新选中索引
        selectedIndex = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_query_repair_part_pop;
    }


    @Override
    public void dismiss() {
        resetState();
        super.dismiss();
    }

    /**
     * A null or empty id makes onSearchClick stop with a toast, since TextUtils.isEmpty covers
     * both.
     */
    public void setRepairItemId(String repairItemId) {
        this.repairItemId = repairItemId;
    }


    private void resetState() {
        selectedIndex = -1;
        repairItemId = "";
        partList.clear();
        // dismiss can run before onCreate has built the adapter, so the refresh is guarded.
        if (partAdapter != null) {
            partAdapter.notifyDataSetChanged();
        }
    }

    private void getPartData() {
        //刷新
        ThreadUtils.runOnUiThread(this::showSearching);

        // The query uses the edit text as it is now, read again here rather than passed in from
        // onSearchClick.
        final String parts = partCodeEditText.getText().toString().trim();
        ContactRepository.getInstance().queryPair(parts, repairItemId, new BaseObserver<List<QueryPartBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                ThreadUtils.runOnUiThread(QueryRepairPartPop.this::restoreSearchButton);
            }

            @Override
            public void onSuccess(HttpResponse<List<QueryPartBean>> baseResponse) {
                //解析
                ThreadUtils.runOnUiThread(() -> {
                    // An empty result only changes the status text; the previous rows and the
                    // selection stay as they were.
                    if (baseResponse.getData().size() == 0) {
                        statusTextView.setText("暂无数据");
                    } else {
                        //更新页面
                        statusTextView.setVisibility(View.GONE);
                        // The old results are replaced and the selection is cleared along with
                        // them.
                        selectedIndex = -1;
                        partList.clear();
                        partAdapter.notifyDataSetChanged();
                        partList.addAll(baseResponse.getData());
                        partAdapter.notifyDataSetChanged();
                    }

                });

            }

        });

    }

    private void showSearching() {
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText("正在搜索中...");
        searchButton.setEnabled(false);
    }

    private void restoreSearchButton() {
        searchButton.setEnabled(true);
    }


}
