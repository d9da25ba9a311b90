package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as BaseLayoutBinding: a single refreshable recycler wrapper.
 */
public abstract class BaseLayoutBinding2 extends ViewDataBinding {

    @NonNull
    public final ToolbarWrapperBinding refreshRecycler;

    protected BaseLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, ToolbarWrapperBinding refreshRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshRecycler = refreshRecycler;
    }
}
