/*
 * Holds the RecyclerView and the included white toolbar binding for RecyclerToolbarBinding, which
 * maps both from the layout and passes them through this constructor after the base binding setup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarWhiteBinding toolbar;

    protected RecyclerToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView recyclerView,
                                         ToolbarWhiteBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
