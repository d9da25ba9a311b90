/*
 * Gives typed access to a SmartRefreshLayout and its RecyclerView child with ID recycler_task. The
 * static bind method looks the child up, fails at once if it is absent, and builds the holder. The
 * same root view object is exposed both through getRoot and as refreshLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dalvero.shouhouadminandroid.R;

public final class ContentHolderBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ContentHolderBinding(@NonNull SmartRefreshLayout rootView,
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
    public static ContentHolderBinding bind(@NonNull View view) {
        // A missing child throws NullPointerException naming the missing ID, instead of returning
        // a binding with a null field.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_task);
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(R.id.recycler_task);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the given view is not a SmartRefreshLayout.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;

        return new ContentHolderBinding((SmartRefreshLayout) view, recyclerView, refreshLayout);
    }
}
