/*
 * Shows the completed-orders list as a data-bound fragment whose behaviour lives in
 * CompleteOrderVM. The base fragment inflates the layout from getLayoutId and takes its view model
 * from createViewModel. The view model's constructor runs init at once.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import android.os.Bundle;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.CompleteOrderVM;

import android.view.View;

import app.ui.binding.BindingViewModelFragment;

import app.binding.CompleteOrderBaseBinding;

public class CompleteOrderFragment extends BindingViewModelFragment<CompleteOrderBaseBinding, CompleteOrderVM> {

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment; callers go
     * through newInstance.
     */
    public CompleteOrderFragment() {
    }

    public static CompleteOrderFragment newInstance() {
        Bundle args = new Bundle();

        CompleteOrderFragment fragment = new CompleteOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public int getLayoutId() {
        return R.layout.fragment_complete_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
    }


    @Override
    protected int getVariableId() {
        // Value handed to the base fragment through this hook; the sibling fragments return 3, 8,
        // 9 and 17.
        return 1;
    }

    @Override
    protected CompleteOrderVM createViewModel() {
        return new CompleteOrderVM(this, getHostActivity());
    }

}
