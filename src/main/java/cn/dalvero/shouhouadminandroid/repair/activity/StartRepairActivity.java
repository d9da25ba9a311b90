/*
 * Drives the start-repair screen through StartRepairVM, which receives the launching Intent's
 * "orderCode" and, in initView, the binding. Scan results that come back to onActivityResult are
 * reduced to their scanned text and routed to the view model by request code. A click on the back
 * view cancels each of the view model's pop-ups and its dialog, then finishes the activity.
 */
package cn.dalvero.shouhouadminandroid.repair.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.repair.viewModel.StartRepairVM;

import com.huawei.hms.ml.scan.HmsScan;
import com.wang.mvvmcore.base.baseViewModel.BaseLifecycleVM;

import base.BaseViewModelActivity;

import databinding.StartRepairBinding;

public class StartRepairActivity extends BaseViewModelActivity implements View.OnClickListener {

    @Override
    public final int getLayoutId() {
        return 2131427384;
    }

    @Override
    public final int getVariableId() {
        return 9;
    }

    /**
     * backView sends its clicks to onClick below, which acts only when the clicked view's id is
     * R.id.iv_back.
     */
    @Override
    public final void initView() {
        ((StartRepairVM) viewModel).setBinding((StartRepairBinding) binding);
        ((StartRepairBinding) binding).backView.setOnClickListener(this);
    }

    @Override
    public final BaseLifecycleVM createViewModel() {
        // If the Intent carries no "orderCode" extra, getStringExtra returns null, and null is
        // what the view model receives.
        return new StartRepairVM(this, getIntent().getStringExtra("orderCode"));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled. A cancelled scan or a null Intent
        // falls through and does nothing.
        if (resultCode == RESULT_OK && data != null) {
            Parcelable parcelableExtra = data.getParcelableExtra("SCAN_RESULT");
            // result stays empty unless the extra is an HmsScan with a non-empty original value. A
            // missing extra, another Parcelable type, or an empty scan therefore all end at the
            // early return below.
            String result = "";
            if (parcelableExtra instanceof HmsScan) {
                if (!TextUtils.isEmpty(((HmsScan) parcelableExtra).getOriginalValue())) {
                    result = ((HmsScan) parcelableExtra).getOriginalValue();
                }
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // For example, request 1001 with scanned text "ABC" calls getRepairItem("ABC"), and
            // 1002 calls getRepairPart("ABC"). Any other request code is ignored.
            switch (requestCode) {
                case 1001:// 扫码开始维修
                    ((StartRepairVM) viewModel).getRepairItem(result);
                    break;
                case 1002: //扫码为配件
                    ((StartRepairVM) viewModel).getRepairPart(result);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ((StartRepairVM) viewModel).cancelBindBikePop();
            ((StartRepairVM) viewModel).cancelCompleteOrderDialog();
            ((StartRepairVM) viewModel).cancelSelectRepairItemPop();
            ((StartRepairVM) viewModel).cancelBillInfoPop();
            ((StartRepairVM) viewModel).cancelRepairingTroubleInfoPop();
            // Each pop-up and the dialog are cancelled before finish(), so none of them is left
            // attached to a finishing activity.
            finish();
        }
    }
}
