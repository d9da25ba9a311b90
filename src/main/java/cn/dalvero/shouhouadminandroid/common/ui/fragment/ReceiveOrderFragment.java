/*
 * Hosts ReceiveOrderVM as a data-bound fragment. The base fragment inflates receive_order and gets
 * its view model from createViewModel, which passes this fragment and its host activity, so
 * initViews is left empty.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import android.os.Bundle;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.ReceiveOrderVM;

import android.view.View;

import app.ui.binding.BindingViewModelFragment;

import app.binding.ReceiveOrderBinding;

public class ReceiveOrderFragment extends BindingViewModelFragment<ReceiveOrderBinding, ReceiveOrderVM> {

    public ReceiveOrderFragment() {
    }

    /**
     * Attaches an empty arguments Bundle that nothing here reads; the public no-argument
     * constructor lets Android re-create the fragment.
     */
    public static ReceiveOrderFragment newInstance() {
        Bundle args = new Bundle();

        ReceiveOrderFragment fragment = new ReceiveOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public int getLayoutId() {
        return R.layout.receive_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
    }


    @Override
    protected int getVariableId() {
        // Binding variable id 8 (ReceiveOrderVM) that the base class binds the view model to; each
        // sibling fragment returns its own view model's id.
        return 8;
    }

    @Override
    protected ReceiveOrderVM createViewModel() {
        return new ReceiveOrderVM(this, getHostActivity());
    }

}
