/*
 * Shows one image, loaded by Glide from the "url" extra, under a toolbar titled from the "title"
 * extra.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;

import app.binding.ImageToolbarBindingBase;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity;

public final class LoadImageActivity extends BaseBindingActivity<ImageToolbarBindingBase> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_load_image;
    }

    @Override
    public void initView(Bundle bundle) {
        ImageToolbarBindingBase binding = getBinding();
        // When the binding is null nothing is read or shown.
        if (binding != null) {
            String url = getIntent().getStringExtra("url");
            String title = getIntent().getStringExtra("title");
            // A missing or empty title falls back to "活动详情".
            if (title == null || title.length() == 0) {
                title = "活动详情";
            }
            ToolbarCommonWhiteVM toolbar = new ToolbarCommonWhiteVM(this);
            toolbar.titleName.set(title);
            binding.toolbar.setVm(toolbar);
            // Glide.with(view) scopes the request to the screen that holds the image view.
            Glide.with(binding.icon).load(url).into(binding.icon);
        }
    }
}
