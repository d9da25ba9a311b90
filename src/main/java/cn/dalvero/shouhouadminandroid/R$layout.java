/*
 * Lists each layout resource of the app as an int ID. The ID is handed to setContentView,
 * LayoutInflater.inflate and similar calls to build a view tree. The number only selects the
 * layout; the views and their IDs come from the layout itself.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$layout {
  /**
   * A layout ID differs from a view ID even when the words match: this class uses type 0x0d, as in
   * 0x7f0d002d, while R$id uses 0x0a. setContentView(R$id.x) therefore compiles but throws
   * Resources.NotFoundException, and findViewById(R$layout.x) compiles but returns null.
   */
  public static final int activity_abnormal_order = 0x7f0d002d;

  public static final int activity_bind_alipay = 0x7f0d002e;

  public static final int activity_business_dock = 0x7f0d002f;

  public static final int activity_complain_abnormal = 0x7f0d0030;

  public static final int activity_create_pcds_order = 0x7f0d0031;

  public static final int activity_dispatch_order = 0x7f0d0032;

  public static final int activity_earn_bonus = 0x7f0d0033;

  /**
   * Field names follow the layout file names exactly, spelling included. Renaming the file renames
   * the field, and every setContentView or inflate call that refers to it must change along with
   * it.
   */
  public static final int activity_incom_expend_statistics = 0x7f0d0035;

  public static final int activity_info_and_notice = 0x7f0d0036;

  public static final int activity_load_image = 0x7f0d0037;

  public static final int activity_login = 0x7f0d0038;

  /**
   * setContentView replaces the activity's whole content. Views found earlier through findViewById
   * then belong to the discarded tree, so look them up again after any second call.
   */
  public static final int activity_main = 0x7f0d0039;

  public static final int activity_map_select_place = 0x7f0d003a;

  public static final int activity_map_send_order = 0x7f0d003b;

  public static final int activity_message_notification = 0x7f0d003c;

  public static final int activity_mine_workbench_manager = 0x7f0d003d;

  public static final int activity_my_earnings = 0x7f0d003e;

  public static final int activity_my_wallet = 0x7f0d003f;

  public static final int activity_my_wallet_detail = 0x7f0d0040;

  public static final int activity_order_appeal = 0x7f0d0041;

  public static final int activity_order_balance = 0x7f0d0042;

  public static final int activity_order_balance_detail = 0x7f0d0043;

  public static final int activity_order_detail = 0x7f0d0044;

  public static final int activity_order_invite_comment = 0x7f0d0045;

  public static final int activity_order_report = 0x7f0d0046;

  public static final int activity_order_rewards = 0x7f0d0047;

  public static final int activity_order_rewards_detail = 0x7f0d0048;

  public static final int activity_order_statistics = 0x7f0d0049;

  public static final int activity_pay_result = 0x7f0d004a;

  public static final int activity_pcds_custom_report = 0x7f0d004b;

  public static final int activity_pcds_custom_report_detail = 0x7f0d004c;

  public static final int activity_pcds_fault_diagnosis = 0x7f0d004d;

  /**
   * A LayoutInflater obtained from the application context applies the application theme, not the
   * activity's. Theme attributes in the layout may then resolve to other values, so take the
   * inflater from the activity or from one of its views.
   */
  public static final int activity_pcds_main = 0x7f0d004e;

  public static final int activity_push_message = 0x7f0d004f;

  public static final int activity_repair_create_order = 0x7f0d0050;

  public static final int activity_search_ble = 0x7f0d0051;

  public static final int activity_select_voltage = 0x7f0d0052;

  public static final int activity_service_create_order = 0x7f0d0053;

  public static final int activity_setting = 0x7f0d0054;

  public static final int activity_splash = 0x7f0d0055;

  public static final int activity_start_install = 0x7f0d0056;

  public static final int activity_start_repair = 0x7f0d0057;

  public static final int activity_update_app = 0x7f0d0058;

  public static final int activity_user_info = 0x7f0d0059;

  public static final int activity_web_view = 0x7f0d005a;

  public static final int activity_webview_title = 0x7f0d005b;

  public static final int activity_withdrawal = 0x7f0d005c;

  public static final int banner_item_workbench = 0x7f0d005d;

  public static final int custom_refresh_material_header = 0x7f0d0068;

  /**
   * Inflating with a null parent drops the root element's layout_width, layout_height and margins,
   * because no parent exists to build its layout params. Passing the intended parent with
   * attachToRoot set to false keeps them.
   */
  public static final int dialog_base_text = 0x7f0d0078;

  public static final int dialog_bind_bike = 0x7f0d0079;

  public static final int dialog_complete_order = 0x7f0d007a;

  public static final int dialog_create_pay_qr_code = 0x7f0d007b;

  public static final int dialog_dispose_result = 0x7f0d007c;

  public static final int dialog_login_error = 0x7f0d007d;

  public static final int dialog_logout = 0x7f0d007e;

  public static final int dialog_privacy_policy = 0x7f0d007f;

  public static final int dialog_refuse_order = 0x7f0d0080;

  /**
   * Inside a fragment's onCreateView, inflate with the container and attachToRoot set to false.
   * The fragment manager adds the returned view itself, and a view already attached by the
   * inflater would be added twice, which throws IllegalStateException.
   */
  public static final int fragment_all_earn_bonus = 0x7f0d008b;

  public static final int fragment_appeal_fail = 0x7f0d008c;

  public static final int fragment_appeal_success = 0x7f0d008d;

  public static final int fragment_appealing = 0x7f0d008e;

  public static final int fragment_complete_order = 0x7f0d008f;

  public static final int fragment_dispatched_order = 0x7f0d0090;

  public static final int fragment_dispose_order = 0x7f0d0091;

  public static final int fragment_income_expend_by_day = 0x7f0d0092;

  public static final int fragment_income_expend_by_month = 0x7f0d0093;

  public static final int fragment_info = 0x7f0d0094;

  public static final int fragment_knowledge = 0x7f0d0095;

  public static final int fragment_my_join_earn_bonus = 0x7f0d0096;

  public static final int fragment_not_dispatch_order = 0x7f0d0097;

  public static final int fragment_notice = 0x7f0d0098;

  public static final int fragment_order_statistics_month = 0x7f0d0099;

  public static final int fragment_order_statistics_one_day = 0x7f0d009a;

  public static final int fragment_pcds_factory_setting = 0x7f0d009b;

  public static final int fragment_pcds_function = 0x7f0d009c;

  public static final int fragment_pcds_mode = 0x7f0d009d;

  public static final int fragment_receive_order = 0x7f0d009e;

  public static final int fragment_received_order = 0x7f0d009f;

  public static final int fragment_repair_order = 0x7f0d00a0;

  public static final int fragment_user = 0x7f0d00a1;

  public static final int fragment_workbench = 0x7f0d00a2;

  public static final int line_user_item = 0x7f0d00ac;

  /**
   * A PopupWindow does not take a layout ID: the layout is inflated first and the resulting view
   * passed in. Give the window a width and height as well, because a popup built from a bare view
   * has size 0 and shows nothing.
   */
  public static final int pop_account_status = 0x7f0d0101;

  public static final int pop_appeal_abnormal_order = 0x7f0d0102;

  public static final int pop_base_text = 0x7f0d0103;

  public static final int pop_bill_info = 0x7f0d0104;

  public static final int pop_bind_bike = 0x7f0d0105;

  public static final int pop_dispose_result = 0x7f0d0106;

  public static final int pop_earning_select_date = 0x7f0d0107;

  public static final int pop_image_or_video = 0x7f0d0108;

  public static final int pop_income_expend_by_day = 0x7f0d0109;

  public static final int pop_install_content = 0x7f0d010a;

  public static final int pop_navigation = 0x7f0d010b;

  public static final int pop_no_appeal_abnormal_order = 0x7f0d010c;

  public static final int pop_notice_detail = 0x7f0d010d;

  public static final int pop_order_dispatch_complete = 0x7f0d010e;

  public static final int pop_order_report_select_date = 0x7f0d010f;

  public static final int pop_order_statistics_select_date = 0x7f0d0110;

  public static final int pop_order_time = 0x7f0d0111;

  public static final int pop_pay_type = 0x7f0d0112;

  public static final int pop_pcds_car_assistance = 0x7f0d0113;

  public static final int pop_pcds_child_lock = 0x7f0d0114;

  public static final int pop_pcds_hdc = 0x7f0d0115;

  public static final int pop_pcds_more_power = 0x7f0d0116;

  public static final int pop_pcds_normal_power = 0x7f0d0117;

  public static final int pop_pcds_save_power = 0x7f0d0118;

  public static final int pop_pcds_select_bike = 0x7f0d0119;

  public static final int pop_pcds_three_speed = 0x7f0d011a;

  public static final int pop_pcds_two_speed = 0x7f0d011b;

  public static final int pop_permission_description = 0x7f0d011c;

  public static final int pop_personnel_filter = 0x7f0d011d;

  public static final int pop_privacy_policy_explain = 0x7f0d011e;

  public static final int pop_qr_code = 0x7f0d011f;

  public static final int pop_query_part = 0x7f0d0120;

  public static final int pop_redeploy_order = 0x7f0d0121;

  public static final int pop_remark = 0x7f0d0122;

  public static final int pop_reoairing_trouble_info = 0x7f0d0123;

  public static final int pop_select_repair_item = 0x7f0d0124;

  public static final int pop_select_voltage = 0x7f0d0125;

  public static final int pop_select_year_month = 0x7f0d0126;

  public static final int pop_send_order_records = 0x7f0d0127;

  public static final int pop_service_create_select_shop = 0x7f0d0128;

  public static final int pop_service_create_selectrepair_order = 0x7f0d0129;

  public static final int pop_wallet_detail = 0x7f0d012a;

  /**
   * A row layout for a RecyclerView must be inflated in onCreateViewHolder with the RecyclerView
   * as parent and attachToRoot set to false. With true, the inflater adds the row itself, and
   * RecyclerView then throws IllegalStateException when it tries to add the same view.
   */
  public static final int recycler_item_abnormal_order = 0x7f0d0141;

  public static final int recycler_item_add_image = 0x7f0d0142;

  public static final int recycler_item_bike_fault = 0x7f0d0143;

  public static final int recycler_item_bill_info = 0x7f0d0144;

  public static final int recycler_item_bind_bike_info = 0x7f0d0145;

  public static final int recycler_item_business = 0x7f0d0146;

  public static final int recycler_item_complain_abnormal = 0x7f0d0147;

  public static final int recycler_item_earning_list = 0x7f0d0148;

  public static final int recycler_item_incom_expend_by_month = 0x7f0d0149;

  public static final int recycler_item_install_content = 0x7f0d014a;

  public static final int recycler_item_main_item_list = 0x7f0d014b;

  public static final int recycler_item_map_select_place = 0x7f0d014c;

  public static final int recycler_item_not_dispatch_order = 0x7f0d014d;

  public static final int recycler_item_notice = 0x7f0d014e;

  public static final int recycler_item_order_balance_child = 0x7f0d014f;

  public static final int recycler_item_order_balance_detail = 0x7f0d0150;

  public static final int recycler_item_order_balance_parent = 0x7f0d0151;

  public static final int recycler_item_order_dispose_record = 0x7f0d0152;

  public static final int recycler_item_order_rewards_child = 0x7f0d0153;

  public static final int recycler_item_order_rewards_parent = 0x7f0d0154;

  public static final int recycler_item_order_statistics_month = 0x7f0d0155;

  public static final int recycler_item_order_statistics_one_day = 0x7f0d0156;

  public static final int recycler_item_pcds_bike_mode = 0x7f0d0157;

  public static final int recycler_item_pcds_fault_diagnosis = 0x7f0d0158;

  public static final int recycler_item_pcds_function = 0x7f0d0159;

  public static final int recycler_item_personnel = 0x7f0d015a;

  public static final int recycler_item_pop_order_dispatch_complete = 0x7f0d015b;

  public static final int recycler_item_pop_redeploy_order = 0x7f0d015c;

  public static final int recycler_item_pop_select_shop = 0x7f0d015d;

  public static final int recycler_item_query_part = 0x7f0d015e;

  public static final int recycler_item_receive_order = 0x7f0d015f;

  public static final int recycler_item_repair_message_center = 0x7f0d0160;

  public static final int recycler_item_reward_image = 0x7f0d0161;

  public static final int recycler_item_search_ble = 0x7f0d0162;

  public static final int recycler_item_send_order_records = 0x7f0d0163;

  public static final int recycler_item_start_install = 0x7f0d0164;

  public static final int recycler_item_start_repair = 0x7f0d0165;

  public static final int recycler_item_tall_earn_bonus = 0x7f0d0166;

  public static final int recycler_item_unread_message = 0x7f0d0167;

  public static final int recycler_item_wallet_bill = 0x7f0d0168;

  public static final int recycler_item_wallet_bill_detail = 0x7f0d0169;

  public static final int recycler_item_wallet_bill_detail_item = 0x7f0d016a;

  public static final int recycler_item_workbench = 0x7f0d016b;

  public static final int recycler_item_workbench_add = 0x7f0d016c;

  public static final int recycler_item_workbench_delete = 0x7f0d016d;

  public static final int recycler_item_workbench_type = 0x7f0d016e;

  /**
   * A layout can be pulled into another with an include tag naming this ID. An android:id set on
   * that include tag replaces the ID of the included root view, so a lookup by the root's own ID
   * then returns null.
   */
  public static final int toolbar_common_transparent = 0x7f0d017e;

  public static final int toolbar_common_white = 0x7f0d017f;

  public static final int view_info_window = 0x7f0d019f;

  public static final int view_refresh_expandablelistview = 0x7f0d01a0;

  public static final int view_refresh_recycler = 0x7f0d01a1;

  public static final int view_refresh_recycler_linearlayoutmanager = 0x7f0d01a2;

  public static final int view_table_row = 0x7f0d01a3;

  public static final int view_video_layout_cover = 0x7f0d01a4;
}
