/*
 * Hosts DisposeOrderVM as a data-bound fragment. The base fragment inflates fragment_dispose_order
 * and gets its view model from createViewModel, which passes this fragment and its host activity,
 * so initViews has nothing to set up.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import android.os.Bundle;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.DisposeOrderVM;

import android.view.View;

import app.ui.binding.BindingViewModelFragment;

import app.binding.DisposeOrderBinding;

public class DisposeOrderFragment extends BindingViewModelFragment<DisposeOrderBinding, DisposeOrderVM> {


    public DisposeOrderFragment() {
    }

    /**
     * Attaches an empty arguments Bundle that nothing here reads; the public no-argument
     * constructor above lets Android re-create the fragment.
     */
    public static DisposeOrderFragment newInstance() {
        Bundle args = new Bundle();

        DisposeOrderFragment fragment = new DisposeOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public int getLayoutId() {
        return R.layout.fragment_dispose_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
    }


    @Override
    protected int getVariableId() {
        // Binding variable id 3 (DisposeOrderVM) that the base class binds the view model to.
        return 3;
    }

    @Override
    protected DisposeOrderVM createViewModel() {
        return new DisposeOrderVM(this, getHostActivity());
    }

}
