/*
 * Gives typed access to a SmartRefreshLayout and its ExpandableListView child with ID
 * expandableListView. bind looks the child up, stops with an exception if it is missing, and
 * returns a holder in which rootView and refreshLayout are the same view object.
 */
package app.binding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalvero.shouhouadminandroid.R;

public final class OrderBalanceContentBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ExpandableListView expandableList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private OrderBalanceContentBinding(@NonNull SmartRefreshLayout rootView,
                                       @NonNull ExpandableListView expandableList,
                                       @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.expandableList = expandableList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderBalanceContentBinding bind(@NonNull View view) {
        ExpandableListView expandableList = (ExpandableListView) ViewBindings.findChildViewById(view, R.id.expandableListView);
        // A missing child throws NullPointerException whose message ends with the full resource
        // name of expandableListView, so the layout lacking it can be found.
        if (expandableList == null) {
            String missingId = view.getResources().getResourceName(R.id.expandableListView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Because the root itself is cast, bind only accepts a SmartRefreshLayout root.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;

        return new OrderBalanceContentBinding((SmartRefreshLayout) view, expandableList,
                refreshLayout);
    }
}
