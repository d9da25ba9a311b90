/*
 * Binds a three-view transparent toolbar (root, back button, title) to a
 * ToolbarCommonTransparentVM. The view model arrives through setVm or setVariable and sets bit
 * 0x2. A change in the observed title field sets 0x1, and invalidateAll sets 0x4. executeBindings
 * takes and clears the mask, re-registers the title observer, then updates the title text and the
 * back-button listener according to which bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonTransparentVM;

public class ToolbarTransparentBindingImpl extends ToolbarTransparentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes and no id table. The three views are found through their binding tags, which the
    // constructor then clears.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final AppCompatImageView backButton;
  @NonNull
  private final AppCompatTextView titleText;

  /**
   * Created on first need and reused on later rebinds. Its setVm swaps the view model instead of
   * building a new listener.
   */
  private BackClickListener backClickListener;

  // bit 0: vm.titleName changed, bit 1: vm changed, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public ToolbarTransparentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, back button at 1, title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarTransparentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives observer slot 0 to vm.titleName.
    super(bindingComponent, root, 1
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.backButton.setTag(null);
    this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.titleText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 13 is the view model variable, the same id setVm passes to notifyPropertyChanged. Any
    // other id is reported as not set.
    if (13 == variableId) {
      setVm((ToolbarCommonTransparentVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ToolbarCommonTransparentVM Vm) {
    // The field is assigned before the bit is set, so the next executeBindings reads the new view
    // model.
    this.vm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Property change listeners on this binding are told that id 13 changed, then a rebind is
    // scheduled.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the title field registered in executeBindings.
        return onChangeVmTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
    // Only the whole-object change, id 0, marks the title dirty with bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarCommonTransparentVM vm = this.vm;
    View.OnClickListener backListener = null;
    String title = null;
    ObservableField<String> vmTitleName = null;

    // 0x7 covers the title bit, the view model bit and the full-rebind bit, because all three can
    // change the title. For example, a mask of 0x1 updates only the title.
    if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                  vmTitleName = vm.titleName;
                }
                // Moves the slot 0 observer to the current view model's field, or drops it when
                // there is none. Fields of a replaced view model then stop triggering rebinds.
                updateRegistration(0, vmTitleName);

                if (vmTitleName != null) {
                  title = vmTitleName.get();
                }
    }
    // The listener depends only on the view model. With a mask of 0x1, 0x1 & 0x6 is 0, so the
    // listener is left untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      if (vm != null) {
        // With a null view model, backListener stays null, so the click listener is cleared below.
        backListener = (((backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener).setVm(vm));
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.backButton.setOnClickListener(backListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null title, from a missing view model or field, is passed through to the adapter
      // unchanged.
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonTransparentVM vm;
        public BackClickListener setVm(cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonTransparentVM vm) {
            this.vm = vm;
            // Returning null for a null view model lets the caller clear the click listener
            // instead of installing one with nothing to call.
            return vm == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model's onBack.
            vm.onBack(view);
        }
    }
}
