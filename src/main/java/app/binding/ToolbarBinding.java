/*
 * Abstract view holder whose only field is a nested ContentHolderBinding for a container view; a
 * subclass supplies it, possibly as null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final ContentHolderBinding toolbar;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, ContentHolderBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
