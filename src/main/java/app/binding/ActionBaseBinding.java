/*
 * Holds typed references to the views of an action screen: a button, an image, an included toolbar
 * binding and three text views. A concrete subclass maps the inflated layout and passes each view
 * in through the protected constructor, which sets the final fields once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final AppCompatImageView statusImage;
    public final ToolbarWhiteBinding toolbar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;

    /**
     * localFieldCount goes to ViewDataBinding and sizes its table of observed objects;
     * OrderActionBinding passes 1, for its toolbar.
     */
    protected ActionBaseBinding(Object obj, View view, int localFieldCount, AppCompatButton actionButton, AppCompatImageView statusImage, ToolbarWhiteBinding toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText) {
        super(obj, view, localFieldCount);
        this.actionButton = actionButton;
        this.statusImage = statusImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
