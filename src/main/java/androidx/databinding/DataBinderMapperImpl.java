/*
 * Resolves binding classes for this app's layouts. getDataBinder takes a layout id and its
 * inflated root view, checks the view's tag against the one tag expected for that layout, and
 * constructs the matching class from app.binding. getLayoutId goes the other way, from a tag to a
 * layout id through LAYOUT_IDS. convertBrIdToString turns a variable id into its name by its
 * position in BR_NAMES. LAYOUT_IDS is filled once in the static initializer and is only read
 * afterwards, and the switch in getDataBinder must list the same layouts, with the same tag
 * strings, as that map.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;

import app.binding.*;
import cn.dalvero.shouhouadminandroid.R;

/**
 * Written by hand in place of the mapper the data-binding compiler generates: it maps a layout id and
 * the root tag its layout carries ({@code layout/<name>_0}) to the binding class of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Variable names by BR id (BR._all is 0; the others follow the view models alphabetically). */
    private static final String[] BR_NAMES = {"_all", "completeOrderVM", "createPcdsOrderVM", "disposeOrderVM",
            "infoVM", "loginVM", "myEarningsVM", "orderDetailVM", "receiveOrderVM", "receivedOrderVM",
            "repairCreateOrderVM", "serviceCreateOrderVM", "startRepairVM", "toolbarCommonTransparentVM",
            "toolbarCommonWhiteVM", "updateAppVM", "userInfoVM", "userVM"};

    /**
     * Table from tag to layout id. getLayoutId uses it for key lookups, and getDataBinder scans
     * its values when a view has no tag. Keys are exact strings of the form layout/<name>_0, so a
     * tag that differs in any character finds nothing. Each layout listed here also needs a case
     * with the same string in the switch of getDataBinder. Without one, a tagged root of that
     * layout reaches the default branch and gets no binding.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Each layout appears once, under its only tag variant _0, and the entries run in
        // alphabetical order of layout name. HashMap.put replaces an earlier entry without
        // warning, so a repeated key would keep only the last layout id.
        LAYOUT_IDS.put("layout/activity_abnormal_order_0", R.layout.activity_abnormal_order);
        LAYOUT_IDS.put("layout/activity_business_dock_0", R.layout.activity_business_dock);
        LAYOUT_IDS.put("layout/activity_button_list2_0", R.layout.activity_button_list2);
        LAYOUT_IDS.put("layout/activity_complain_abnormal_0", R.layout.activity_complain_abnormal);
        LAYOUT_IDS.put("layout/activity_create_order_0", R.layout.activity_create_order);
        LAYOUT_IDS.put("layout/activity_detail_list_0", R.layout.activity_detail_list);
        LAYOUT_IDS.put("layout/activity_dispatch_order_0", R.layout.activity_dispatch_order);
        LAYOUT_IDS.put("layout/activity_earn_bonus_0", R.layout.activity_earn_bonus);
        LAYOUT_IDS.put("layout/activity_incom_expend_statistics_0", R.layout.activity_incom_expend_statistics);
        LAYOUT_IDS.put("layout/activity_info_and_notice_0", R.layout.activity_info_and_notice);
        LAYOUT_IDS.put("layout/activity_load_image_0", R.layout.activity_load_image);
        LAYOUT_IDS.put("layout/activity_login_0", R.layout.activity_login);
        LAYOUT_IDS.put("layout/activity_main_content_0", R.layout.activity_main_content);
        LAYOUT_IDS.put("layout/activity_map_send_order_0", R.layout.activity_map_send_order);
        LAYOUT_IDS.put("layout/activity_message_notification_0", R.layout.activity_message_notification);
        LAYOUT_IDS.put("layout/activity_mine_workbench_manager_0", R.layout.activity_mine_workbench_manager);
        LAYOUT_IDS.put("layout/activity_my_earnings_0", R.layout.activity_my_earnings);
        LAYOUT_IDS.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
        LAYOUT_IDS.put("layout/activity_order_appeal_0", R.layout.activity_order_appeal);
        LAYOUT_IDS.put("layout/activity_order_detail4_0", R.layout.activity_order_detail4);
        LAYOUT_IDS.put("layout/activity_order_form_0", R.layout.activity_order_form);
        LAYOUT_IDS.put("layout/activity_order_statistics_0", R.layout.activity_order_statistics);
        LAYOUT_IDS.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
        LAYOUT_IDS.put("layout/activity_pcds_custom_report_0", R.layout.activity_pcds_custom_report);
        LAYOUT_IDS.put("layout/activity_pcds_main_0", R.layout.activity_pcds_main);
        LAYOUT_IDS.put("layout/activity_repair_create_order_0", R.layout.activity_repair_create_order);
        LAYOUT_IDS.put("layout/activity_search_ble_0", R.layout.activity_search_ble);
        LAYOUT_IDS.put("layout/activity_start_repair_0", R.layout.activity_start_repair);
        LAYOUT_IDS.put("layout/activity_title_0", R.layout.activity_title);
        LAYOUT_IDS.put("layout/activity_toolbar_section_0", R.layout.activity_toolbar_section);
        LAYOUT_IDS.put("layout/activity_update_app_0", R.layout.activity_update_app);
        LAYOUT_IDS.put("layout/activity_user_info_0", R.layout.activity_user_info);
        LAYOUT_IDS.put("layout/base_layout2_0", R.layout.base_layout2);
        LAYOUT_IDS.put("layout/card_content_0", R.layout.card_content);
        LAYOUT_IDS.put("layout/card_content_base_0", R.layout.card_content_base);
        LAYOUT_IDS.put("layout/content_area_0", R.layout.content_area);
        LAYOUT_IDS.put("layout/content_page_0", R.layout.content_page);
        LAYOUT_IDS.put("layout/fragment_complete_order_0", R.layout.fragment_complete_order);
        LAYOUT_IDS.put("layout/fragment_dispose_order_0", R.layout.fragment_dispose_order);
        LAYOUT_IDS.put("layout/fragment_home_0", R.layout.fragment_home);
        LAYOUT_IDS.put("layout/fragment_order_statistics_0", R.layout.fragment_order_statistics);
        LAYOUT_IDS.put("layout/fragment_pcds_0", R.layout.fragment_pcds);
        LAYOUT_IDS.put("layout/fragment_received_order_0", R.layout.fragment_received_order);
        LAYOUT_IDS.put("layout/fragment_recycle_view_0", R.layout.fragment_recycle_view);
        LAYOUT_IDS.put("layout/fragment_title_bar_0", R.layout.fragment_title_bar);
        LAYOUT_IDS.put("layout/info_2_0", R.layout.info_2);
        LAYOUT_IDS.put("layout/invite_comment_0", R.layout.invite_comment);
        LAYOUT_IDS.put("layout/item_header_0", R.layout.item_header);
        LAYOUT_IDS.put("layout/map_activity_0", R.layout.map_activity);
        LAYOUT_IDS.put("layout/module_main_layout_record_info_0", R.layout.module_main_layout_record_info);
        LAYOUT_IDS.put("layout/order_balance_detail_page_0", R.layout.order_balance_detail_page);
        LAYOUT_IDS.put("layout/order_balance_page_0", R.layout.order_balance_page);
        LAYOUT_IDS.put("layout/order_base_0", R.layout.order_base);
        LAYOUT_IDS.put("layout/order_detail_0", R.layout.order_detail);
        LAYOUT_IDS.put("layout/order_form2_0", R.layout.order_form2);
        LAYOUT_IDS.put("layout/order_list_layout_0", R.layout.order_list_layout);
        LAYOUT_IDS.put("layout/receive_order_0", R.layout.receive_order);
        LAYOUT_IDS.put("layout/refresh_recycler_0", R.layout.refresh_recycler);
        LAYOUT_IDS.put("layout/refresh_web_0", R.layout.refresh_web);
        LAYOUT_IDS.put("layout/repair_type_selection_0", R.layout.repair_type_selection);
        LAYOUT_IDS.put("layout/service_create_order_0", R.layout.service_create_order);
        LAYOUT_IDS.put("layout/tab_pager_base_0", R.layout.tab_pager_base);
        LAYOUT_IDS.put("layout/toolbar_base_0", R.layout.toolbar_base);
        LAYOUT_IDS.put("layout/toolbar_black_base_0", R.layout.toolbar_black_base);
        LAYOUT_IDS.put("layout/toolbar_common_transparent_0", R.layout.toolbar_common_transparent);
        LAYOUT_IDS.put("layout/toolbar_common_white_0", R.layout.toolbar_common_white);
        LAYOUT_IDS.put("layout/toolbar_include_0", R.layout.toolbar_include);
        LAYOUT_IDS.put("layout/user_layout_0", R.layout.user_layout);
        LAYOUT_IDS.put("layout/web_page_0", R.layout.web_page);
        LAYOUT_IDS.put("layout/web_page_2_0", R.layout.web_page_2);
    }

    /**
     * Returns the binding for the given root and layout id. It returns null when this mapper has
     * no binding for the layout, and throws when a layout that has a binding arrives with the
     * wrong tag or none. Each successful call constructs a new binding object for the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read as a plain Object, and each comparison below calls equals on the
        // literal. A tag of another type, or one from another layout, therefore fails to match
        // instead of raising a NullPointerException or ClassCastException.
        Object tag = view.getTag();
        // An untagged root is accepted only for a layout that is absent from LAYOUT_IDS.
        // containsValue scans every entry, which takes time in proportion to the table size, but
        // it runs only on this path.
        if (tag == null) {
            // A layout without a binding class (the splash screen's) has no tag and no binding.
            if (!LAYOUT_IDS.containsValue(layoutId)) {
                // Null here means no binding exists for this layout id.
                return null;
            }
            // A listed layout whose root lacks its tag stops here with an exception. Returning
            // null instead would hide the missing binding from the caller.
            throw new RuntimeException("view must have a tag");
        }
        // Java accepts the R.layout fields as case labels only because they are compile-time
        // constants. Each case compares the tag with the string stored for that layout in
        // LAYOUT_IDS. On a mismatch it breaks out to the IllegalArgumentException below, so only a
        // layout id with no case returns null, through default.
        switch (layoutId) {
            // The binding class is chosen per layout here and is not derived from the layout name;
            // activity_abnormal_order, for instance, is bound by ButtonListBindingImpl. Renaming a
            // layout means changing both the case label and the tag string, and the returned class
            // can stay as it is.
            case R.layout.activity_abnormal_order:
                if ("layout/activity_abnormal_order_0".equals(tag)) {
                    // The component passed in goes to the binding unchanged. The binding
                    // constructors shown in app.binding declare it @Nullable.
                    return new ButtonListBindingImpl(component, view);
                }
                break;
            case R.layout.activity_business_dock:
                if ("layout/activity_business_dock_0".equals(tag)) {
                    return new RefreshListBinding(component, view);
                }
                break;
            case R.layout.activity_button_list2:
                if ("layout/activity_button_list2_0".equals(tag)) {
                    return new ButtonRecyclerBinding(component, view);
                }
                break;
            case R.layout.activity_complain_abnormal:
                if ("layout/activity_complain_abnormal_0".equals(tag)) {
                    return new TabPagerContentBinding(component, view);
                }
                break;
            case R.layout.activity_create_order:
                if ("layout/activity_create_order_0".equals(tag)) {
                    return new CreatePcdsOrderBinding(component, view);
                }
                break;
            case R.layout.activity_detail_list:
                if ("layout/activity_detail_list_0".equals(tag)) {
                    return new ActivityDetailListBindingImpl(component, view);
                }
                break;
            case R.layout.activity_dispatch_order:
                if ("layout/activity_dispatch_order_0".equals(tag)) {
                    return new TabSearchBinding(component, view);
                }
                break;
            case R.layout.activity_earn_bonus:
                if ("layout/activity_earn_bonus_0".equals(tag)) {
                    return new TabPagerLayoutBindingImpl(component, view);
                }
                break;
            case R.layout.activity_incom_expend_statistics:
                if ("layout/activity_incom_expend_statistics_0".equals(tag)) {
                    // activity_incom_expend_statistics uses TabPagerBindingImpl, while
                    // tab_pager_base further down uses TabPagerBinding. These two similarly named
                    // classes belong to different layouts, so swapping them would hand a layout a
                    // binding built for another layout's views.
                    return new TabPagerBindingImpl(component, view);
                }
                break;
            case R.layout.activity_info_and_notice:
                if ("layout/activity_info_and_notice_0".equals(tag)) {
                    return new ActivityInfoAndNoticeBindingImpl(component, view);
                }
                break;
            case R.layout.activity_load_image:
                if ("layout/activity_load_image_0".equals(tag)) {
                    return new ToolbarImageBinding(component, view);
                }
                break;
            case R.layout.activity_login:
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBindingImpl(component, view);
                }
                break;
            case R.layout.activity_main_content:
                if ("layout/activity_main_content_0".equals(tag)) {
                    return new MainContentBindingImpl(component, view);
                }
                break;
            case R.layout.activity_map_send_order:
                if ("layout/activity_map_send_order_0".equals(tag)) {
                    return new MapToolbarBinding(component, view);
                }
                break;
            case R.layout.activity_message_notification:
                if ("layout/activity_message_notification_0".equals(tag)) {
                    return new ToolbarInfoBinding(component, view);
                }
                break;
            case R.layout.activity_mine_workbench_manager:
                if ("layout/activity_mine_workbench_manager_0".equals(tag)) {
                    return new ListLayoutBinding(component, view);
                }
                break;
            case R.layout.activity_my_earnings:
                if ("layout/activity_my_earnings_0".equals(tag)) {
                    return new EarningsBinding(component, view);
                }
                break;
            case R.layout.activity_my_wallet:
                if ("layout/activity_my_wallet_0".equals(tag)) {
                    return new ListPageBinding(component, view);
                }
                break;
            case R.layout.activity_order_appeal:
                if ("layout/activity_order_appeal_0".equals(tag)) {
                    // ListPageBindingImpl binds activity_order_appeal, while ListPageBinding, in
                    // the case just above, binds activity_my_wallet. They are separate classes for
                    // separate layouts.
                    return new ListPageBindingImpl(component, view);
                }
                break;
            case R.layout.activity_order_detail4:
                if ("layout/activity_order_detail4_0".equals(tag)) {
                    return new ActivityOrderDetail4BindingImpl(component, view);
                }
                break;
            case R.layout.activity_order_form:
                if ("layout/activity_order_form_0".equals(tag)) {
                    return new OrderFormFragmentBinding(component, view);
                }
                break;
            case R.layout.activity_order_statistics:
                if ("layout/activity_order_statistics_0".equals(tag)) {
                    return new ActivityOrderStatisticsBindingImpl(component, view);
                }
                break;
            case R.layout.activity_pay_result:
                if ("layout/activity_pay_result_0".equals(tag)) {
                    return new ConstraintRootBinding(component, view);
                }
                break;
            case R.layout.activity_pcds_custom_report:
                if ("layout/activity_pcds_custom_report_0".equals(tag)) {
                    return new ButtonToolbarContentBinding(component, view);
                }
                break;
            case R.layout.activity_pcds_main:
                if ("layout/activity_pcds_main_0".equals(tag)) {
                    // activity_pcds_main is bound by OrderDetailBindingImpl, while the layout
                    // named order_detail further down is bound by OrderDetailFullBinding.
                    // Searching by class name alone can lead to the wrong layout.
                    return new OrderDetailBindingImpl(component, view);
                }
                break;
            case R.layout.activity_repair_create_order:
                if ("layout/activity_repair_create_order_0".equals(tag)) {
                    return new ActivityRepairCreateOrderBindingImpl(component, view);
                }
                break;
            case R.layout.activity_search_ble:
                if ("layout/activity_search_ble_0".equals(tag)) {
                    return new RecyclerToolbarBinding(component, view);
                }
                break;
            case R.layout.activity_start_repair:
                if ("layout/activity_start_repair_0".equals(tag)) {
                    return new ActivityStartRepairBindingImpl(component, view);
                }
                break;
            case R.layout.activity_title:
                if ("layout/activity_title_0".equals(tag)) {
                    // ToolbarLayoutBindingImpl serves activity_title, while ToolbarLayoutBinding
                    // serves base_layout2 below.
                    return new ToolbarLayoutBindingImpl(component, view);
                }
                break;
            case R.layout.activity_toolbar_section:
                if ("layout/activity_toolbar_section_0".equals(tag)) {
                    return new ToolbarSectionBindingImpl(component, view);
                }
                break;
            case R.layout.activity_update_app:
                if ("layout/activity_update_app_0".equals(tag)) {
                    return new UpdateAppDialogBinding(component, view);
                }
                break;
            case R.layout.activity_user_info:
                if ("layout/activity_user_info_0".equals(tag)) {
                    return new ServiceDetailBinding(component, view);
                }
                break;
            case R.layout.base_layout2:
                if ("layout/base_layout2_0".equals(tag)) {
                    return new ToolbarLayoutBinding(component, view);
                }
                break;
            case R.layout.card_content:
                if ("layout/card_content_0".equals(tag)) {
                    return new CardContentBindingImpl(component, view);
                }
                break;
            case R.layout.card_content_base:
                if ("layout/card_content_base_0".equals(tag)) {
                    return new CardContentAltBinding(component, view);
                }
                break;
            case R.layout.content_area:
                if ("layout/content_area_0".equals(tag)) {
                    return new ContentAreaBindingImpl(component, view);
                }
                break;
            case R.layout.content_page:
                if ("layout/content_page_0".equals(tag)) {
                    return new ContentPageBindingImpl(component, view);
                }
                break;
            case R.layout.fragment_complete_order:
                if ("layout/fragment_complete_order_0".equals(tag)) {
                    return new CompleteOrderBindingImpl(component, view);
                }
                break;
            case R.layout.fragment_dispose_order:
                if ("layout/fragment_dispose_order_0".equals(tag)) {
                    return new DisposeOrderFragmentBinding(component, view);
                }
                break;
            case R.layout.fragment_home:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new BannerPageBindingImpl(component, view);
                }
                break;
            case R.layout.fragment_order_statistics:
                if ("layout/fragment_order_statistics_0".equals(tag)) {
                    return new FragmentOrderStatisticsBindingImpl(component, view);
                }
                break;
            case R.layout.fragment_pcds:
                if ("layout/fragment_pcds_0".equals(tag)) {
                    // FragmentPcdsBindingImpl expects this root to contain a view with id
                    // recyclerView, which it maps to binding slot 1.
                    return new FragmentPcdsBindingImpl(component, view);
                }
                break;
            case R.layout.fragment_received_order:
                if ("layout/fragment_received_order_0".equals(tag)) {
                    return new ReceivedOrderBinding(component, view);
                }
                break;
            case R.layout.fragment_recycle_view:
                if ("layout/fragment_recycle_view_0".equals(tag)) {
                    return new ScrollRecyclerBinding(component, view);
                }
                break;
            case R.layout.fragment_title_bar:
                if ("layout/fragment_title_bar_0".equals(tag)) {
                    return new TitleBarBindingImpl(component, view);
                }
                break;
            case R.layout.info_2:
                if ("layout/info_2_0".equals(tag)) {
                    return new InfoListBinding(component, view);
                }
                break;
            case R.layout.invite_comment:
                if ("layout/invite_comment_0".equals(tag)) {
                    return new OrderActionBinding(component, view);
                }
                break;
            case R.layout.item_header:
                if ("layout/item_header_0".equals(tag)) {
                    return new ProfileHeaderBinding(component, view);
                }
                break;
            case R.layout.map_activity:
                if ("layout/map_activity_0".equals(tag)) {
                    // MapActivityBindingImpl includes toolbar_common_white and casts the binding
                    // of that include to ToolbarWhiteBinding.
                    return new MapActivityBindingImpl(component, view);
                }
                break;
            case R.layout.module_main_layout_record_info:
                if ("layout/module_main_layout_record_info_0".equals(tag)) {
                    return new ToolbarBindingImpl(component, view);
                }
                break;
            case R.layout.order_balance_detail_page:
                if ("layout/order_balance_detail_page_0".equals(tag)) {
                    return new OrderBalanceDetailBindingImpl(component, view);
                }
                break;
            case R.layout.order_balance_page:
                if ("layout/order_balance_page_0".equals(tag)) {
                    return new ToolbarWhiteLayoutBindingImpl(component, view);
                }
                break;
            case R.layout.order_base:
                if ("layout/order_base_0".equals(tag)) {
                    return new OrderBaseBindingImpl(component, view);
                }
                break;
            case R.layout.order_detail:
                if ("layout/order_detail_0".equals(tag)) {
                    return new OrderDetailFullBinding(component, view);
                }
                break;
            case R.layout.order_form2:
                if ("layout/order_form2_0".equals(tag)) {
                    // OrderForm2BindingImpl also includes toolbar_common_white and casts the
                    // binding of that include to ToolbarWhiteBinding.
                    return new OrderForm2BindingImpl(component, view);
                }
                break;
            case R.layout.order_list_layout:
                if ("layout/order_list_layout_0".equals(tag)) {
                    return new OrderListLayoutBindingImpl(component, view);
                }
                break;
            case R.layout.receive_order:
                if ("layout/receive_order_0".equals(tag)) {
                    // receive_order is bound by ReceiveOrderRefreshBinding and refresh_recycler,
                    // below, by BaseLayoutBindingImpl. As elsewhere in this switch, the class name
                    // gives no reliable hint of the layout.
                    return new ReceiveOrderRefreshBinding(component, view);
                }
                break;
            case R.layout.refresh_recycler:
                if ("layout/refresh_recycler_0".equals(tag)) {
                    return new BaseLayoutBindingImpl(component, view);
                }
                break;
            case R.layout.refresh_web:
                if ("layout/refresh_web_0".equals(tag)) {
                    return new RefreshWebViewBinding(component, view);
                }
                break;
            case R.layout.repair_type_selection:
                if ("layout/repair_type_selection_0".equals(tag)) {
                    return new RadioFilterBinding(component, view);
                }
                break;
            case R.layout.service_create_order:
                if ("layout/service_create_order_0".equals(tag)) {
                    return new ServiceCreateOrderBindingImpl(component, view);
                }
                break;
            case R.layout.tab_pager_base:
                if ("layout/tab_pager_base_0".equals(tag)) {
                    return new TabPagerBinding(component, view);
                }
                break;
            case R.layout.toolbar_base:
                if ("layout/toolbar_base_0".equals(tag)) {
                    return new ToolbarHolderBinding(component, view);
                }
                break;
            case R.layout.toolbar_black_base:
                if ("layout/toolbar_black_base_0".equals(tag)) {
                    return new ToolbarBlackBindingImpl(component, view);
                }
                break;
            case R.layout.toolbar_common_transparent:
                if ("layout/toolbar_common_transparent_0".equals(tag)) {
                    return new ToolbarTransparentBindingImpl(component, view);
                }
                break;
            case R.layout.toolbar_common_white:
                if ("layout/toolbar_common_white_0".equals(tag)) {
                    // MapActivityBindingImpl and OrderForm2BindingImpl cast their included toolbar
                    // to ToolbarWhiteBinding. A replacement class returned here must therefore
                    // still be a ToolbarWhiteBinding, or both casts fail.
                    return new ToolbarWhiteBindingImpl(component, view);
                }
                break;
            case R.layout.toolbar_include:
                if ("layout/toolbar_include_0".equals(tag)) {
                    return new ToolbarContainerBinding(component, view);
                }
                break;
            case R.layout.user_layout:
                if ("layout/user_layout_0".equals(tag)) {
                    return new MineFragmentBinding(component, view);
                }
                break;
            case R.layout.web_page:
                if ("layout/web_page_0".equals(tag)) {
                    return new WebPageBinding(component, view);
                }
                break;
            case R.layout.web_page_2:
                if ("layout/web_page_2_0".equals(tag)) {
                    // WebPageBindingImpl binds web_page_2, while WebPageBinding, one case above,
                    // binds web_page.
                    return new WebPageBindingImpl(component, view);
                }
                break;
            // Reached only for a tagged view whose layout id has no case. Null signals that this
            // mapper has no binding for the layout.
            default:
                return null;
        }
        // Every break above ends here, which means a known layout whose root carries a different
        // tag. For example, passing the activity_login layout id with a root tagged
        // layout/activity_title_0 fails the equals in the activity_login case, and the message
        // then shows both the layout id and the received tag.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    /**
     * Returns null for any layout id, including those in LAYOUT_IDS, so a caller that passes
     * several root views never gets a binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No <merge> layouts here: every binding is made from one root view.
        return null;
    }

    /**
     * Maps a root tag back to its layout id and returns 0 when nothing matches.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag would simply miss in the HashMap. The early return handles that case before
        // the lookup.
        if (tag == null) {
            return 0;
        }
        Integer id = LAYOUT_IDS.get(tag);
        // The null check comes before unboxing because a missing key yields null, and unboxing
        // null would throw. Android resource ids are never 0, so 0 works as the not-found value.
        // For example, layout/web_page_2_0 gives R.layout.web_page_2, and layout/web_page_3_0
        // gives 0.
        return id == null ? 0 : id;
    }

    /**
     * Returns the name of a BR variable id by its position in BR_NAMES.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to BR_NAMES.length minus 1 give null instead of an
        // ArrayIndexOutOfBoundsException. With the 18 names listed, 0 gives _all, 5 gives loginVM
        // and 17 gives userVM, while 18 or -1 give null. The order of BR_NAMES must follow the
        // numeric BR ids, since one shifted entry would report the wrong name for every later id.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
