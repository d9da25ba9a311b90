/*
 * Binds the action screen layout. The constructor maps the inflated view tree into a seven-slot
 * array, hands the text, image and button views to ActionBaseBinding and links the included white
 * toolbar as a contained binding. Nothing is bound to this screen's own views, so a rebind only
 * clears the dirty flags and then runs the toolbar's pending bindings. Two bits track state: 0x1
 * when the toolbar reports a change, and 0x2 set by invalidateAll().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;

public class OrderActionBinding extends ActionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // Seven slots: 0 is the root layout, 1 the included toolbar, and 2 to 6 the views listed
        // in viewsWithIds below.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"toolbar_common_white"}, new int[]{1}, new int[]{R.layout.toolbar_common_white});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_image, 2);
        viewsWithIds.put(R.id.tv_code_hint, 3);
        viewsWithIds.put(R.id.tv_explain, 4);
        viewsWithIds.put(R.id.tv_money, 5);
        viewsWithIds.put(R.id.btn_sure, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh, and the toolbar is invalidated as well so that its own
            // views rebind in the same pass.
            this.dirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
            default:
                return false;
        }
    }


    private boolean onChangeToolbar(ToolbarWhiteBinding toolbar, int what) {
        // Only change id 0, the whole-object notice, sets the toolbar bit and returns true, which
        // asks for a rebind; other ids return false.
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object obj) {
        // This layout declares no variables, and the value passed in is not stored, whatever the
        // id.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Only the toolbar's pending bindings run here; the screen's own views receive no values.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    private OrderActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots follow the static map: 6 is the button, 2 the image, 1 the toolbar, and 3 to 5
        // the three text views in that order.
        super(bindingComponent, view, 1, (AppCompatButton) bindings[6], (AppCompatImageView) bindings[2], (ToolbarWhiteBinding) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings finds views by their tags, and clearing the tag afterwards leaves it free
        // for other use.
        this.rootLayout.setTag(null);
        // A rebind requested by the toolbar is then scheduled through this binding, and this
        // binding's executeBindings() runs it.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // Narrows the constructor's -1 down to the full-refresh bit and schedules the first bind.
        invalidateAll();
    }

    public OrderActionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
    }
}
