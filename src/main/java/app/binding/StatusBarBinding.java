/*
 * Abstract binding base exposing an action button, an icon view, and title and subtitle text views
 * as public final fields. They are set once by the protected constructor from whatever a subclass
 * passes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    protected StatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton actionButton
            , AppCompatImageView iconView
            , AppCompatTextView titleView
            , AppCompatTextView subtitleView
    ) {
        // Assignment only; tagging views and triggering a first pass are left to a subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
