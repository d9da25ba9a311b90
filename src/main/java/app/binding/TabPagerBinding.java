/*
 * Concrete binding for the tab pager layout, with no variables and no observables. Its constructor
 * asks ViewDataBinding.mapBindings to collect the root and six id-tagged views into a seven-slot
 * array, casts the slots into the base class fields, then marks the binding dirty. executeBindings
 * has nothing to apply and only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

import cn.dalvero.shouhouadminandroid.R;

public class TabPagerBinding extends TabPagerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, so indexes 1 to 6
        // give the array length of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_query, 1);
        sViewsWithIds.put(R.id.cl_message, 2);
        sViewsWithIds.put(R.id.view_new_message, 3);
        sViewsWithIds.put(R.id.iv_location, 4);
        sViewsWithIds.put(R.id.commonTabLayout, 5);
        sViewsWithIds.put(R.id.viewPager2, 6);
    }
    // views
    private final LinearLayoutCompat rootLayout5;

    public TabPagerBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots are cast by index, not by parameter order: slot 2 becomes rootLayout, 5 the tab
        // layout, 4 the back image, 1 the title text, 3 the divider and 6 the pager.
        super(_bindingComponent, _root, 0, (ConstraintLayout) bindings[2], (CommonTabLayout) bindings[5],
                (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[1], (View) bindings[3],
                (ViewPager2) bindings[6]);
        this.rootLayout5 = (LinearLayoutCompat) bindings[0];
        this.rootLayout5.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value counts as pending; 0x1 is the only bit this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots were requested, so no registered field can ever report a change
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to read, a binding pass only clears the flags so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
