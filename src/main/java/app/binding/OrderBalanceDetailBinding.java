/*
 * Declares the view references that a data-binding subclass fills in: a RecyclerView, an included
 * ToolbarWhiteBinding and seven AppCompatTextViews. The constructor only stores what the subclass
 * passes after mapping the layout. The count of observed fields goes straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderBalanceDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The toolbar is a whole binding for an included layout, not a single view.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView quantityText;
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final AppCompatTextView remarkText;

    protected OrderBalanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ToolbarWhiteBinding toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView statusText, AppCompatTextView priceText, AppCompatTextView quantityText, AppCompatTextView totalText, AppCompatTextView remarkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.remarkText = remarkText;
    }
}
