/*
 * Backs a transparent toolbar: holds its title, which reads "title" until set, and turns a back
 * tap into the activity's back-press handling.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import android.view.View;

import androidx.databinding.ObservableField;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

public class ToolbarCommonTransparentVM {
    protected String TAG = getClass().getSimpleName();

    protected BaseActivity mActivity;
    public ObservableField<String> titleName = new ObservableField<>("title");

    public ToolbarCommonTransparentVM(BaseActivity activity) {
        mActivity = activity;
    }

    public void onBack(View view) {
        mActivity.onBackPressed();
    }
}
