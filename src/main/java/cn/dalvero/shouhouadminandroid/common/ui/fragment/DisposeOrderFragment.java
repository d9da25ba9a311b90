package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import android.os.Bundle;

import cn.dalvero.shouhouadminandroid.common.viewModel.DisposeOrderVM;

import config.FragmentConfig;

import core.BaseVMFragment;

import app.binding.DisposeOrderBinding;

/**
 * Fragment for one order list, backed by DisposeOrderVM.
 */
public class DisposeOrderFragment extends BaseVMFragment<DisposeOrderBinding, DisposeOrderVM> {


    public DisposeOrderFragment() {
    }

    public static DisposeOrderFragment newInstance() {
        Bundle args = new Bundle();

        DisposeOrderFragment fragment = new DisposeOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    protected int getLayoutId() {
        // Raw layout resource id, tied to the current build's resource table.
        return 2131558545;
    }

    @Override
    public void setupViews() {
    }


    @Override
    protected int getTabType() {
        // Tab type 3 is what the base class receives for this screen.
        return 3;
    }

    @Override
    protected DisposeOrderVM createViewModel() {
        return new DisposeOrderVM(this, (FragmentConfig) config);
    }

}
