package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import android.os.Bundle;

import app.binding.UserLayoutBinding;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.UserVM;

import config.FragmentConfig;

import base.BaseUserVMFragment;

/**
 * User tab fragment built on BaseUserVMFragment, with UserVM as its view model.
 */
public class UserFragment extends BaseUserVMFragment<UserLayoutBinding, UserVM> {

    public UserFragment() {
    }

    /**
     * Attaches an empty Bundle so getArguments() is non-null.
     */
    public static UserFragment newInstance() {
        Bundle args = new Bundle();

        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    protected int getLayoutId() {
        return R.layout.user_layout;
    }

    @Override
    public void setupViews() {
    }

    @Override
    protected int getTabType() {
        return 17;
    }

    @Override
    protected UserVM createViewModel() {
        return new UserVM(this, (FragmentConfig) config);
    }

}
