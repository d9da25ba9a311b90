/*
 * Holds an icon image view and an included white toolbar binding as public final fields. A
 * subclass maps the views and passes them in, and this constructor stores them after the base
 * binding setup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageToolbarBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ToolbarWhiteBinding toolbar;

    protected ImageToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView icon,
                                      ToolbarWhiteBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.toolbar = toolbar;
    }
}
