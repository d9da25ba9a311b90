/*
 * Holds the content_holder sub-binding for CardContentBindingImpl, which maps the views and passes
 * the wrapped binding up through this constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardContentBinding extends ViewDataBinding {

    @NonNull
    public final ContentHolderBinding contentHolder;

    protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ContentHolderBinding contentHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHolder = contentHolder;
    }
}
