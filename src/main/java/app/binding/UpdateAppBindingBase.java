/*
 * Base binding that exposes an image view and a content LinearLayout as public final fields set at
 * construction, and holds an UpdateAppVM reference for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.common.viewModel.UpdateAppVM;

public abstract class UpdateAppBindingBase extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final LinearLayout contentLayout;

    protected UpdateAppVM updateVm;

    /**
     * Both views are supplied by the subclass constructor; localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected UpdateAppBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }
}
