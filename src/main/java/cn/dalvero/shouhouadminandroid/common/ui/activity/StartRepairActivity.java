/*
 * Hosts the repair screen for the order code passed in the orderCode extra. onBindingReady hands
 * the binding to StartRepairVM and sends iconLeft clicks to onClick. For id iv_back, onClick
 * cancels the view model's pop-ups and dialogs and then finishes. Scan results come back through
 * onActivityResult: the original value of an HmsScan in the SCAN_RESULT extra goes to
 * getRepairItem for request 1001 and to getRepairPart for request 1002.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity2;

import app.binding.StartRepairBinding;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.StartRepairVM;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * 开始维修界面
 */
public class StartRepairActivity extends BaseBindingActivity2<StartRepairBinding, StartRepairVM> implements View.OnClickListener {

    private boolean bikeBindPending = false;
    private boolean completeOrderPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_repair;
    }

    @Override
    protected void onBindingReady() {

        viewModel.setBinding(binding);
        binding.iconLeft.setOnClickListener(this);
    }

    @Override
    protected int getViewModelId() {
        return 12;
    }

    @Override
    protected StartRepairVM createViewModel() {
        // The code is read from the launching intent, and a missing extra passes null to
        // StartRepairVM.
        return new StartRepairVM(this, getIntent().getStringExtra("orderCode"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored.
        if (resultCode == RESULT_OK && null != data) {
            Object obj = data.getParcelableExtra("SCAN_RESULT");
            // Stays empty unless the extra is an HmsScan with a non-empty original value, and an
            // empty code returns before any lookup.
            String qrCode = "";
            if (obj instanceof HmsScan) {
                if (!TextUtils.isEmpty(((HmsScan) obj).getOriginalValue())) {
                    qrCode = ((HmsScan) obj).getOriginalValue();
                }
            }
            if (TextUtils.isEmpty(qrCode)) {
                return;
            }
            // The request code tells which scan came back: 1001 looks up a repair item and 1002 a
            // repair part. Any other code is dropped.
            switch (requestCode) {
                case 1001:
                    //返回扫码
                    viewModel.getRepairItem(qrCode);
                    break;
                case 1002:
                    //返回扫码
                    viewModel.getRepairPart(qrCode);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Each view-model pop-up is cancelled before the activity finishes.
                viewModel.cancelBindBikePop();
                viewModel.cancelCompleteOrderDialog();
                viewModel.cancelSelectRepairItemPop();
                viewModel.cancelBillInfoPop();
                viewModel.cancelRepairingTroubleInfoPop();
                finish();
                break;
            default:
                break;
        }
    }
}
