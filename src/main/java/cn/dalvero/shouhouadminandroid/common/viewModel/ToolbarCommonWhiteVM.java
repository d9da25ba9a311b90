/*
 * Backs a white toolbar with a title, an optional right-hand text and a back action; a tap on the
 * right text is forwarded to a listener the screen registers, and nothing happens until one is
 * set.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.dalvero.shouhouadminandroid.R;

public class ToolbarCommonWhiteVM {
    protected String TAG = getClass().getSimpleName();

    protected AppCompatActivity mActivity;
    public ObservableField<String> titleName = new ObservableField<>("title");
    public ObservableField<String> rightText = new ObservableField<>("");
    /**
     * Holds a color resource id, not a resolved color value.
     */
    public ObservableInt rightTextColor = new ObservableInt(R.color.black);
    public ObservableBoolean rightTextEnabled = new ObservableBoolean(false);

    public ToolbarCommonWhiteVM(AppCompatActivity activity) {
        mActivity = activity;
    }

    public void onBack(View view) {
        mActivity.onBackPressed();
    }

    private View.OnClickListener rightTextClickListener;

    public void setRightTextClickListener(View.OnClickListener rightTextClickListener) {
        this.rightTextClickListener = rightTextClickListener;
    }

    public void setRightTextOnClick(View view) {
        if (null != rightTextClickListener) {
            rightTextClickListener.onClick(view);
        }
    }
}
