package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose only member is the refreshable recycler wrapper found inside its layout.
 */
public abstract class BaseLayoutBinding2 extends ViewDataBinding {

    @NonNull
    public final ToolbarWrapperBinding refreshRecycler;

    protected BaseLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, ToolbarWrapperBinding refreshRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshRecycler = refreshRecycler;
    }
}
