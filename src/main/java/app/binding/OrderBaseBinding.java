/*
 * Declares the views shared by an order detail layout: a RecyclerView, a TableLayout and an
 * included ToolbarWhiteBinding, each stored as passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.common.viewModel.OrderDetailVM;

public abstract class OrderBaseBinding extends ViewDataBinding {

    /**
     * Holds the OrderDetailVM variable; it has no setter here, so subclasses assign it.
     */
    protected OrderDetailVM vm;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TableLayout table;
    @NonNull
    public final ToolbarWhiteBinding toolbar;

    protected OrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TableLayout table, ToolbarWhiteBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.table = table;
        this.toolbar = toolbar;
    }
}
