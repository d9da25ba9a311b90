/*
 * Binds an earnings screen layout to a MyEarningsVM. Text views show observable string totals,
 * counts and the selected date, a SmartRefreshLayout gets refresh and load-more switches plus a
 * refresh listener, and a RecyclerView gets the view model's adapter. Each observable is
 * registered under a local field id, and a change sets one bit in dirtyFlags through
 * onFieldChange. executeBindings later reads and clears those bits and updates only the views
 * whose bits are set. Setting the view model sets 0x1000 and a full invalidation sets 0x2000;
 * every update mask includes both, so either one refreshes every view, and the contained titleBar
 * binding is invalidated, checked and executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.EarningListAdapter;
import cn.dalvero.shouhouadminandroid.common.viewModel.MyEarningsVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the view references that only this subclass needs, plus the dirty-bit bookkeeping; views
 * shared with the superclass, such as titleBar, totalText and recyclerView, are handed up through
 * the super call.
 */
public class EarningsBinding extends MyEarningsBinding {

    /**
     * Describes the include inside this layout so that mapBindings can create a child binding for
     * it instead of treating it as a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no bound expressions to binding slots 14 to 18, so mapBindings
     * can find them and pass them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout constraintLayout;
    private final SmartRefreshLayout refreshLayout;
    private final MaterialHeaderBinding includedToolbar;
    private final AppCompatTextView earningListTotalText;
    private final AppCompatTextView todayTotalText;
    private final AppCompatTextView yesterdayTotalText;
    private final AppCompatTextView currentMonthTotalText;
    private final AppCompatTextView lastMonthTotalText;
    // variables
    private DateClickListener dateClickListener;
    /**
     * Pending-change bits: local field id n sets bit 1 << n (0x1 to 0x800), 0x1000 means the view
     * model was set and 0x2000 means full invalidation. The start value of -1 is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1;

    static {
        // The size 19 matches the slot count passed to mapBindings, slots 0 through 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits inside the view in slot 1 and its binding is stored in slot 13, which
        // the constructor passes to the superclass as the ToolbarTransparentBinding titleBar.
        sIncludes.setIncludes(1, new String[]{"toolbar_common_transparent"}, new int[]{13}, new int[]{R.layout.toolbar_common_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clData, 14);
        sViewsWithIds.put(R.id.tvTitleTotalBalance, 15);
        sViewsWithIds.put(R.id.tvTitleSettled, 16);
        sViewsWithIds.put(R.id.tvTitleBalance, 17);
        sViewsWithIds.put(R.id.line, 18);
    }

    /**
     * mapBindings walks the tree under root and fills a 19-entry array: tagged bound views by
     * their tag index, id-only views by sViewsWithIds, and the include binding in slot 13.
     */
    public EarningsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private EarningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local field ids (0 to 11) available to updateRegistration,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 12,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.view.View) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (app.binding.ToolbarTransparentBinding) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
        // includedToolbar is bound only when slot 12 was filled; otherwise it stays null.
        this.includedToolbar = bindings[12] != null ? app.binding.MaterialHeaderBinding.bind((android.view.View) bindings[12]) : null;
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0];
        // Clears the layout tag that was used to locate this view during mapping; the same is done
        // for each bound view below.
        this.refreshLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.earningListTotalText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.earningListTotalText.setTag(null);
        this.todayTotalText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.todayTotalText.setTag(null);
        this.yesterdayTotalText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.yesterdayTotalText.setTag(null);
        this.currentMonthTotalText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.currentMonthTotalText.setTag(null);
        this.lastMonthTotalText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.lastMonthTotalText.setTag(null);
        this.recyclerView.setTag(null);
        // Registers titleBar as a child of this binding so it is tied to this binding's lifecycle.
        setContainedBinding(this.titleBar);
        this.totalText.setTag(null);
        this.withdrawText.setTag(null);
        this.balanceText.setTag(null);
        this.settledText.setTag(null);

        // Associates the root view with this binding instance.
        setRootTag(root);
        // Schedules the first full bind, so every view is filled once the view model is set or the
        // pending bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is harmless: 0x2000 is in every mask in executeBindings,
            // so all observables are re-read and re-registered anyway.
            dirtyFlags = 0x2000L;
        }
        // The child is invalidated too, because executeBindingsOn at the end of executeBindings
        // only runs the child's pending work.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a single field change, means a rebind is pending;
            // otherwise the answer depends on titleBar.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when an observable registered under localFieldId notifies a change, and returns true
     * when a rebind is needed. The ids match the updateRegistration calls in executeBindings; for
     * example, id 4 is vm.total and sets bit 0x10, which later updates balanceText.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                return onSelectDateChanged((ObservableField) object, fieldId);
            }
            case 1: {
                return onToolbarChanged((app.binding.ToolbarTransparentBinding) object, fieldId);
            }
            case 2: {
                return onEarningListTotalChanged((ObservableField) object, fieldId);
            }
            case 3: {
                return onTotalYesterdayChanged((ObservableField) object, fieldId);
            }
            case 4: {
                return onTotalChanged((ObservableField) object, fieldId);
            }
            case 5: {
                return onTotalCurrentMonthChanged((ObservableField) object, fieldId);
            }
            case 6: {
                return onRefreshStyleFirstChanged((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onRefreshStyleSecondChanged((ObservableBoolean) object, fieldId);
            }
            case 8: {
                return onTotalLastMonthChanged((ObservableField) object, fieldId);
            }
            case 9: {
                return onWorkOrderCountChanged((ObservableField) object, fieldId);
            }
            case 10: {
                return onTotalTodayChanged((ObservableField) object, fieldId);
            }
            case 11: {
                return onCurrentOrderCountChanged((ObservableField) object, fieldId);
            }
        }
        // Unknown ids report no change, so no rebind is scheduled.
        return false;
    }

    /**
     * Only fieldId 0, the whole-object notification that ObservableField and ObservableBoolean
     * send when set, marks the bit; any other property id returns false. Each handler below
     * follows the same rule with its own bit.
     */
    private boolean onSelectDateChanged(ObservableField ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 for the toolbar change.
     */
    private boolean onToolbarChanged(app.binding.ToolbarTransparentBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEarningListTotalChanged(ObservableField ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTotalYesterdayChanged(ObservableField ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTotalChanged(ObservableField ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onTotalCurrentMonthChanged(ObservableField ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 tracks vm.smartRefreshStyle.enableRefresh, which executeBindings passes on to
     * refreshLayout.
     */
    private boolean onRefreshStyleFirstChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 tracks vm.smartRefreshStyle.enableLoadMore, the load-more switch of refreshLayout.
     */
    private boolean onRefreshStyleSecondChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onTotalLastMonthChanged(ObservableField ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 tracks vm.workOrderCount, whose text ends up in settledText.
     */
    private boolean onWorkOrderCountChanged(ObservableField ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onTotalTodayChanged(ObservableField ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onCurrentOrderCountChanged(ObservableField ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6, the view model, is accepted; the cast throws ClassCastException if
     * another type is passed. Any other id returns false, so the caller learns this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((MyEarningsVM) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null vm is allowed: executeBindings then clears every text, turns both refresh switches
     * off and drops all registrations and listeners.
     */
    public void setVm(MyEarningsVM vm) {
        this.myEarningsVm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        // Notifies property listeners of variable 6, then requestRebind schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start as null or false, so a null vm or a null field leaves the matching text
        // null and the switch false.
        MyEarningsVM vm = this.myEarningsVm;
        String vmEarningListTotalGet = null;
        boolean vmRefreshStyleFirstGet = false;
        String vmTotalTodayGet = null;
        boolean vmRefreshStyleSecondGet = false;
        String vmTotalGet = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener vmOnRefreshListener = null;
        ObservableBoolean vmRefreshStyleFirst = null;
        String vmTotalCurrentMonthGet = null;
        DateClickListener vmDateClickListener = null;
        ObservableBoolean vmRefreshStyleSecond = null;
        String vmSelectDateGet = null;
        String vmCurrentOrderCountGet = null;
        String vmWorkOrderCountGet = null;
        style.SmartRefreshStyle vmSmartRefreshStyle = null;
        String vmTotalYesterdayGet = null;
        ObservableField vmCurrentOrderCount = null;
        ObservableField vmTotalYesterday = null;
        ObservableField vmTotalCurrentMonth = null;
        ObservableField vmSelectDate = null;
        ObservableField vmTotalLastMonth = null;
        ObservableField vmEarningListTotal = null;
        ObservableField vmWorkOrderCount = null;
        ObservableField vmTotalToday = null;
        ObservableField vmTotal = null;
        String vmTotalLastMonthGet = null;
        EarningListAdapter vmEarningListAdapter = null;

        // the toolbar flag (0x2) is not part of this mask
        if ((dirtyFlags & 0x3ffdL) != 0) {


            // Each block's mask is its own bit plus 0x3000. For example, a change to vm.selectDate
            // sets 0x1; 0x1 & 0x3001 is nonzero, so only this block runs and withdrawText is
            // updated, while 0x1 & 0x3004 is zero and the other blocks are skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (vm != null) {
                        // read vm.selectDate
                        vmSelectDate = vm.selectDate;
                    }
                    // Moves the listener for id 0 to the current observable, or removes it when
                    // null, so after a view model swap the old observable no longer triggers
                    // rebinds.
                    updateRegistration(0, vmSelectDate);


                if (vmSelectDate != null) {
                    // read vm.selectDate.get()
                    vmSelectDateGet = (String) vmSelectDate.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (vm != null) {
                        // read vm.earningListTotal
                        vmEarningListTotal = vm.earningListTotal;
                    }
                    updateRegistration(2, vmEarningListTotal);


                if (vmEarningListTotal != null) {
                    // read vm.earningListTotal.get()
                    vmEarningListTotalGet = (String) vmEarningListTotal.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (vm != null) {
                        // read vm.totalYesterday
                        vmTotalYesterday = vm.totalYesterday;
                    }
                    updateRegistration(3, vmTotalYesterday);


                if (vmTotalYesterday != null) {
                    // read vm.totalYesterday.get()
                    vmTotalYesterdayGet = (String) vmTotalYesterday.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (vm != null) {
                        // read vm.total
                        vmTotal = vm.total;
                    }
                    updateRegistration(4, vmTotal);


                if (vmTotal != null) {
                    // read vm.total.get()
                    vmTotalGet = (String) vmTotal.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (vm != null) {
                        // read vm.totalCurrentMonth
                        vmTotalCurrentMonth = vm.totalCurrentMonth;
                    }
                    updateRegistration(5, vmTotalCurrentMonth);


                if (vmTotalCurrentMonth != null) {
                    // read vm.totalCurrentMonth.get()
                    vmTotalCurrentMonthGet = (String) vmTotalCurrentMonth.get();
                }
            }
            // enableRefresh is reached through vm.smartRefreshStyle; if either is null, the
            // registration is cleared and refresh is passed as false.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (vm != null) {
                        // read vm.smartRefreshStyle
                        vmSmartRefreshStyle = vm.smartRefreshStyle;
                    }


                    if (vmSmartRefreshStyle != null) {
                        // read vm.smartRefreshStyle.enableRefresh
                        vmRefreshStyleFirst = vmSmartRefreshStyle.enableRefresh;
                    }
                    updateRegistration(6, vmRefreshStyleFirst);


                if (vmRefreshStyleFirst != null) {
                    // read vm.smartRefreshStyle.enableRefresh.get()
                    vmRefreshStyleFirstGet = vmRefreshStyleFirst.get();
                }
            }
            // smartRefreshStyle is read again here because this block can run without the previous
            // one.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (vm != null) {
                        // read vm.smartRefreshStyle
                        vmSmartRefreshStyle = vm.smartRefreshStyle;
                    }


                    if (vmSmartRefreshStyle != null) {
                        // read vm.smartRefreshStyle.enableLoadMore
                        vmRefreshStyleSecond = vmSmartRefreshStyle.enableLoadMore;
                    }
                    updateRegistration(7, vmRefreshStyleSecond);


                if (vmRefreshStyleSecond != null) {
                    // read vm.smartRefreshStyle.enableLoadMore.get()
                    vmRefreshStyleSecondGet = vmRefreshStyleSecond.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (vm != null) {
                        // read vm.totalLastMonth
                        vmTotalLastMonth = vm.totalLastMonth;
                    }
                    updateRegistration(8, vmTotalLastMonth);


                if (vmTotalLastMonth != null) {
                    // read vm.totalLastMonth.get()
                    vmTotalLastMonthGet = (String) vmTotalLastMonth.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (vm != null) {
                        // read vm.workOrderCount
                        vmWorkOrderCount = vm.workOrderCount;
                    }
                    updateRegistration(9, vmWorkOrderCount);


                if (vmWorkOrderCount != null) {
                    // read vm.workOrderCount.get()
                    vmWorkOrderCountGet = (String) vmWorkOrderCount.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (vm != null) {
                        // read vm.totalToday
                        vmTotalToday = vm.totalToday;
                    }
                    updateRegistration(10, vmTotalToday);


                if (vmTotalToday != null) {
                    // read vm.totalToday.get()
                    vmTotalTodayGet = (String) vmTotalToday.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (vm != null) {
                        // read vm.currentOrderCount
                        vmCurrentOrderCount = vm.currentOrderCount;
                    }
                    updateRegistration(11, vmCurrentOrderCount);


                if (vmCurrentOrderCount != null) {
                    // read vm.currentOrderCount.get()
                    vmCurrentOrderCountGet = (String) vmCurrentOrderCount.get();
                }
            }
            // The refresh listener, the adapter and the click listener depend only on vm itself,
            // not on any observable, so only setVm or invalidateAll (0x1000 or 0x2000) refresh
            // them and nothing is registered for them.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (vm != null) {
                        // read vm::onRefreshListener
                        vmOnRefreshListener = vm.onRefreshListener;
                        // read vm.earningListAdapter
                        vmEarningListAdapter = vm.earningListAdapter;
                        // read (vm::onClickDate).setViewModel(vm)
                        vmDateClickListener = (dateClickListener == null) ? (dateClickListener = new DateClickListener()) : dateClickListener;
                        // The one DateClickListener instance is reused across view models;
                        // setViewModel returns null for a null vm, which removes the click
                        // listener from withdrawText.
                        vmDateClickListener = vmDateClickListener.setViewModel(vm);
                    }
            }        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Passes the current enableRefresh value to the binding-adapter method for
            // refreshLayout; the next block does the same for enableLoadMore.
            bindingadapter.RefreshStyleBindingAdapter.setEnableRefresh(this.refreshLayout, vmRefreshStyleFirstGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            bindingadapter.RefreshStyleBindingAdapter.setEnableLoadMore(this.refreshLayout, vmRefreshStyleSecondGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // The listener comes straight from vm.onRefreshListener, and the third argument is
            // always null here.
            bindingadapter.RefreshListenerBinding.setOnRefreshListener(this.refreshLayout, vmOnRefreshListener, null);
            bindingadapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, 0, false, vmEarningListAdapter);
            // withdrawText carries both this click listener and the selectDate text set below.
            this.withdrawText.setOnClickListener(vmDateClickListener);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earningListTotalText, vmEarningListTotalGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayTotalText, vmTotalTodayGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesterdayTotalText, vmTotalYesterdayGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentMonthTotalText, vmTotalCurrentMonthGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastMonthTotalText, vmTotalLastMonthGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // totalText shows vm.currentOrderCount, balanceText shows vm.total, and settledText
            // shows vm.workOrderCount; the mapping comes from the masks, not the view names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, vmCurrentOrderCountGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawText, vmSelectDateGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, vmTotalGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settledText, vmWorkOrderCountGet);
        }
        // Runs titleBar's pending bindings after this binding's own, in the same pass.
        executeBindingsOn(this.titleBar);
    }
    // Listener Stub Implementations
    public static class DateClickListener implements android.view.View.OnClickListener {
        /**
         * The view model that clicks are forwarded to; it is set only through setViewModel.
         */
        private MyEarningsVM value;
        /**
         * Returns this so the result can be used directly as the click listener, or null when
         * value is null so no listener is installed.
         */
        public DateClickListener setViewModel(MyEarningsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickDate. The listener is only attached when
            // setViewModel returned this, so value is non-null whenever it is attached.
            this.value.onClickDate(arg0);
        }
    }
}
