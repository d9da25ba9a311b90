/*
 * Base binding that stores one ToolbarWrapperBinding, which wraps the refresh layout and its
 * recycler view, and passes the rest to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarWrapperBinding refreshRecycler;

    protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarWrapperBinding refreshRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshRecycler = refreshRecycler;
    }
}
