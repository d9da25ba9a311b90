/*
 * Shows the earnings screen. The base class is given the activity_my_earnings layout and a
 * MyEarningsVM bound under id 6. onBindingReady makes the status bar transparent and puts a
 * transparent toolbar titled 我的收益 on the title bar.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.MyEarningsVM;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonTransparentVM;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity2;

import app.binding.MyEarningsBinding;

import app.util.StatusBarHelper;

public class MyEarningsActivity extends BaseBindingActivity2<MyEarningsBinding, MyEarningsVM> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_earnings;
    }

    @Override
    protected void onBindingReady() {

        // 状态栏改成透明
        StatusBarHelper.setTransparent(this);
        // The transparent toolbar model matches the transparent status bar set just above.
        ToolbarCommonTransparentVM baseViewModel = new ToolbarCommonTransparentVM(this);
        baseViewModel.titleName.set("我的收益");
        binding.titleBar.setVm(baseViewModel);
    }

    @Override
    protected int getViewModelId() {
        return 6;
    }

    @Override
    protected MyEarningsVM createViewModel() {
        return new MyEarningsVM(this);
    }
}
