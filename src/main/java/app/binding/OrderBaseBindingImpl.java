/*
 * Shows an order's details by copying fifteen String observable fields from an OrderDetailVM into
 * sixteen text views and by running the included white toolbar's bindings. setViewModel() and
 * invalidateAll() set a wide dirty bit, while a change to one observable sets only its own bit
 * through onFieldChange(). requestRebind() then leads to executeBindings(), which snapshots the
 * bits, re-reads and re-registers only the matching fields and writes only the matching views. The
 * constructor must map all twenty slots and call invalidateAll() before the first pass, and the
 * object lock guards dirtyFlags throughout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.OrderDetailVM;

/**
 * Data binding for the order detail layout. Each of the sixteen observed fields has its own bit in
 * dirtyFlags, and executeBindings() refreshes only the views whose bits are set.
 */
public class OrderBaseBindingImpl extends OrderBaseBinding {

    /**
     * Holds one include, the toolbar, which is placed at slot 17 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayoutCompat rootLayout;
    /**
     * Bits 0x1 to 0x8000 are one per local field id, with the toolbar at 0x4. 0x10000 means the
     * view model was replaced, and 0x20000 asks for a full refresh. Every access holds the lock on
     * this, so a bit set during a pass is kept for the next pass.
     */
    private long dirtyFlags;
    /**
     * Each text view shows one view-model field. The two accept-time views both show the accept
     * time, so sixteen views carry fifteen values.
     */
    private final AppCompatTextView orderNumView;
    private final AppCompatTextView completeTimeView;
    private final AppCompatTextView repairResultView;
    private final AppCompatTextView shangmenfeiView;
    private final AppCompatTextView yingshoujineView;
    private final AppCompatTextView moneyView;
    private final AppCompatTextView moneyTypeView;
    private final AppCompatTextView orderCommentView;
    private final AppCompatTextView orderTypeView;
    private final AppCompatTextView shopNameView;
    private final AppCompatTextView customNameView;
    private final AppCompatTextView customMobileView;
    private final AppCompatTextView addressView;
    private final AppCompatTextView repairNameView;
    private final AppCompatTextView acceptTimeView;
    private final AppCompatTextView acceptTimeAltView;

