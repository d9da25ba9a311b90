/*
 * Inflates user_layout and takes its view model from createViewModel, which builds UserVM from
 * this fragment and its host activity; all behaviour lives in that view model.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import android.os.Bundle;

import app.binding.UserLayoutBinding;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.UserVM;

import android.view.View;

import app.ui.binding.BindingViewModelFragment;

/**
 * User tab fragment built on BindingViewModelFragment, with UserVM as its view model.
 */
public class UserFragment extends BindingViewModelFragment<UserLayoutBinding, UserVM> {

    public UserFragment() {
    }

    public static UserFragment newInstance() {
        Bundle args = new Bundle();

        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public int getLayoutId() {
        return R.layout.user_layout;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
    }

    /**
     * Value handed to the base fragment through this hook; it differs from each sibling fragment's
     * value.
     */
    @Override
    protected int getVariableId() {
        return 17;
    }

    @Override
    protected UserVM createViewModel() {
        return new UserVM(this, getHostActivity());
    }

}
