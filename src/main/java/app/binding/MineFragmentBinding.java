/*
 * Binds a user-profile page to a UserVM. It watches seven observable values from the view model
 * plus the view model itself. Each observable change or setUserVM call sets its own bit in
 * dirtyFlags and leads to a rebind. executeBindings takes and clears the bits, rereads and
 * re-registers only the values whose bits are set, then pushes text, refresh switches, a refresh
 * listener and click listeners into the views. Click listeners are small cached objects that
 * forward each click to a go2 method on the current view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.UserVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import style.SmartRefreshStyle;
import bindingadapter.RefreshListenerBinding;
import bindingadapter.RefreshStyleBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MineFragmentBinding extends UserLayoutBinding  {

    /**
     * No included layouts are declared. The id table fills slots 24 to 34, and slots 0 to 23 are
     * not named in either table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsToIndex;
    static {
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.iv_head, 24);
        viewIdsToIndex.put(R.id.iv_image, 25);
        viewIdsToIndex.put(R.id.iv_earnings, 26);
        viewIdsToIndex.put(R.id.iv_arrow, 27);
        viewIdsToIndex.put(R.id.tv_earning_num, 28);
        viewIdsToIndex.put(R.id.iv_ranking, 29);
        viewIdsToIndex.put(R.id.iv_submission, 30);
        viewIdsToIndex.put(R.id.iv_adviser, 31);
        viewIdsToIndex.put(R.id.iv_business, 32);
        viewIdsToIndex.put(R.id.iv_setting, 33);
        viewIdsToIndex.put(R.id.iv_feedback, 34);
    }
    // views
    private final MaterialHeaderBinding header;
    /**
     * Taken from slot 0. It receives the refresh listener and both refresh switches in
     * executeBindings.
     */
    private final SmartRefreshLayout refreshLayout;
    private final ConstraintLayout messageLayout;
    private final ConstraintLayout rankingLayout;
    private final ConstraintLayout submissionLayout;
    private final ConstraintLayout adviserLayout;
    private final ConstraintLayout businessLayout;
    private final ConstraintLayout settingLayout;
    private final ConstraintLayout feedbackLayout;
    private final LinearLayoutCompat statsLayout;

    // null when the included view is absent
    private final RootViewBinding allSatisfactionItem;
    private final RootViewBinding monthSatisfactionItem;
    private final RootViewBinding earningItem;
    private final RootViewBinding mobileItem;
    private final RootViewBinding nicknameItem;
    private final RootViewBinding extraItem;
    private final RootViewBinding extraItem2;

    private final ConstraintLayout walletLayout;

    // cached click listeners
    private MessageClickListener messageListener;
    private SettingClickListener settingListener;
    private UserInfoClickListener userInfoListener;
    private BusinessClickListener businessListener;
    private SubmissionClickListener submissionListener;
    private AdviserClickListener adviserListener;
    private RankingClickListener rankingListener;
    private WalletClickListener walletListener;
    private FeedbackClickListener feedbackListener;

    /**
     * Bits 0x1 to 0x40 mark the seven observables, 0x80 marks a new view model and 0x100 a full
     * invalidation. The initial -1 lasts only until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public MineFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 35 is one past the highest slot index used, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includes, viewIdsToIndex));
    }
    private MineFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observed local fields, ids 0 to 6, shared by
        // onFieldChange and updateRegistration. The view casts follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 7
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        // Slot 16 can be empty, so the header binding is created only when its view exists and is
        // otherwise left null.
        Object header = bindings[16];
        this.header = header != null ? MaterialHeaderBinding.bind((View) header) : null;
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);

        // Each of these layouts, from slots 1 and 10 to 15, later gets exactly one click listener
        // in executeBindings.
        this.messageLayout = (ConstraintLayout) bindings[1];
        this.messageLayout.setTag(null);

        this.rankingLayout = (ConstraintLayout) bindings[10];
        this.rankingLayout.setTag(null);

        this.submissionLayout = (ConstraintLayout) bindings[11];
        this.submissionLayout.setTag(null);

        this.adviserLayout = (ConstraintLayout) bindings[12];
        this.adviserLayout.setTag(null);

        this.businessLayout = (ConstraintLayout) bindings[13];
        this.businessLayout.setTag(null);

        this.settingLayout = (ConstraintLayout) bindings[14];
        this.settingLayout.setTag(null);

        this.feedbackLayout = (ConstraintLayout) bindings[15];
        this.feedbackLayout.setTag(null);

        this.statsLayout = (LinearLayoutCompat) bindings[7];
        this.statsLayout.setTag(null);

        Object allSatisfactionItem = bindings[17];
        this.allSatisfactionItem = allSatisfactionItem != null ? RootViewBinding.bind((View) allSatisfactionItem) : null;
        Object monthSatisfactionItem = bindings[18];
        this.monthSatisfactionItem = monthSatisfactionItem != null ? RootViewBinding.bind((View) monthSatisfactionItem) : null;
        Object earningItem = bindings[19];
        this.earningItem = earningItem != null ? RootViewBinding.bind((View) earningItem) : null;
        Object mobileItem = bindings[20];
        this.mobileItem = mobileItem != null ? RootViewBinding.bind((View) mobileItem) : null;
        Object nicknameItem = bindings[21];
        this.nicknameItem = nicknameItem != null ? RootViewBinding.bind((View) nicknameItem) : null;
        Object extraItem = bindings[22];
        this.extraItem = extraItem != null ? RootViewBinding.bind((View) extraItem) : null;
        Object extraItem2 = bindings[23];
        this.extraItem2 = extraItem2 != null ? RootViewBinding.bind((View) extraItem2) : null;

        this.walletLayout = (ConstraintLayout) bindings[8];
        this.walletLayout.setTag(null);

        // These five text views belong to the base class. Their text is filled from the view
        // model's observables in executeBindings.
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.addressText.setTag(null);

        // setRootTag lets this binding be found again from the root view. invalidateAll comes last
        // so that the first pass sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings. Replacing all bits with it makes the
            // next pass reread every value and update every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, the full-invalidation bit included. There is no
            // included binding to ask.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local field id is the slot that updateRegistration used for that observable: 0
        // enableRefresh, 1 nickname, 2 enableLoadMore, 3 earning today, 4 month satisfaction, 5
        // all satisfaction, 6 mobile. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onChangeSmartRefreshE((androidx.databinding.ObservableBoolean) observable, fieldId);
            }
            case 1: {
                return onChangeNickname((androidx.databinding.ObservableField) observable, fieldId);
            }
            case 2: {
                return onChangeSmartRefreshA((androidx.databinding.ObservableBoolean) observable, fieldId);
            }
            case 3: {
                return onChangeEarningToday((androidx.databinding.ObservableField) observable, fieldId);
            }
            case 4: {
                return onChangeMonthSatisfaction((androidx.databinding.ObservableField) observable, fieldId);
            }
            case 5: {
                return onChangeAllSatisfaction((androidx.databinding.ObservableField) observable, fieldId);
            }
            case 6: {
                return onChangeMobile((androidx.databinding.ObservableField) observable, fieldId);
            }
        }
        return false;
    }
    /**
     * Field id 0 is the generic notice an ObservableBoolean or ObservableField sends when set. It
     * sets bit 0x1, and the true result makes ViewDataBinding request a rebind. Other ids are
     * ignored.
     */
    private boolean onChangeSmartRefreshE(androidx.databinding.ObservableBoolean SmartRefreshE, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lets the next pass reread only the nickname and update addressText.
     */
    private boolean onChangeNickname(androidx.databinding.ObservableField Nickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rereads only enableLoadMore, although the shared style object is read again too.
     */
    private boolean onChangeSmartRefreshA(androidx.databinding.ObservableBoolean SmartRefreshA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the earning-today branch, which feeds levelText.
     */
    private boolean onChangeEarningToday(androidx.databinding.ObservableField EarningToday, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 maps to bit 0x20, which reruns the all-satisfaction branch and nameText.
     */
    private boolean onChangeAllSatisfaction(androidx.databinding.ObservableField AllSatisfaction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 maps to bit 0x10, which reruns the month-satisfaction branch and emailText.
     */
    private boolean onChangeMonthSatisfaction(androidx.databinding.ObservableField MonthSatisfaction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the mobile branch, which feeds phoneText.
     */
    private boolean onChangeMobile(androidx.databinding.ObservableField vMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted, the same id setUserVM reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (17 == variableId) {
            setUserVM((UserVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserVM(UserVM userVM) {
        // userVm is a base-class field that executeBindings reads once per pass. Bit 0x80 is in
        // every branch mask, so a new view model, null included, rebinds every value and listener.
        // For example, setUserVM(null) unregisters all seven observables, sets every text to null,
        // turns both switches off and removes all click listeners.
        this.userVm = userVM;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 17 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Each value starts as null or false. When a branch finds no view model, style or
        // observable, the views therefore receive null text, false switches and no listeners.
        long dirtyFlags = 0;
        String vMobileGet = null;
        boolean smartRefreshEGet = false;
        boolean smartRefreshAGet = false;
        String nicknameGet = null;
        String earningTodayGet = null;
        String monthSatisfactionGet = null;
        String allSatisfactionGet = null;
        UserInfoClickListener userInfoClickListener = null;
        OnRefreshListener onRefreshListener = null;
        BusinessClickListener businessClickListener = null;
        SubmissionClickListener submissionClickListener = null;
        AdviserClickListener adviserClickListener = null;
        SmartRefreshStyle smartRefreshStyle = null;
        RankingClickListener rankingClickListener = null;
        WalletClickListener walletClickListener = null;
        androidx.databinding.ObservableField<String> vMobile = null;
        androidx.databinding.ObservableField<String> nickname = null;
        MessageClickListener messageClickListener = null;
        androidx.databinding.ObservableField<String> earningToday = null;
        androidx.databinding.ObservableField<String> monthSatisfaction = null;
        SettingClickListener settingClickListener = null;
        FeedbackClickListener feedbackClickListener = null;
        androidx.databinding.ObservableBoolean smartRefreshE = null;
        androidx.databinding.ObservableBoolean smartRefreshAobservable = null;
        androidx.databinding.ObservableField<String> allSatisfaction = null;


        // Copying and clearing the bits under the lock means changes that arrive mid-pass set bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading userVm once keeps the whole pass on one view model even if setUserVM runs
        // meanwhile.
        UserVM userVm = this.userVm;

        // 0x1ff is the union of all nine bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x180 means a new view model or a full invalidation. None of the observables affect
            // listeners, so only these two bits rebuild them.
            if (((dirtyFlags & 0x180L) != 0)) {

                    if (userVm != null) {
                        // read vm::go2Message
                        MessageClickListener messageClickListenerReference = messageListener;
                        // Each listener object is created on first use and kept in its field, then
                        // rebound to the current view model, so later passes reuse the same
                        // instance.
                        messageClickListener = (messageClickListenerReference == null) ? (messageListener = new MessageClickListener()) : messageClickListenerReference;
                        messageClickListener = messageClickListener.bind(userVm);
                        // read vm::go2Setting
                        SettingClickListener settingClickListenerReference = settingListener;
                        settingClickListener = (settingClickListenerReference == null) ? (settingListener = new SettingClickListener()) : settingClickListenerReference;
                        settingClickListener = settingClickListener.bind(userVm);
                        // read vm::go2UserInfo
                        UserInfoClickListener userInfoClickListenerReference = userInfoListener;
                        userInfoClickListener = (userInfoClickListenerReference == null) ? (userInfoListener = new UserInfoClickListener()) : userInfoClickListenerReference;
                        userInfoClickListener = userInfoClickListener.bind(userVm);
                        // read vm::go2Business
                        BusinessClickListener businessClickListenerReference = businessListener;
                        businessClickListener = (businessClickListenerReference == null) ? (businessListener = new BusinessClickListener()) : businessClickListenerReference;
                        businessClickListener = businessClickListener.bind(userVm);
                        // read vm::go2Submission
                        SubmissionClickListener submissionClickListenerReference = submissionListener;
                        submissionClickListener = (submissionClickListenerReference == null) ? (submissionListener = new SubmissionClickListener()) : submissionClickListenerReference;
                        submissionClickListener = submissionClickListener.bind(userVm);
                        // read vm::go2Adviser
                        AdviserClickListener adviserClickListenerReference = adviserListener;
                        adviserClickListener = (adviserClickListenerReference == null) ? (adviserListener = new AdviserClickListener()) : adviserClickListenerReference;
                        adviserClickListener = adviserClickListener.bind(userVm);
                        // read vm.onRefreshListener
                        onRefreshListener = userVm.onRefreshListener;
                        // read vm::go2Ranking
                        RankingClickListener rankingClickListenerReference = rankingListener;
                        rankingClickListener = (rankingClickListenerReference == null) ? (rankingListener = new RankingClickListener()) : rankingClickListenerReference;
                        rankingClickListener = rankingClickListener.bind(userVm);
                        // read vm::go2Wallet
                        WalletClickListener walletClickListenerReference = walletListener;
                        walletClickListener = (walletClickListenerReference == null) ? (walletListener = new WalletClickListener()) : walletClickListenerReference;
                        walletClickListener = walletClickListener.bind(userVm);
                        // read vm::go2Feedback
                        FeedbackClickListener feedbackClickListenerReference = feedbackListener;
                        feedbackClickListener = (feedbackClickListenerReference == null) ? (feedbackListener = new FeedbackClickListener()) : feedbackClickListenerReference;
                        feedbackClickListener = feedbackClickListener.bind(userVm);
                    }
            }
            // 0x182 is the nickname bit plus the view-model and full bits. For example, a nickname
            // change alone gives flags 0x2, which passes this test but fails every other mask, so
            // only addressText is updated.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (userVm != null) {
                        // read vm.strNickname
                        nickname = userVm.strNickname;
                    }
                    // Moves slot 1's change listener onto the current nickname field and drops the
                    // old one. Passing null only unregisters.
                    updateRegistration(1, nickname);


                    if (nickname != null) {
                        // read vm.strNickname.get()
                        nicknameGet = nickname.get();
                    }
            }
            // 0x185 includes both refresh bits because smartRefreshStyle is read once here for
            // both switches. The inner tests 0x181 and 0x184 pick which switch to reread.
            if ((dirtyFlags & 0x185L) != 0) {

                    if (userVm != null) {
                        // read vm.smartRefreshStyle
                        smartRefreshStyle = userVm.smartRefreshStyle;
                    }


                    if ((dirtyFlags & 0x181L) != 0) {

                            if (smartRefreshStyle != null) {
                                // read vm.smartRefreshStyle.enableRefresh
                                smartRefreshE = smartRefreshStyle.enableRefresh;
                            }
                            // Slot 0 tracks enableRefresh. A null style drops the registration and
                            // leaves smartRefreshEGet false.
                            updateRegistration(0, smartRefreshE);


                            if (smartRefreshE != null) {
                                // read vm.smartRefreshStyle.enableRefresh.get()
                                smartRefreshEGet = smartRefreshE.get();
                            }
                    }
                    if ((dirtyFlags & 0x184L) != 0) {

                            if (smartRefreshStyle != null) {
                                // read vm.smartRefreshStyle.enableLoadMore
                                smartRefreshAobservable = smartRefreshStyle.enableLoadMore;
                            }
                            // Slot 2 tracks enableLoadMore the same way.
                            updateRegistration(2, smartRefreshAobservable);


                            if (smartRefreshAobservable != null) {
                                // read vm.smartRefreshStyle.enableLoadMore.get()
                                smartRefreshAGet = smartRefreshAobservable.get();
                            }
                    }
            }
            // 0x188 covers earning today, registered in slot 3.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (userVm != null) {
                        // read vm.strEarningToday
                        earningToday = userVm.strEarningToday;
                    }
                    updateRegistration(3, earningToday);


                    if (earningToday != null) {
                        // read vm.strEarningToday.get()
                        earningTodayGet = earningToday.get();
                    }
            }
            // 0x190 covers month satisfaction, registered in slot 4.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (userVm != null) {
                        // read vm.monthSatisfaction
                        monthSatisfaction = userVm.monthSatisfaction;
                    }
                    updateRegistration(4, monthSatisfaction);


                    if (monthSatisfaction != null) {
                        // read vm.monthSatisfaction.get()
                        monthSatisfactionGet = monthSatisfaction.get();
                    }
            }
            // 0x1a0 covers all satisfaction, registered in slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (userVm != null) {
                        // read vm.allSatisfaction
                        allSatisfaction = userVm.allSatisfaction;
                    }
                    updateRegistration(5, allSatisfaction);


                    if (allSatisfaction != null) {
                        // read vm.allSatisfaction.get()
                        allSatisfactionGet = allSatisfaction.get();
                    }
            }
            // 0x1c0 covers mobile, registered in slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (userVm != null) {
                        // read vm.strMobile
                        vMobile = userVm.strMobile;
                    }
                    updateRegistration(6, vMobile);


                    if (vMobile != null) {
                        // read vm.strMobile.get()
                        vMobileGet = vMobile.get();
                    }
            }
        }
        // Uses the same 0x180 mask under which the listeners were built. With a null view model
        // every local is still null, which clears each click listener.
        if ((dirtyFlags & 0x180L) != 0) {

            this.rootLayout.setOnClickListener(userInfoClickListener);
            // Passes the view model's onRefreshListener, or null without a view model, with null
            // as the third argument.
            RefreshListenerBinding.setOnRefreshListener(this.refreshLayout, onRefreshListener, null);
            this.messageLayout.setOnClickListener(messageClickListener);
            this.rankingLayout.setOnClickListener(rankingClickListener);
            this.submissionLayout.setOnClickListener(submissionClickListener);
            this.adviserLayout.setOnClickListener(adviserClickListener);
            this.businessLayout.setOnClickListener(businessClickListener);
            this.settingLayout.setOnClickListener(settingClickListener);
            this.feedbackLayout.setOnClickListener(feedbackClickListener);
            this.walletLayout.setOnClickListener(walletClickListener);
        }
        // Each switch is applied only when its own bit or a full rebind is set; a null style or
        // observable applies false.
        if ((dirtyFlags & 0x184L) != 0) {

            RefreshStyleBindingAdapter.setEnableLoadMore(this.refreshLayout, smartRefreshAGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            RefreshStyleBindingAdapter.setEnableRefresh(this.refreshLayout, smartRefreshEGet);
        }
        // The text views are filled from values whose names differ from theirs: nameText shows all
        // satisfaction, levelText earning today, phoneText mobile, emailText month satisfaction
        // and addressText the nickname.
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, allSatisfactionGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.levelText, earningTodayGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, vMobileGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.emailText, monthSatisfactionGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, nicknameGet);
        }
    }
    /**
     * Forwards clicks on messageLayout to go2Message on the stored view model.
     */
    public static class MessageClickListener implements View.OnClickListener {
        private UserVM vm;
        public MessageClickListener bind(UserVM vm) {
            this.vm = vm;
            // Returning null for a null view model lets one call both rebind the listener and
            // yield no listener to attach.
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            vm.go2Message(arg0);
        }
    }
    /**
     * Attached to settingLayout; clicks go to go2Setting on whichever view model the last bind
     * stored.
     */
    public static class SettingClickListener implements View.OnClickListener {
        private UserVM vm;
        public SettingClickListener bind(UserVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            vm.go2Setting(arg0);
        }
    }
    /**
     * Attached to rootLayout, so a tap there calls go2UserInfo with the tapped view.
     */
    public static class UserInfoClickListener implements View.OnClickListener {
        private UserVM vm;
        public UserInfoClickListener bind(UserVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            vm.go2UserInfo(arg0);
        }
    }
    /**
     * The listener for businessLayout, calling go2Business.
     */
    public static class BusinessClickListener implements View.OnClickListener {
        private UserVM vm;
        public BusinessClickListener bind(UserVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            vm.go2Business(arg0);
        }
    }
    /**
     * The listener for submissionLayout; the clicked view is handed to go2Submission.
     */
    public static class SubmissionClickListener implements View.OnClickListener {
        private UserVM vm;
        public SubmissionClickListener bind(UserVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            vm.go2Submission(arg0);
        }
    }
    /**
     * The listener for adviserLayout, forwarding to go2Adviser.
     */
    public static class AdviserClickListener implements View.OnClickListener {
        private UserVM vm;
        public AdviserClickListener bind(UserVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            vm.go2Adviser(arg0);
        }
    }
    /**
     * The listener for rankingLayout; go2Ranking receives the clicked view.
     */
    public static class RankingClickListener implements View.OnClickListener {
        private UserVM vm;
        public RankingClickListener bind(UserVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            vm.go2Ranking(arg0);
        }
    }
    /**
     * The listener for walletLayout, calling go2Wallet.
     */
    public static class WalletClickListener implements View.OnClickListener {
        private UserVM vm;
        public WalletClickListener bind(UserVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            vm.go2Wallet(arg0);
        }
    }
    /**
     * The listener for feedbackLayout, calling go2Feedback. Like the others, it is reused across
     * passes and only its stored view model changes.
     */
    public static class FeedbackClickListener implements View.OnClickListener {
        private UserVM vm;
        public FeedbackClickListener bind(UserVM vm) {
            this.vm = vm;
            return (vm == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            vm.go2Feedback(arg0);
        }
    }
}
