/*
 * Shows a payment amount taken from the launching Intent and attaches a click listener to a
 * confirm button. Both views are looked up in initView, so the moneyText and confirmButton fields
 * stay null until that method has run.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import cn.dalvero.shouhouadminandroid.R;

import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity;

public class PayResultActivity extends BaseBindingActivity<ViewDataBinding> {
    public AppCompatTextView moneyText;
    public AppCompatButton confirmButton;
    public static final int defaultValue = 0b0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        moneyText = (AppCompatTextView) findViewById(R.id.money_text);
        confirmButton = (AppCompatButton) findViewById(R.id.confirm_btn);

        // The amount is the "money" string extra, shown as given with no formatting. If the extra
        // is missing, getStringExtra returns null and TextView shows empty text.
        moneyText.setText(getIntent().getStringExtra("money"));

        confirmButton.setOnClickListener(new commonlistener.CommonClickListener(this, 1));
    }
}
