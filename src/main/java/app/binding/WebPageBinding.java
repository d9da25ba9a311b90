/*
 * Connects an inflated web-page layout: mapBindings fills four slots from the static tables, and
 * the base class receives the refresh layout, the included toolbar binding and the web view. This
 * binding observes only the toolbar and does no view work of its own. Invalidation, pending checks
 * and executeBindings all pass through to the included toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class WebPageBinding extends WebPageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdsToIndex;
    static {
        // Four slots: 0 is the root, 1 the included toolbar_common_white, 2 the refresh layout and
        // 3 the web view.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"toolbar_common_white"}, new int[] {1}, new int[] {R.layout.toolbar_common_white});
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.swipeRefreshLayout, 2);
        viewIdsToIndex.put(R.id.webview, 3);
    }
    // views
    private final LinearLayoutCompat rootLayout;

    // dirty flag
    private long dirtyFlags = -1;

    public WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdsToIndex));
    }
    private WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed local field, the toolbar handled in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (ToolbarWhiteBinding) bindings[1]
                , (android.webkit.WebView) bindings[3]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(includeView);
        setRootTag(root);
        // Runs last, once includeView is set and registered as contained, because it invalidates
        // that binding and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full rebind and replaces both the initial -1 and the toolbar bit
                // 0x1.
                dirtyFlags = 0x2L;
        }
        includeView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either this binding or the included toolbar still has work.
        if (includeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarWhiteBinding) observable, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWhiteBinding Toolbar, int fieldId) {
        // Only the generic field id 0 sets bit 0x1 and triggers a rebind request.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared before the toolbar binds, so a change during that call leaves a
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includeView);
    }
}
