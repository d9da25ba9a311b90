/*
 * Sets up the create-work-order form: a white toolbar titled 创建工单, the binding handed to
 * RepairCreateOrderVM, and the order-type radio group preset to the third option. Checking another
 * type copies that button's trimmed label into viewModel.orderType, and only the remote type shows
 * the content section. A watcher on the phone field fills in a default customer name from the last
 * four digits once exactly eleven characters are typed.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import app.textwatch.SimpleTextWatcher;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity2;

import app.binding.RepairCreateOrderBinding;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.RepairCreateOrderVM;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;

/**
 * 创建订单
 */
public class RepairCreateOrderActivity extends BaseBindingActivity2<RepairCreateOrderBinding, RepairCreateOrderVM> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_create_order;
    }

    @Override
    protected void onBindingReady() {

        ToolbarCommonWhiteVM baseViewModel = new ToolbarCommonWhiteVM(this);
        baseViewModel.titleName.set("创建工单");
        binding.toolbarInclude.setVm(baseViewModel);

        viewModel.setBinding(binding);

        // 默认选中第三个工单类型
        binding.groupSecond.check(R.id.order_type_from_bike);
        // The listener is attached only further down, so the check above does not reach
        // onOrderTypeChanged, and orderType is set by hand to the third button's label.
        viewModel.orderType.set(binding.radioButtonThird.getText().toString().trim());
        // Matches the from-bike branch of onOrderTypeChanged, which also hides content.
        binding.content.setVisibility(View.GONE);

        // 监听工单类型修改
        binding.groupSecond.setOnCheckedChangeListener(this::onOrderTypeChanged);

        // 监听手机号输入变化
        binding.inputFirst.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // 手机号输满11位且客户名为空时，用手机尾号作默认客户名
                if (editable.length() == 11 &&
                        TextUtils.isEmpty(viewModel.customName.get())) {
                    // For example, 12345678901 gives 尾号8901. A name already entered is kept, and
                    // input of any other length never sets one.
                    viewModel.customName.set("尾号" + editable.toString().substring(editable.length() - 4));
                }
            }
        });
    }

    @Override
    protected int getViewModelId() {
        return 10;
    }

    @Override
    protected RepairCreateOrderVM createViewModel() {
        return new RepairCreateOrderVM(this);
    }

    /**
     * Each known id stores its button's trimmed label as the order type. Other ids, including -1
     * when the group is cleared, leave both the order type and the content visibility unchanged.
     */
    private void onOrderTypeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.order_type_remote:
                viewModel.orderType.set(binding.radioButtonFirst.getText().toString().trim());
                binding.content.setVisibility(View.VISIBLE);
                break;
            case R.id.order_type_self:
                viewModel.orderType.set(binding.radioButtonSecond.getText().toString().trim());
                binding.content.setVisibility(View.GONE);
                break;
            case R.id.order_type_from_bike:
                viewModel.orderType.set(binding.radioButtonThird.getText().toString().trim());
                binding.content.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

}
