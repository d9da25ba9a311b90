/*
 * Lists business contacts for the dealer code passed in the "dealercode" extra, reloading through
 * DeviceRepository on pull-to-refresh. initView wires the adapter to the shared data list and
 * calls autoRefresh, whose refresh listener runs loadDealers for the first load. Tapping a row's
 * call or phone view dials that row's cellphone.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity;
import app.binding.ListBinding;
import app.repository.DeviceRepository;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.BusinessAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.BusinessBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;

import com.blankj.utilcode.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessDockActivity extends BaseBindingActivity<ListBinding> {

    private BusinessAdapter adapter;
    /**
     * Shared with the adapter by reference, so loadDealers refills this list in place and then
     * notifies the adapter.
     */
    private List<BusinessBean> data = new ArrayList<>();
    private String dealerCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_dock;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarCommonWhiteVM toolbar = new ToolbarCommonWhiteVM(this);
        toolbar.titleName.set("业务对接");
        binding.toolbarCommon.setVm(toolbar);
        dealerCode = getIntent().getStringExtra("dealercode");
        adapter = new BusinessAdapter(R.layout.item_business, data);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            int id = view.getId();
        if (id == R.id.tv_call || id == R.id.tv_phone) {
            // PhoneUtils.dial opens the dialer with the number filled in rather than placing the
            // call.
            PhoneUtils.dial(data.get(position).getCellphone());
        }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadDealers();
        });
        // Fires the refresh listener, so the first load also goes through loadDealers.
        binding.refreshLayout.autoRefresh();
    }

    private void loadDealers() {
        // Without a dealer code no request is sent, but the refresh still has to be finished or
        // the indicator keeps spinning.
        if (TextUtils.isEmpty(dealerCode)) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        DeviceRepository.getInstance().queryDevice(dealerCode, new BaseObserver<List<BusinessBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Finishing here rather than in onSuccess covers every outcome that reaches
                // onFinish.
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(HttpResponse<List<BusinessBean>> response) {
                // Replaces the old rows with the response; an empty reply leaves the list empty.
                data.clear();
                adapter.notifyDataSetChanged();
                data.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
