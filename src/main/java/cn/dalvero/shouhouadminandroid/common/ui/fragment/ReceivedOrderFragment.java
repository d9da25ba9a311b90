/*
 * Hosts ReceivedOrderVM as a data-bound fragment. The base fragment inflates
 * fragment_received_order and gets its view model from createViewModel, which passes this fragment
 * and its host activity, so initViews needs no setup.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import android.os.Bundle;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.ReceivedOrderVM;

import android.view.View;

import app.ui.binding.BindingViewModelFragment;

import app.binding.ReceivedOrderBindingBase;

public class ReceivedOrderFragment extends BindingViewModelFragment<ReceivedOrderBindingBase, ReceivedOrderVM> {


    public ReceivedOrderFragment() {
    }

    /**
     * Attaches an empty arguments Bundle that nothing here reads; the public no-argument
     * constructor lets Android re-create the fragment.
     */
    public static ReceivedOrderFragment newInstance() {
        Bundle args = new Bundle();

        ReceivedOrderFragment fragment = new ReceivedOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public int getLayoutId() {
        return R.layout.fragment_received_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
    }


    @Override
    protected int getVariableId() {
        // Binding variable id 9 (ReceivedOrderVM) that the base class binds the view model to.
        return 9;
    }

    @Override
    protected ReceivedOrderVM createViewModel() {
        return new ReceivedOrderVM(this, getHostActivity());
    }

}
