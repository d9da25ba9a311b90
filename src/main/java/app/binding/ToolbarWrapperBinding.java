/*
 * Gives typed access to a SmartRefreshLayout and its RecyclerView child with ID recycler. bind
 * finds the child, throws if it is absent, and returns a holder in which getRoot and refreshLayout
 * give the same view. BaseLayoutBindingImpl builds one from its view_refresh slot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalvero.shouhouadminandroid.R;

public final class ToolbarWrapperBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ToolbarWrapperBinding(@NonNull SmartRefreshLayout rootView,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarWrapperBinding bind(@NonNull View view) {
        // The lookup searches the root's children and their descendants, but not the root itself;
        // a missing view throws NullPointerException naming the ID.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;

        return new ToolbarWrapperBinding((SmartRefreshLayout) view, recyclerView, refreshLayout);
    }
}
