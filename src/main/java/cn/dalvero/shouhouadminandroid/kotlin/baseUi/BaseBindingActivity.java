/*
 * Base activity that inflates a data-binding layout in onCreate and hands the binding to
 * subclasses. Subclasses supply the layout id and set up views in initView, which runs only after
 * binding is assigned.
 */
package cn.dalvero.shouhouadminandroid.kotlin.baseUi;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BaseActivity {
    protected B binding;

    protected abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    protected final B getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so getBinding returns null from then on.
        binding = null;
    }
}
