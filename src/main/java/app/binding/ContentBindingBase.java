/*
 * Base binding that exposes two RecyclerViews, an included toolbar binding and two text views as
 * public final fields, set once by its subclass's constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBindingBase extends ViewDataBinding {

    public final RecyclerView topList;

    public final RecyclerView bottomList;

    public final ToolbarWhiteBinding toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged and sets how many observed local
     * fields the subclass may register.
     */
    protected ContentBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView topList, RecyclerView bottomList, ToolbarWhiteBinding toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.topList = topList;
        this.bottomList = bottomList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
