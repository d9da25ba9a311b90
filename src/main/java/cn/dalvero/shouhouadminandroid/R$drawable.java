/*
 * Gives each drawable resource of the app an int ID that views and Resources use to load the image
 * or shape; setImageResource, setBackgroundResource and Context.getDrawable all take these IDs.
 * Every entry shares package byte 0x7f and type byte 0x08, as in 0x7f080129, so none equals 0.
 * setBackgroundResource treats 0 as removing the background.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$drawable {
  /**
   * Drawables loaded from one ID share their constant state. A setAlpha, setTint or color filter
   * applied to one copy can therefore show on every other view using the same ID. Call mutate() on
   * the copy first to keep the change local.
   */
  public static final int ic_add = 0x7f080129;

  public static final int ic_add_image_white = 0x7f08012a;

  public static final int ic_arrow_drop_up_24 = 0x7f08012d;

  public static final int ic_close_gray = 0x7f080139;

  public static final int ic_dialog_item_down = 0x7f08013c;

  public static final int ic_drawable_search = 0x7f08013d;

  public static final int ic_et_clear = 0x7f08013f;

  public static final int ic_launcher_background = 0x7f080161;

  public static final int ic_launcher_foreground = 0x7f080162;

  public static final int ic_message_gray = 0x7f08016c;

  public static final int ic_message_white = 0x7f08016d;

  public static final int ic_order_navigation = 0x7f0801f3;

  public static final int ic_subtract = 0x7f0801f5;

  public static final int ic_video = 0x7f0801f7;

  public static final int infowindow_bg = 0x7f080200;

  /**
   * A state list drawable changes its picture only when the view's state really changes, for
   * example through setChecked, setSelected or setPressed. Setting the drawable alone does not
   * choose a state.
   */
  public static final int selector_account_status = 0x7f0802ee;

  public static final int selector_btn_login = 0x7f0802ef;

  public static final int selector_btn_radio_create_order = 0x7f0802f0;

  public static final int selector_btn_select_voltage = 0x7f0802f1;

  public static final int selector_btn_select_voltage_sure_bottom = 0x7f0802f2;

  public static final int selector_btn_select_voltage_sure_top = 0x7f0802f3;

  public static final int selector_comment = 0x7f0802f4;

  public static final int selector_et_login = 0x7f0802f5;

  public static final int selector_main_menu_knowlege = 0x7f0802f6;

  public static final int selector_main_menu_order = 0x7f0802f7;

  public static final int selector_main_menu_user = 0x7f0802f8;

  public static final int selector_main_menu_workbench = 0x7f0802f9;

  public static final int selector_pcds_bike_mode_item = 0x7f0802fa;

  public static final int selector_pcds_navigation = 0x7f0802fb;

  public static final int selector_pop_earn_left = 0x7f0802fd;

  public static final int selector_pop_earn_right = 0x7f0802fe;

  public static final int selector_pop_order_dispatch_complete = 0x7f0802ff;

  public static final int selector_pop_radiobutton_order_report_select_time = 0x7f080300;

  public static final int selector_radio_btn_order_time = 0x7f080301;

  public static final int selector_role = 0x7f080302;

  public static final int selector_switch_compat_thumb = 0x7f080303;

  public static final int selector_switch_compat_track = 0x7f080304;

  public static final int shape_btn_cancel = 0x7f080305;

  public static final int shape_btn_complete_order = 0x7f080306;

  public static final int shape_btn_create_order_checked = 0x7f080307;

  public static final int shape_btn_create_order_normal = 0x7f080308;

  public static final int shape_btn_login = 0x7f080309;

  public static final int shape_btn_loginout = 0x7f08030a;

  public static final int shape_btn_receive_order = 0x7f08030b;

  public static final int shape_btn_repair_order = 0x7f08030c;

  public static final int shape_btn_speed = 0x7f08030d;

  public static final int shape_btn_sure = 0x7f08030e;

  public static final int shape_complete_repair = 0x7f08030f;

  public static final int shape_custom_report_detail_top = 0x7f080310;

  public static final int shape_dialog_alert = 0x7f080311;

  public static final int shape_dialog_item_parent = 0x7f080312;

  public static final int shape_divider_table = 0x7f080313;

  public static final int shape_earning_date = 0x7f080314;

  public static final int shape_flexbox_repair_item = 0x7f080315;

  /**
   * When a drawable that carries padding is set as a background, its padding becomes the view's
   * padding. Swapping backgrounds at run time can therefore move the view's content.
   */
  public static final int shape_item_pcds = 0x7f080316;

  public static final int shape_item_search_ble = 0x7f080317;

  public static final int shape_main_item_list = 0x7f080318;

  public static final int shape_main_menu_add = 0x7f080319;

  public static final int shape_manual_add_repair_item = 0x7f08031a;

  public static final int shape_message_hint = 0x7f08031b;

  public static final int shape_new_part = 0x7f08031c;

  public static final int shape_old_part = 0x7f08031d;

  public static final int shape_open_system_notify = 0x7f08031e;

  public static final int shape_order_status = 0x7f08031f;

  public static final int shape_oval_g_t_03c771_00aba3 = 0x7f080320;

  public static final int shape_pcds_bike_mode_selected = 0x7f080321;

  public static final int shape_pcds_bike_mode_unselected = 0x7f080322;

  public static final int shape_pcds_function_item = 0x7f080323;

  public static final int shape_pop_bottom_bg = 0x7f080324;

  public static final int shape_pop_radio_group = 0x7f080325;

  public static final int shape_pop_top_bg = 0x7f080326;

  /**
   * Entries run in text order of their names, so 0x7f080327 here comes before the
   * shape_rect_ffffff_ group. Inside that group, r18 (0x7f080335) precedes r3 (0x7f080337),
   * because '1' sorts before '3' whatever the names mean.
   */
  public static final int shape_rect_000000_r15 = 0x7f080327;

  public static final int shape_rect_03c771_r10 = 0x7f080328;

  public static final int shape_rect_03c771_r4 = 0x7f080329;

  public static final int shape_rect_629baf_r5 = 0x7f08032a;

  public static final int shape_rect_666666_r10 = 0x7f08032b;

  public static final int shape_rect_979797_r4 = 0x7f08032c;

  public static final int shape_rect_b8191c_r5 = 0x7f08032d;

  public static final int shape_rect_d0d0d0_r18 = 0x7f08032e;

  public static final int shape_rect_dddddd_r4 = 0x7f08032f;

  public static final int shape_rect_f2f2f2_r18 = 0x7f080330;

  public static final int shape_rect_f5f5f5_r5 = 0x7f080331;

  /**
   * A longer name that extends another sorts right after it: shape_rect_ffffff_r10 is 0x7f080332
   * and shape_rect_ffffff_r10_tl_tr is 0x7f080333. Code should refer to the fields, never to such
   * literals.
   */
  public static final int shape_rect_ffffff_r10 = 0x7f080332;

  public static final int shape_rect_ffffff_r10_tl_tr = 0x7f080333;

  public static final int shape_rect_ffffff_r15 = 0x7f080334;

  public static final int shape_rect_ffffff_r18 = 0x7f080335;

  public static final int shape_rect_ffffff_r18_s323232_w1 = 0x7f080336;

  public static final int shape_rect_ffffff_r3_s0d000000_w1 = 0x7f080337;

  public static final int shape_rect_ffffff_r4 = 0x7f080338;

  public static final int shape_rect_ffffff_r4_s03c771_w1 = 0x7f080339;

  public static final int shape_rect_ffffff_r4_s323232_w1 = 0x7f08033a;

  public static final int shape_rect_ffffff_r4_s979797_w1 = 0x7f08033b;

  public static final int shape_rect_ffffff_r6 = 0x7f08033c;

  public static final int shape_rect_ffffff_r6_sd0d0d0_w1 = 0x7f08033d;

  public static final int shape_rect_g_00a4e9_00e7c7_r18 = 0x7f08033e;

  public static final int shape_rect_g_00aba3_03c771_r4 = 0x7f08033f;

  public static final int shape_rect_g_00aba3_03c771_r8 = 0x7f080340;

  public static final int shape_rect_g_03c771_00aba3_r10_tl_tr = 0x7f080341;

  public static final int shape_rect_g_03c771_00aba3_r18 = 0x7f080342;

  public static final int shape_rect_g_03c771_00aba3_r30 = 0x7f080343;

  public static final int shape_rect_g_03c771_00aba3_r4 = 0x7f080344;

  public static final int shape_rect_g_03c771_00aba3_r5 = 0x7f080345;

  public static final int shape_rect_g_03c771_00aba3_r6_tr_bl = 0x7f080346;

  public static final int shape_rect_g_299bcb_1accb4_r30 = 0x7f080347;

  public static final int shape_rect_g_t_03c771_00aba3_r6 = 0x7f080348;

  public static final int shape_recycler_bike_info_normal = 0x7f080349;

  public static final int shape_recycler_bike_info_selected = 0x7f08034a;

  public static final int shape_recycler_item_start_repair = 0x7f08034b;

  public static final int shape_recycler_item_start_repair_scan_part = 0x7f08034c;

  public static final int shape_recycler_item_start_repair_title = 0x7f08034d;

  public static final int shape_recycler_item_start_repair_type = 0x7f08034e;

  public static final int shape_repair_item = 0x7f08034f;

  public static final int shape_repair_order_search = 0x7f080350;

  public static final int shape_scan_add_repair_item = 0x7f080351;

  public static final int shape_search_bike = 0x7f080352;

  public static final int shape_select_voltage = 0x7f080353;

  public static final int shape_select_voltage_back = 0x7f080354;

  public static final int shape_select_voltage_sure = 0x7f080355;

  public static final int shape_update_app_info_bg = 0x7f080356;

  public static final int shape_user_info = 0x7f080357;

  public static final int shape_workbench_msg_num = 0x7f080358;

  public static final int shape_workbench_permission = 0x7f080359;

  /**
   * getDrawable throws Resources.NotFoundException when an ID names no drawable, for instance one
   * taken from R$id. The compiler cannot catch that mix-up, because every class here uses plain
   * int.
   */
  public static final int side_nav_bar = 0x7f08035a;
}
