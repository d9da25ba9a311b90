/*
 * Binds a header layout whose root is a SmartRefreshLayout. It maps the views found by id into
 * ItemHeaderBinding's image, divider, title and value fields, and optionally binds a
 * MaterialHeaderBinding in slot 1. No variables, observables or expressions are bound: the local
 * field count is 0, onFieldChange always returns false, and executeBindings only clears the flag
 * that invalidateAll set. All real work happens in the constructor, which pairs each slot with a
 * parent parameter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalvero.shouhouadminandroid.R;

public class ProfileHeaderBinding extends app.binding.ItemHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Twenty-nine slots: 0 is the root refresh layout, 1 has no id or include entry, and 2 to
        // 28 come from the ids below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_year, 3);
        sViewsWithIds.put(R.id.iv_arrow_down, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.tv_hint1, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.tv_money1, 10);
        sViewsWithIds.put(R.id.tv_hint2, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.tv_money2, 13);
        sViewsWithIds.put(R.id.tv_hint3, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.tv_money3, 16);
        sViewsWithIds.put(R.id.iv_image1, 17);
        sViewsWithIds.put(R.id.tv_hint4, 18);
        sViewsWithIds.put(R.id.tv_money4, 19);
        sViewsWithIds.put(R.id.tv_hint5, 20);
        sViewsWithIds.put(R.id.line5, 21);
        sViewsWithIds.put(R.id.tv_money5, 22);
        sViewsWithIds.put(R.id.tv_hint6, 23);
        sViewsWithIds.put(R.id.line6, 24);
        sViewsWithIds.put(R.id.tv_money6, 25);
        sViewsWithIds.put(R.id.tv_hint7, 26);
        sViewsWithIds.put(R.id.line7, 27);
        sViewsWithIds.put(R.id.tv_money7, 28);
    }

    // views
    @Nullable
    private final app.binding.MaterialHeaderBinding toolbarCommon;

    public ProfileHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are paired with parent fields by argument position, not by id. So tv_date (slot 2)
        // becomes titleOne, tv_hint (slot 6) becomes titleTwo, tv_hint7 (slot 26) valueFive,
        // tv_money (slot 7) valueSix and tv_year (slot 3) valueFourteen. Slots 4, 5 and 17 fill
        // ivLeft, ivMiddle and ivRight.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[27]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Slot 1 is optional. When mapBindings left it null the header binding stays null;
        // otherwise MaterialHeaderBinding.bind wraps that view.
        this.toolbarCommon = bindings[1] != null ? app.binding.MaterialHeaderBinding.bind((android.view.View) bindings[1]) : null;
        // refreshLayout is the root view here (slot 0), so its tag is cleared before setRootTag
        // stores this binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending; 0x1 is the only bit used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every id reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so no change from outside ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