    static {
        // Twenty slots are enough to reach index 19, the highest one the constructor reads.
        includes = new ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(0, new String[]{"toolbar_common_white"}, new int[]{17}, new int[]{R.layout.toolbar_common_white});
        // Layout ids of views without bindings, mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tb_layout, 18);
        viewsWithIds.put(R.id.recycler_record, 19);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20000 on its own makes every field mask in executeBindings() match, because each of them
            // includes 0x30000.
            this.dirtyFlags = 131072L;
        }
        // The toolbar is invalidated too, so the include refreshes in the same pass.
        toolbar.invalidateAll();
        // Schedules executeBindings() instead of running it now, so several invalidations close
        // together collapse into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration() in executeBindings(), and each
        // case casts the object to that slot's type. Slot 2 is the toolbar binding, not an
        // ObservableField.
        switch (localFieldId) {
            case 0:
                return onChangeOrderNum((ObservableField) object, fieldId);
            case 1:
                return onChangeAcceptTime((ObservableField) object, fieldId);
            case 2:
                return onChangeToolbar((ToolbarWhiteBinding) object, fieldId);
            case 3:
                return onChangeRepairResult((ObservableField) object, fieldId);
            case 4:
                return onChangeMoney((ObservableField) object, fieldId);
            case 5:
                return onChangeCustomMobile((ObservableField) object, fieldId);
            case 6:
                return onChangeShopName((ObservableField) object, fieldId);
            case 7:
                return onChangeCompleteTime((ObservableField) object, fieldId);
            case 8:
                return onChangeAddress((ObservableField) object, fieldId);
            case 9:
                return onChangeRepairName((ObservableField) object, fieldId);
            case 10:
                return onChangeCustomName((ObservableField) object, fieldId);
            case 11:
                return onChangeOrderComment((ObservableField) object, fieldId);
            case 12:
                return onChangeOrderType((ObservableField) object, fieldId);
            case 13:
                return onChangeYingshoujine((ObservableField) object, fieldId);
            case 14:
                return onChangeShangmenfei((ObservableField) object, fieldId);
            case 15:
                return onChangeMoneyType((ObservableField) object, fieldId);
            default:
                return false;
        }
    }


    /**
     * Local id 1 sets bit 0x2, which is 1 shifted left by the id; every handler here follows that
     * rule. Change id 0 is the whole-object notice that ObservableField.set() sends. Returning
     * true asks for a rebind, and other ids are ignored.
     */
    private boolean onChangeAcceptTime(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 8 sets bit 0x100. A pass with only this bit writes addressView and no other view.
     */
    private boolean onChangeAddress(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 7 sets bit 0x80, which refreshes completeTimeView alone.
     */
    private boolean onChangeCompleteTime(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 5 sets bit 0x20, which refreshes customMobileView alone.
     */
    private boolean onChangeCustomMobile(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 10 sets bit 0x400, which refreshes customNameView alone.
     */
    private boolean onChangeCustomName(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 4 sets bit 0x10, which refreshes moneyView alone.
     */
    private boolean onChangeMoney(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 15 sets bit 0x8000, the highest field bit. With the two model bits added it gives
     * the mask 0x38000 used in executeBindings().
     */
    private boolean onChangeMoneyType(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 11 sets bit 0x800, which refreshes orderCommentView alone.
     */
    private boolean onChangeOrderComment(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 0 sets bit 0x1, which refreshes orderNumView alone.
     */
    private boolean onChangeOrderNum(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 12 sets bit 0x1000, which refreshes orderTypeView alone.
     */
    private boolean onChangeOrderType(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 9 sets bit 0x200, which refreshes repairNameView alone.
     */
    private boolean onChangeRepairName(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 3 sets bit 0x8, which refreshes repairResultView alone.
     */
    private boolean onChangeRepairResult(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 14 sets bit 0x4000, which refreshes shangmenfeiView alone.
     */
    private boolean onChangeShangmenfei(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 6 sets bit 0x40, which refreshes shopNameView alone.
     */
    private boolean onChangeShopName(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }


    /**
     * Local id 13 sets bit 0x2000, which refreshes yingshoujineView alone.
     */
    private boolean onChangeYingshoujine(ObservableField observablefield, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }


    /**
     * The toolbar's bit 0x4 is recorded, but executeBindings() rebinds the toolbar through executeBindingsOn() rather than
     * through this bit.
     */
    private boolean onChangeToolbar(ToolbarWhiteBinding toolbar, int what) {
        if (what == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean bound = true;
        // Only variable id 7, the view model, is accepted; other ids return false, meaning the
        // variable is not part of this layout. For id 7, a value that is not an OrderDetailVM
        // throws ClassCastException at the cast.
        if (7 != variableId) {
            return false;
        }
        setViewModel((OrderDetailVM) obj);
        return bound;
    }


    public void setViewModel(OrderDetailVM orderDetailVM) {
        // vm is not declared here, so it is inherited from OrderBaseBinding. executeBindings()
        // reads it at the start of each pass.
        this.vm = orderDetailVM;
        synchronized (this) {
            // Bit 0x10000 is in every field mask, so the next pass re-reads and re-registers all
            // fifteen fields from the new model. With a null model, every getter is skipped, each
            // registration is dropped and every view gets null text.
            this.dirtyFlags |= 65536L;
        }
        // Tells property listeners on this binding that variable 7 has changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding still has dirty bits, or if the included toolbar reports
        // pending work of its own.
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

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking the snapshot and clearing it under one lock means a bit set while views are
            // being written starts another pass and is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The whole pass uses this single reference, even if setViewModel() replaces it during the
        // pass.
        OrderDetailVM viewModel = this.vm;
        // Only this string starts as null, because its inner branch below has no else; every other
        // string is assigned on each path.
        String moneyTypeText = null;
        String orderNumText;
        String repairResultText;
        String moneyText;
        String shopNameText;
        String completeTimeText;
        String shangmenfeiText;
        String repairNameText;
        String customNameText;
        String yingshoujineText;
        String orderCommentText;
        String customMobileText;
        String orderTypeText;
        String addressText;
        String acceptTimeText;
        // Every field bit except the toolbar's (0x4), which the included binding handles itself
        if ((flags & 0x3fffbL) != 0L) {
            // Trace: after address alone changes, flags is 0x100. Only the mask 0x30100 matches,
            // so addressText is read while the other strings stay null. Their views are not
            // touched, because the same masks gate the writes below. After setViewModel(), flags
            // is 0x10000 and every mask matches.
            if ((flags & 0x30001L) != 0L) {
                ObservableField orderNum;
                if (viewModel != null) {
                    orderNum = viewModel.getOrderNum();
                } else {
                    orderNum = null;
                }
                // Ties local id 0 to this ObservableField, so its later set() calls reach
                // onChangeOrderNum(). Passing null when there is no model drops the earlier
                // listener. Each block below does the same with its own id.
                updateRegistration(0, orderNum);
                if (orderNum != null) {
                    // The cast expects the field to hold a String; any other type fails with
                    // ClassCastException.
                    orderNumText = (String) orderNum.get();
                } else {
                    orderNumText = null;
                }
            } else {
                orderNumText = null;
            }
            if ((flags & 0x30002L) != 0L) {
                ObservableField acceptTime;
                if (viewModel != null) {
                    acceptTime = viewModel.getAcceptTime();
                } else {
                    acceptTime = null;
                }
                // The accept-time field is registered once under id 1, even though two views show
                // it.
                updateRegistration(1, acceptTime);
                if (acceptTime != null) {
                    acceptTimeText = (String) acceptTime.get();
                } else {
                    acceptTimeText = null;
                }
            } else {
                acceptTimeText = null;
            }
            if ((flags & 0x30008L) != 0L) {
                ObservableField repairResult;
                if (viewModel != null) {
                    repairResult = viewModel.getRepairResult();
                } else {
                    repairResult = null;
                }
                updateRegistration(3, repairResult);
                if (repairResult != null) {
                    repairResultText = (String) repairResult.get();
                } else {
                    repairResultText = null;
                }
            } else {
                repairResultText = null;
            }
            if ((flags & 0x30010L) != 0L) {
                ObservableField money;
                if (viewModel != null) {
                    money = viewModel.getMoney();
                } else {
                    money = null;
                }
                updateRegistration(4, money);
                if (money != null) {
                    moneyText = (String) money.get();
                } else {
                    moneyText = null;
                }
            } else {
                moneyText = null;
            }
            if ((flags & 0x30020L) != 0L) {
                ObservableField customMobile;
                if (viewModel != null) {
                    customMobile = viewModel.getCustomMobile();
                } else {
                    customMobile = null;
                }
                updateRegistration(5, customMobile);
                if (customMobile != null) {
                    customMobileText = (String) customMobile.get();
                } else {
                    customMobileText = null;
                }
            } else {
                customMobileText = null;
            }
            if ((flags & 0x30040L) != 0L) {
                ObservableField shopName;
                if (viewModel != null) {
                    shopName = viewModel.getShopName();
                } else {
                    shopName = null;
                }
                updateRegistration(6, shopName);
                if (shopName != null) {
                    shopNameText = (String) shopName.get();
                } else {
                    shopNameText = null;
                }
            } else {
                shopNameText = null;
            }
            if ((flags & 0x30080L) != 0L) {
                ObservableField completeTime;
                if (viewModel != null) {
                    completeTime = viewModel.getCompleteTime();
                } else {
                    completeTime = null;
                }
                updateRegistration(7, completeTime);
                if (completeTime != null) {
                    completeTimeText = (String) completeTime.get();
                } else {
                    completeTimeText = null;
                }
            } else {
                completeTimeText = null;
            }
            if ((flags & 0x30100L) != 0L) {
                ObservableField address;
                if (viewModel != null) {
                    address = viewModel.getAddress();
                } else {
                    address = null;
                }
                updateRegistration(8, address);
                if (address != null) {
                    addressText = (String) address.get();
                } else {
                    addressText = null;
                }
            } else {
                addressText = null;
            }
            if ((flags & 0x30200L) != 0L) {
                ObservableField repairName;
                if (viewModel != null) {
                    repairName = viewModel.getRepairName();
                } else {
                    repairName = null;
                }
                updateRegistration(9, repairName);
                if (repairName != null) {
                    repairNameText = (String) repairName.get();
                } else {
                    repairNameText = null;
                }
            } else {
                repairNameText = null;
            }
            if ((flags & 0x30400L) != 0L) {
                ObservableField customName;
                if (viewModel != null) {
                    customName = viewModel.getCustomName();
                } else {
                    customName = null;
                }
                updateRegistration(10, customName);
                if (customName != null) {
                    customNameText = (String) customName.get();
                } else {
                    customNameText = null;
                }
            } else {
                customNameText = null;
            }
            if ((flags & 0x30800L) != 0L) {
                ObservableField orderComment;
                if (viewModel != null) {
                    orderComment = viewModel.getOrderComment();
                } else {
                    orderComment = null;
                }
                updateRegistration(11, orderComment);
                if (orderComment != null) {
                    orderCommentText = (String) orderComment.get();
                } else {
                    orderCommentText = null;
                }
            } else {
                orderCommentText = null;
            }
            if ((flags & 0x31000L) != 0L) {
                ObservableField orderType;
                if (viewModel != null) {
                    orderType = viewModel.getOrderType();
                } else {
                    orderType = null;
                }
                updateRegistration(12, orderType);
                if (orderType != null) {
                    orderTypeText = (String) orderType.get();
                } else {
                    orderTypeText = null;
                }
            } else {
                orderTypeText = null;
            }
            if ((flags & 0x32000L) != 0L) {
                ObservableField yingshoujine;
                if (viewModel != null) {
                    yingshoujine = viewModel.getYingshoujine();
                } else {
                    yingshoujine = null;
                }
                updateRegistration(13, yingshoujine);
                if (yingshoujine != null) {
                    yingshoujineText = (String) yingshoujine.get();
                } else {
                    yingshoujineText = null;
                }
            } else {
                yingshoujineText = null;
            }
            if ((flags & 0x34000L) != 0L) {
                ObservableField shangmenfei;
                if (viewModel != null) {
                    shangmenfei = viewModel.getShangmenfei();
                } else {
                    shangmenfei = null;
                }
                updateRegistration(14, shangmenfei);
                if (shangmenfei != null) {
                    shangmenfeiText = (String) shangmenfei.get();
                } else {
                    shangmenfeiText = null;
                }
            } else {
                shangmenfeiText = null;
            }
            if ((flags & 0x38000L) != 0L) {
                ObservableField moneyType;
                if (viewModel != null) {
                    moneyType = viewModel.getMoneyType();
                } else {
                    moneyType = null;
                }
                // With no model, moneyType is null, so registration under id 15 is dropped and
                // moneyTypeText keeps its initial null.
                updateRegistration(15, moneyType);
                if (moneyType != null) {
                    moneyTypeText = (String) moneyType.get();
                }
            }
        } else {
            // Reached only when no field bit is set, for example when flags is just 0x4 from a
            // toolbar change. Every string is null here, and every write below is skipped.
            yingshoujineText = null;
            shangmenfeiText = null;
            moneyTypeText = null;
            orderNumText = null;
            orderCommentText = null;
            repairResultText = null;
            moneyText = null;
            orderTypeText = null;
            shopNameText = null;
            completeTimeText = null;
            customNameText = null;
            customMobileText = null;
            addressText = null;
            repairNameText = null;
            acceptTimeText = null;
        }
        // Each view is written under the same mask that read its string, so a view is only set
        // from a value read in this pass.
        if ((flags & 0x30001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumView, orderNumText);
        }
        if ((flags & 0x30080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completeTimeView, completeTimeText);
        }
        if ((flags & 0x30008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairResultView, repairResultText);
        }
        if ((flags & 0x34000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shangmenfeiView, shangmenfeiText);
        }
        if ((flags & 0x32000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yingshoujineView, yingshoujineText);
        }
        if ((flags & 0x30010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, moneyText);
        }
        if ((flags & 0x38000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTypeView, moneyTypeText);
        }
        if ((flags & 0x30800L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCommentView, orderCommentText);
        }
        if ((flags & 0x31000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTypeView, orderTypeText);
        }
        if ((flags & 0x30040L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameView, shopNameText);
        }
        if ((flags & 0x30400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customNameView, customNameText);
        }
        if ((flags & 0x30020L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customMobileView, customMobileText);
        }
        if ((flags & 0x30100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, addressText);
        }
        if ((flags & 0x30200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairNameView, repairNameText);
        }
        if ((flags & 0x30002L) != 0L) {
            // Both accept-time views take the same string under the same bit, 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptTimeView, acceptTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptTimeAltView, acceptTimeText);
        }
        // Runs last and without any flag test; the toolbar's own dirty state decides what it
        // rebinds.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    private OrderBaseBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 16 is the local field count, matching the ids 0–15 used in onFieldChange. Indices 17–19 are the
        // include and the two views without bindings.
        super(bindingComponent, view, 16, (RecyclerView) bindings[19], (TableLayout) bindings[18], (ToolbarWhiteBinding) bindings[17]);
        // -1 marks every bit dirty until invalidateAll() below narrows it to the full-refresh bit.
        this.dirtyFlags = -1L;
        // Slot 0 is the root. Slots 1 to 16 are the text views, and their indices differ from the
        // local field ids: orderTypeView is slot 2 but local id 12.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // mapBindings found this view by its tag, and clearing it frees the tag. The same is done
        // for every mapped view below.
        this.rootLayout.setTag(null);
        this.orderNumView = (AppCompatTextView) bindings[1];
        this.orderNumView.setTag(null);
        this.completeTimeView = (AppCompatTextView) bindings[10];
        this.completeTimeView.setTag(null);
        this.repairResultView = (AppCompatTextView) bindings[11];
        this.repairResultView.setTag(null);
        this.shangmenfeiView = (AppCompatTextView) bindings[12];
        this.shangmenfeiView.setTag(null);
        this.yingshoujineView = (AppCompatTextView) bindings[13];
        this.yingshoujineView.setTag(null);
        this.moneyView = (AppCompatTextView) bindings[14];
        this.moneyView.setTag(null);
        this.moneyTypeView = (AppCompatTextView) bindings[15];
        this.moneyTypeView.setTag(null);
        this.orderCommentView = (AppCompatTextView) bindings[16];
        this.orderCommentView.setTag(null);
        this.orderTypeView = (AppCompatTextView) bindings[2];
        this.orderTypeView.setTag(null);
        // Slots 3 to 7 hold shop name, customer name, mobile, address and repair name, which are
        // local ids 6, 10, 5, 8 and 9.
        this.shopNameView = (AppCompatTextView) bindings[3];
        this.shopNameView.setTag(null);
        this.customNameView = (AppCompatTextView) bindings[4];
        this.customNameView.setTag(null);
        this.customMobileView = (AppCompatTextView) bindings[5];
        this.customMobileView.setTag(null);
        this.addressView = (AppCompatTextView) bindings[6];
        this.addressView.setTag(null);
        this.repairNameView = (AppCompatTextView) bindings[7];
        this.repairNameView.setTag(null);
        // Slots 8 and 9 both belong to the accept-time field, local id 1.
        this.acceptTimeView = (AppCompatTextView) bindings[8];
        this.acceptTimeView.setTag(null);
        this.acceptTimeAltView = (AppCompatTextView) bindings[9];
        this.acceptTimeAltView.setTag(null);
        // Makes the toolbar schedule its rebinds through this binding, whose executeBindings()
        // then runs it.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // Must come after every view field is assigned, because it schedules a pass that writes to
        // all of them.
        invalidateAll();
    }

    public OrderBaseBindingImpl(DataBindingComponent component, View root) {
        // mapBindings walks the root's view tree and fills the twenty slots, placing the toolbar
        // include and the two id-only views at indices 17 to 19.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, includes, viewsWithIds));
    }
}
