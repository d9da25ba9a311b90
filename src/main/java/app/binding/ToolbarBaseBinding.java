/*
 * Keeps a final reference to a ToolbarWrapperBinding that a subclass builds and passes in;
 * ToolbarHolderBinding passes null when the wrapped view is absent.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ToolbarWrapperBinding includedLayout;

    protected ToolbarBaseBinding(Object obj, View view, int localFieldCount, ToolbarWrapperBinding toolbarWrapperBinding) {
        super(obj, view, localFieldCount);
        this.includedLayout = toolbarWrapperBinding;
    }
}
