/*
 * Abstract binding base exposing a RecyclerView, a SmartRefreshLayout and an included
 * white-toolbar binding as public final fields. The protected constructor stores them exactly as a
 * subclass passes them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A nested binding rather than a view, so RefreshListBinding registers it as contained and
     * runs it from its own executeBindings.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbarCommon;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , ToolbarWhiteBinding toolbarCommon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbarCommon = toolbarCommon;
    }

}
