/*
 * Holds the identifiers that layouts give to views, as int constants. Code passes them to
 * findViewById, compares them with View.getId(), or uses them as keys for tags and listeners.
 * Every value begins 0x7f0a, the app package byte followed by the byte of this resource type, so
 * no value here equals a layout, string or drawable ID. One ID may be declared in many layouts,
 * and which view a lookup returns depends on the tree searched.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$id {
  /**
   * 0x7f0a0068 splits into package 0x7f, type 0x0a and entry 0x0068; code should use the field
   * name rather than copy this number. Resources.getResourceEntryName(R$id.aib_add) returns the
   * name "aib_add", which helps when logging an ID. getIdentifier goes the other way and returns 0
   * for an unknown name, so a 0 result means the lookup failed.
   */
  public static final int aib_add = 0x7f0a0068;

  /**
   * Names are ordered as text and the values climb with them. back gets 0x7f0a0080, and back_tiny,
   * the same name plus a suffix, gets the larger 0x7f0a0084.
   */
  public static final int back = 0x7f0a0080;

  public static final int back_tiny = 0x7f0a0084;

  public static final int bannerViewPager = 0x7f0a0087;

  public static final int bg_main_menu = 0x7f0a008e;

  public static final int bn_main = 0x7f0a0091;

  public static final int bottom_progressbar = 0x7f0a0096;

  /**
   * findViewById searches only the tree it is called on, and returns null when no view there has
   * this ID, for example when a different layout was inflated. The first method call on that null
   * throws NullPointerException, so a field must match a view in the layout actually shown.
   */
  public static final int btn_accept = 0x7f0a00a0;

  public static final int btn_agree = 0x7f0a00a1;

  public static final int btn_all = 0x7f0a00a2;

  public static final int btn_back = 0x7f0a00a3;

  public static final int btn_bad_all = 0x7f0a00a4;

  public static final int btn_bad_have = 0x7f0a00a5;

  public static final int btn_bad_no = 0x7f0a00a6;

  public static final int btn_bind = 0x7f0a00a7;

  /**
   * Each field is a static final int with a constant value, so it can label a case in switch
   * (view.getId()). Java also copies such constants into the classes that read them, so those
   * classes must be rebuilt whenever a value here changes.
   */
  public static final int btn_cancel = 0x7f0a00a8;

  public static final int btn_comment = 0x7f0a00a9;

  public static final int btn_complete_order = 0x7f0a00ab;

  public static final int btn_connect = 0x7f0a00ac;

  public static final int btn_current_day = 0x7f0a00ad;

  public static final int btn_current_month = 0x7f0a00ae;

  public static final int btn_current_three_month = 0x7f0a00af;

  public static final int btn_current_year = 0x7f0a00b0;

  public static final int btn_empty = 0x7f0a00b1;

  public static final int btn_end_time = 0x7f0a00b2;

  public static final int btn_expend_bad = 0x7f0a00b3;

  public static final int btn_expend_other = 0x7f0a00b4;

  public static final int btn_expend_withdraw = 0x7f0a00b5;

  public static final int btn_finish_order = 0x7f0a00b6;

  public static final int btn_go_repair_order = 0x7f0a00b7;

  public static final int btn_houtian = 0x7f0a00b8;

  public static final int btn_income_other = 0x7f0a00b9;

  public static final int btn_income_task = 0x7f0a00ba;

  public static final int btn_income_visit = 0x7f0a00bb;

  public static final int btn_item = 0x7f0a00bc;

  public static final int btn_logout = 0x7f0a00bd;

  public static final int btn_manual_add = 0x7f0a00be;

  public static final int btn_next_day = 0x7f0a00bf;

  public static final int btn_no_shensu = 0x7f0a00c0;

  /**
   * Numbers spelled as words sort alphabetically, so btn_one is 0x7f0a00c1, btn_three 0x7f0a00d4
   * and btn_two 0x7f0a00d9. Their values do not follow one, two, three, and code must not rely on
   * their relative order.
   */
  public static final int btn_one = 0x7f0a00c1;

  public static final int btn_order_time = 0x7f0a00c2;

  public static final int btn_pay_order = 0x7f0a00c3;

  public static final int btn_receive = 0x7f0a00c4;

  public static final int btn_redeploy_order = 0x7f0a00c5;

  public static final int btn_repair_complete = 0x7f0a00c6;

  public static final int btn_repair_order = 0x7f0a00c7;

  public static final int btn_rescue = 0x7f0a00c8;

  public static final int btn_reset = 0x7f0a00c9;

  public static final int btn_role_all = 0x7f0a00ca;

  public static final int btn_role_custom = 0x7f0a00cb;

  public static final int btn_role_repair = 0x7f0a00cc;

  public static final int btn_scan_add = 0x7f0a00cd;

  public static final int btn_search = 0x7f0a00ce;

  public static final int btn_shensu = 0x7f0a00cf;

  public static final int btn_shop_repair = 0x7f0a00d0;

  public static final int btn_start_time = 0x7f0a00d1;

  public static final int btn_status = 0x7f0a00d2;

  public static final int btn_sure = 0x7f0a00d3;

  public static final int btn_three = 0x7f0a00d4;

  public static final int btn_tixianchenggong = 0x7f0a00d5;

  public static final int btn_tixianzhong = 0x7f0a00d6;

  public static final int btn_today = 0x7f0a00d7;

  public static final int btn_tomorrow = 0x7f0a00d8;

  public static final int btn_two = 0x7f0a00d9;

  public static final int btn_unaccept = 0x7f0a00da;

  public static final int btn_withdrawal = 0x7f0a00db;

  public static final int btn_yikouchu = 0x7f0a00dc;

  /**
   * The same ID may be declared in more than one layout, and even twice in one tree. findViewById
   * then returns the first match in a depth-first walk, so a lookup from the activity can reach a
   * view inside an included layout instead of the intended one.
   */
  public static final int cardView = 0x7f0a00ec;

  /**
   * View state is saved per ID in a SparseArray. A checked box or typed text comes back after the
   * activity is recreated only if its view has an ID, and two views with the same ID in one tree
   * overwrite each other's saved state.
   */
  public static final int cb_check = 0x7f0a0106;

  public static final int cb_check_all = 0x7f0a0107;

  public static final int cb_filter = 0x7f0a0108;

  /**
   * A view made without an ID reports View.NO_ID, which is -1. Every ID here begins 0x7f0a, so
   * comparing such a view with any of these constants never matches, and a click on it falls
   * through every case.
   */
  public static final int cl_accessory = 0x7f0a0119;

  public static final int cl_account = 0x7f0a011a;

  public static final int cl_bike_info = 0x7f0a011b;

  public static final int cl_bill_info = 0x7f0a011c;

  public static final int cl_bind_bike = 0x7f0a011d;

  /**
   * When an ID names a container for fragments, the FragmentManager needs a view with that ID in
   * the activity's layout at commit time. Otherwise it throws IllegalArgumentException reporting
   * that no view was found for the ID.
   */
  public static final int cl_content = 0x7f0a011e;

  public static final int cl_earning_info = 0x7f0a011f;

  public static final int cl_hint1 = 0x7f0a0120;

  public static final int cl_hint2 = 0x7f0a0121;

  public static final int cl_hint3 = 0x7f0a0122;

  public static final int cl_info = 0x7f0a0123;

  public static final int cl_install = 0x7f0a0124;

  public static final int cl_item = 0x7f0a0125;

  public static final int cl_map = 0x7f0a0126;

  public static final int cl_message = 0x7f0a0127;

  public static final int cl_mine = 0x7f0a0128;

  public static final int cl_money = 0x7f0a0129;

  public static final int cl_new = 0x7f0a012a;

  public static final int cl_notification = 0x7f0a012b;

  public static final int cl_old = 0x7f0a012c;

  public static final int cl_order = 0x7f0a012d;

  public static final int cl_order_hint = 0x7f0a012e;

  public static final int cl_order_time = 0x7f0a012f;

  public static final int cl_other = 0x7f0a0130;

  public static final int cl_pcds_bike_mode = 0x7f0a0131;

  public static final int cl_setting_privacy_policy = 0x7f0a0132;

  public static final int cl_system_message = 0x7f0a0133;

  public static final int cl_title = 0x7f0a0134;

  public static final int cl_today = 0x7f0a0135;

  public static final int cl_toolbar = 0x7f0a0136;

  public static final int cl_top = 0x7f0a0137;

  public static final int cl_user_agreement = 0x7f0a0138;

  public static final int cl_user_info = 0x7f0a0139;

  public static final int cl_wechat_hint = 0x7f0a013a;

  /**
   * A view built in code can take one of these IDs through setId, and findViewById finds it
   * afterwards like an inflated one. View.generateViewId hands out values no higher than
   * 0x00FFFFFF, so its results never equal an ID from this class.
   */
  public static final int commonTabLayout = 0x7f0a0144;

  public static final int content_text = 0x7f0a014f;

  public static final int current = 0x7f0a015b;

  /**
   * Numbered names sort as text, not as numbers. et10 (0x7f0a019d) therefore comes before et3
   * (0x7f0a019e) through et9 (0x7f0a01a4), and et_alipay follows at 0x7f0a01a5 because '_' sorts
   * after every digit.
   */
  public static final int et10 = 0x7f0a019d;

  public static final int et3 = 0x7f0a019e;

  public static final int et4 = 0x7f0a019f;

  public static final int et5 = 0x7f0a01a0;

  public static final int et6 = 0x7f0a01a1;

  public static final int et7 = 0x7f0a01a2;

  public static final int et8 = 0x7f0a01a3;

  public static final int et9 = 0x7f0a01a4;

  public static final int et_alipay = 0x7f0a01a5;

  public static final int et_appeal_reason = 0x7f0a01a6;

  public static final int et_code = 0x7f0a01a7;

  public static final int et_idcard = 0x7f0a01a8;

  public static final int et_mobile = 0x7f0a01aa;

  public static final int et_money = 0x7f0a01ab;

  public static final int et_name = 0x7f0a01ac;

  public static final int et_one = 0x7f0a01ad;

  public static final int et_part_code = 0x7f0a01ae;

  public static final int et_pwd = 0x7f0a01af;

  public static final int et_reason = 0x7f0a01b0;

  public static final int et_remark = 0x7f0a01b1;

  public static final int et_search = 0x7f0a01b2;

  public static final int et_total_money = 0x7f0a01b3;

  public static final int et_two = 0x7f0a01b4;

  public static final int expandableListView = 0x7f0a01e8;

  public static final int fullscreen = 0x7f0a020d;

  public static final int image = 0x7f0a022a;

  public static final int invisible = 0x7f0a023a;

  public static final int iv_add = 0x7f0a0245;

  public static final int iv_adviser = 0x7f0a0246;

  public static final int iv_arrow = 0x7f0a0247;

  public static final int iv_arrow_down = 0x7f0a0248;

  public static final int iv_back = 0x7f0a0249;

  public static final int iv_bg = 0x7f0a024a;

  public static final int iv_bike_url = 0x7f0a024b;

  public static final int iv_bill_detail = 0x7f0a024c;

  public static final int iv_business = 0x7f0a024d;

  public static final int iv_check = 0x7f0a024e;

  public static final int iv_clear = 0x7f0a024f;

  public static final int iv_close = 0x7f0a0250;

  public static final int iv_delete = 0x7f0a0251;

  public static final int iv_earnings = 0x7f0a0252;

  public static final int iv_feedback = 0x7f0a0254;

  public static final int iv_head = 0x7f0a0255;

  public static final int iv_icon = 0x7f0a0256;

  public static final int iv_image = 0x7f0a0257;

  public static final int iv_image1 = 0x7f0a0258;

  public static final int iv_issue = 0x7f0a0259;

  public static final int iv_location = 0x7f0a025a;

  public static final int iv_mark = 0x7f0a025b;

  public static final int iv_new_add = 0x7f0a025c;

  public static final int iv_new_scan = 0x7f0a025d;

  public static final int iv_new_subtract = 0x7f0a025e;

  public static final int iv_old_scan = 0x7f0a025f;

  public static final int iv_pay_qr = 0x7f0a0260;

  public static final int iv_pay_result = 0x7f0a0261;

  public static final int iv_pic = 0x7f0a0263;

  public static final int iv_predict_expend_hint = 0x7f0a0267;

  public static final int iv_predict_income_hint = 0x7f0a0268;

  public static final int iv_query_bike = 0x7f0a0269;

  public static final int iv_ranking = 0x7f0a026a;

  public static final int iv_selected = 0x7f0a026b;

  public static final int iv_setting = 0x7f0a026c;

  public static final int iv_status = 0x7f0a026d;

  public static final int iv_submission = 0x7f0a026e;

  public static final int iv_toggle = 0x7f0a0270;

  public static final int iv_top_bg = 0x7f0a0271;

  public static final int iv_video = 0x7f0a0272;

  public static final int layout_bottom = 0x7f0a0279;

  public static final int layout_top = 0x7f0a027c;

  public static final int lc_center = 0x7f0a027d;

  public static final int line = 0x7f0a0282;

  /**
   * line1 to line7 happen to be consecutive, 0x7f0a0283 to 0x7f0a0289, so line1 + 2 equals line3
   * today. Arithmetic like that ties code to the present numbering; a loop over these views should
   * use an explicit array of the fields instead.
   */
  public static final int line1 = 0x7f0a0283;

  public static final int line2 = 0x7f0a0284;

  public static final int line3 = 0x7f0a0285;

  public static final int line4 = 0x7f0a0286;

  public static final int line5 = 0x7f0a0287;

  public static final int line6 = 0x7f0a0288;

  public static final int line7 = 0x7f0a0289;

  public static final int line_end = 0x7f0a028a;

  public static final int line_month_start = 0x7f0a028b;

  public static final int line_start = 0x7f0a028c;

  public static final int ll_baidu = 0x7f0a0293;

  public static final int ll_day = 0x7f0a0294;

  public static final int ll_gaode = 0x7f0a0295;

  public static final int ll_image = 0x7f0a0296;

  public static final int ll_item = 0x7f0a0297;

  public static final int ll_item1 = 0x7f0a0298;

  public static final int ll_item2 = 0x7f0a0299;

  public static final int ll_item_monty = 0x7f0a029a;

  public static final int ll_man_hour_money = 0x7f0a029b;

  public static final int ll_month = 0x7f0a029c;

  public static final int ll_pay_type = 0x7f0a029d;

  public static final int ll_repair_result = 0x7f0a029f;

  public static final int ll_tencent = 0x7f0a02a1;

  public static final int ll_title = 0x7f0a02a2;

  public static final int ll_unread_message = 0x7f0a02a4;

  public static final int ll_update_content = 0x7f0a02a5;

  public static final int ll_view = 0x7f0a02a6;

  public static final int ll_visit_money = 0x7f0a02a7;

  public static final int loading = 0x7f0a02ad;

  public static final int lock_screen = 0x7f0a02b3;

  public static final int mapView = 0x7f0a02b7;

  /**
   * IDs given to menu items come back from MenuItem.getItemId(), so a selection listener can
   * switch on them just as on view IDs. An item declared without an ID reports Menu.NONE, which is
   * 0, and matches none of these values.
   */
  public static final int navigation_empty = 0x7f0a033a;

  public static final int navigation_knowledge = 0x7f0a033c;

  public static final int navigation_order = 0x7f0a033d;

  public static final int navigation_user = 0x7f0a033e;

  public static final int navigation_workbench = 0x7f0a033f;

  public static final int progress = 0x7f0a037f;

  public static final int progressBar = 0x7f0a0380;

  /**
   * RadioGroup.getCheckedRadioButtonId returns the ID of the checked child, or -1 when none is
   * checked. RadioGroup.check takes the same IDs, and check(-1) clears the choice.
   */
  public static final int rb_day = 0x7f0a0395;

  public static final int rb_month = 0x7f0a0396;

  /**
   * Finding views inside a list row costs a tree walk per call. Looking these IDs up once per view
   * holder and keeping the results avoids repeating that walk every time a row is bound.
   */
  public static final int recycler = 0x7f0a0398;

  public static final int recyclerView = 0x7f0a0399;

  public static final int recyclerView_fault = 0x7f0a039a;

  public static final int recycler_all = 0x7f0a039b;

  public static final int recycler_earning = 0x7f0a039c;

  public static final int recycler_image = 0x7f0a039e;

  public static final int recycler_info = 0x7f0a039f;

  public static final int recycler_mine = 0x7f0a03a0;

  public static final int recycler_order = 0x7f0a03a1;

  public static final int recycler_personnel = 0x7f0a03a2;

  public static final int recycler_record = 0x7f0a03a3;

  public static final int recycler_task = 0x7f0a03a4;

  /**
   * In a fragment, look these IDs up on the view that onCreateView returns, or on getView().
   * getView() is null before that view exists and after onDestroyView, and a view kept in a field
   * past onDestroyView is detached from the screen.
   */
  public static final int recycler_workbench = 0x7f0a03a5;

  public static final int refresh = 0x7f0a03a6;

  public static final int rg_account = 0x7f0a03a9;

  public static final int rg_all = 0x7f0a03aa;

  public static final int rg_date = 0x7f0a03ab;

  public static final int rg_expend = 0x7f0a03ac;

  public static final int rg_income = 0x7f0a03ad;

  public static final int rg_item = 0x7f0a03ae;

  public static final int rg_one = 0x7f0a03af;

  public static final int rg_order_type = 0x7f0a03b0;

  /**
   * Resource IDs can differ from one build of the app to the next. Store a name or a key of your
   * own, not this int, in preferences, files or server data that must survive an update.
   */
  public static final int rg_select = 0x7f0a03b1;

  public static final int rg_time = 0x7f0a03b2;

  public static final int rg_two = 0x7f0a03b3;

  public static final int rv_bike = 0x7f0a03c5;

  public static final int rv_bill_info = 0x7f0a03c6;

  public static final int sb_one_speed = 0x7f0a03cb;

  public static final int sb_three_speed = 0x7f0a03cc;

  public static final int sb_two_speed = 0x7f0a03cd;

  public static final int sc_function = 0x7f0a03ce;

  public static final int sl_btn = 0x7f0a0403;

  public static final int small_close = 0x7f0a0407;

  public static final int smartRefreshLayout = 0x7f0a0409;

  public static final int standardGSYVideoPlayer = 0x7f0a042c;

  public static final int start = 0x7f0a042d;

  public static final int start_image = 0x7f0a0431;

  public static final int surface_container = 0x7f0a0443;

  public static final int swipeRefreshLayout = 0x7f0a0445;

  public static final int tb_layout = 0x7f0a0455;

  public static final int text_gallery = 0x7f0a045f;

  public static final int thumb = 0x7f0a046e;

  public static final int thumbImage = 0x7f0a046f;

  public static final int title = 0x7f0a0472;

  public static final int toolbar = 0x7f0a047b;

  public static final int total = 0x7f0a0483;

  /**
   * Calling setText with a number is not the same as showing it. setText(int) treats its argument
   * as a string resource ID and throws Resources.NotFoundException for most other values, so a
   * count or amount must be turned into a String first.
   */
  public static final int tv_abnormal = 0x7f0a0490;

  public static final int tv_accept = 0x7f0a0491;

  public static final int tv_accept_hint = 0x7f0a0492;

  public static final int tv_accessory_hint = 0x7f0a0493;

  public static final int tv_account_hint = 0x7f0a0494;

  public static final int tv_action = 0x7f0a0495;

  public static final int tv_address = 0x7f0a0496;

  public static final int tv_address_hint = 0x7f0a0497;

  public static final int tv_alipay = 0x7f0a0498;

  public static final int tv_alipay_hint = 0x7f0a0499;

  public static final int tv_all = 0x7f0a049a;

  public static final int tv_all_hint = 0x7f0a049b;

  public static final int tv_all_order_num = 0x7f0a049c;

  public static final int tv_all_order_num1 = 0x7f0a049d;

  public static final int tv_all_order_num_hint = 0x7f0a049e;

  public static final int tv_all_order_num_hint1 = 0x7f0a049f;

  public static final int tv_all_personnel_hint = 0x7f0a04a0;

  public static final int tv_all_satisfaction = 0x7f0a04a1;

  public static final int tv_all_today = 0x7f0a04a2;

  public static final int tv_appeal_result = 0x7f0a04a3;

  public static final int tv_appeal_status = 0x7f0a04a4;

  public static final int tv_bad_comment = 0x7f0a04a6;

  public static final int tv_bad_comment_hint = 0x7f0a04a7;

  public static final int tv_battery = 0x7f0a04a8;

  public static final int tv_bike = 0x7f0a04a9;

  public static final int tv_bike_info = 0x7f0a04aa;

  public static final int tv_bike_info_hint = 0x7f0a04ab;

  public static final int tv_bike_name = 0x7f0a04ac;

  public static final int tv_bill_detail = 0x7f0a04ad;

  public static final int tv_bill_info_item = 0x7f0a04ae;

  public static final int tv_bill_info_item_cost = 0x7f0a04af;

  public static final int tv_bill_type = 0x7f0a04b0;

  public static final int tv_bind_alipay = 0x7f0a04b1;

  public static final int tv_bind_bike_info = 0x7f0a04b2;

  public static final int tv_ble_default = 0x7f0a04b3;

  public static final int tv_build_name = 0x7f0a04b4;

  public static final int tv_buy_date = 0x7f0a04b5;

  public static final int tv_call = 0x7f0a04b6;

  public static final int tv_call_repair = 0x7f0a04b7;

  public static final int tv_call_user_mobile = 0x7f0a04b8;

  /**
   * Inside a Dialog or PopupWindow, look IDs up on the view inflated for it, or on the dialog once
   * its content is set. The activity's findViewById does not search a dialog's separate window and
   * returns null there.
   */
  public static final int tv_cancel = 0x7f0a04b9;

  public static final int tv_code_hint = 0x7f0a04ba;

  public static final int tv_color = 0x7f0a04bb;

  public static final int tv_comment = 0x7f0a04bc;

  public static final int tv_comment_hint = 0x7f0a04bd;

  public static final int tv_complete = 0x7f0a04be;

  public static final int tv_complete_hint = 0x7f0a04bf;

  public static final int tv_content = 0x7f0a04c1;

  public static final int tv_cost_explain = 0x7f0a04c2;

  public static final int tv_create_time = 0x7f0a04c3;

  public static final int tv_current = 0x7f0a04c4;

  public static final int tv_current_month = 0x7f0a04c6;

  public static final int tv_current_order_num = 0x7f0a04c7;

  public static final int tv_current_order_num_hint = 0x7f0a04c8;

  public static final int tv_current_shop = 0x7f0a04c9;

  public static final int tv_custom = 0x7f0a04cb;

  public static final int tv_custom_hint = 0x7f0a04cc;

  public static final int tv_custom_mobile = 0x7f0a04cd;

  public static final int tv_custom_name = 0x7f0a04ce;

  public static final int tv_customer_name = 0x7f0a04cf;

  public static final int tv_customer_phone = 0x7f0a04d0;

  public static final int tv_date = 0x7f0a04d2;

  public static final int tv_day_order_num = 0x7f0a04d3;

  public static final int tv_dd_num = 0x7f0a04d4;

  public static final int tv_desc = 0x7f0a04d5;

  public static final int tv_detail = 0x7f0a04d6;

  public static final int tv_dingsuxunhang = 0x7f0a04d7;

  public static final int tv_dispatch = 0x7f0a04d8;

  public static final int tv_dispatch_hint = 0x7f0a04d9;

  public static final int tv_dispatch_reason = 0x7f0a04da;

  public static final int tv_dispatch_reason_hint = 0x7f0a04db;

  public static final int tv_dispose_result = 0x7f0a04dc;

  public static final int tv_distance = 0x7f0a04dd;

  public static final int tv_dljy_num = 0x7f0a04de;

  public static final int tv_dongli = 0x7f0a04df;

  public static final int tv_doupohuanjiang = 0x7f0a04e0;

  public static final int tv_earning_date = 0x7f0a04e2;

  public static final int tv_earning_num = 0x7f0a04e3;

  public static final int tv_earning_num_hint = 0x7f0a04e4;

  public static final int tv_empty = 0x7f0a04e5;

  public static final int tv_end_date = 0x7f0a04e6;

  public static final int tv_expend = 0x7f0a04e7;

  public static final int tv_expend_hint = 0x7f0a04e8;

  public static final int tv_explain = 0x7f0a04e9;

  public static final int tv_fault_type = 0x7f0a04ea;

  public static final int tv_fault_type_hint = 0x7f0a04eb;

  public static final int tv_fee = 0x7f0a04ec;

  public static final int tv_filter = 0x7f0a04ed;

  public static final int tv_finish_time = 0x7f0a04ee;

  public static final int tv_hint = 0x7f0a04f0;

  public static final int tv_hint1 = 0x7f0a04f1;

  public static final int tv_hint2 = 0x7f0a04f2;

  public static final int tv_hint3 = 0x7f0a04f3;

  public static final int tv_hint4 = 0x7f0a04f4;

  public static final int tv_hint5 = 0x7f0a04f5;

  public static final int tv_hint6 = 0x7f0a04f6;

  public static final int tv_hint7 = 0x7f0a04f7;

  public static final int tv_idcard_hint = 0x7f0a04f8;

  public static final int tv_income = 0x7f0a04f9;

  public static final int tv_income_expend = 0x7f0a04fa;

  public static final int tv_install_comment = 0x7f0a04fb;

  public static final int tv_install_content = 0x7f0a04fc;

  public static final int tv_install_order_time = 0x7f0a04fd;

  public static final int tv_install_pay_type = 0x7f0a04fe;

  public static final int tv_install_pic_hint = 0x7f0a04ff;

  public static final int tv_install_pic_more = 0x7f0a0500;

  public static final int tv_install_pic_num = 0x7f0a0501;

  public static final int tv_install_repair_info = 0x7f0a0502;

  public static final int tv_install_repair_mobile = 0x7f0a0503;

  public static final int tv_install_service_num = 0x7f0a0504;

  public static final int tv_install_take_time = 0x7f0a0505;

  public static final int tv_install_user_address = 0x7f0a0506;

  public static final int tv_install_user_mobile = 0x7f0a0507;

  public static final int tv_install_user_mobile_hint = 0x7f0a0508;

  public static final int tv_install_user_name = 0x7f0a0509;

  public static final int tv_insured = 0x7f0a050a;

  public static final int tv_item1 = 0x7f0a050b;

  public static final int tv_item2 = 0x7f0a050c;

  public static final int tv_item3 = 0x7f0a050d;

  public static final int tv_item4 = 0x7f0a050e;

  public static final int tv_item_money = 0x7f0a050f;

  public static final int tv_load_fail = 0x7f0a0510;

  public static final int tv_mac = 0x7f0a0511;

  public static final int tv_man_hour_money = 0x7f0a0512;

  public static final int tv_man_hour_money_hint = 0x7f0a0513;

  public static final int tv_manager = 0x7f0a0514;

  public static final int tv_manyidu = 0x7f0a0515;

  public static final int tv_max_widthdrawal = 0x7f0a0516;

  public static final int tv_message = 0x7f0a0518;

  public static final int tv_mine_hint = 0x7f0a0519;

  public static final int tv_mobile = 0x7f0a051a;

  public static final int tv_money = 0x7f0a051b;

  public static final int tv_money1 = 0x7f0a051c;

  public static final int tv_money2 = 0x7f0a051d;

  public static final int tv_money3 = 0x7f0a051e;

  public static final int tv_money4 = 0x7f0a051f;

  public static final int tv_money5 = 0x7f0a0520;

  public static final int tv_money6 = 0x7f0a0521;

  public static final int tv_money7 = 0x7f0a0522;

  public static final int tv_money_hint = 0x7f0a0523;

  public static final int tv_month = 0x7f0a0524;

  public static final int tv_month_satisfaction = 0x7f0a0525;

  public static final int tv_msg_num = 0x7f0a0526;

  public static final int tv_name = 0x7f0a0527;

  public static final int tv_name_hint = 0x7f0a0528;

  public static final int tv_navigation = 0x7f0a0529;

  public static final int tv_new = 0x7f0a052a;

  public static final int tv_new_desc = 0x7f0a052b;

  public static final int tv_new_item_code = 0x7f0a052c;

  public static final int tv_new_item_name = 0x7f0a052d;

  public static final int tv_new_num = 0x7f0a052e;

  public static final int tv_nickname = 0x7f0a052f;

  public static final int tv_no_open = 0x7f0a0530;

  public static final int tv_no_pic = 0x7f0a0531;

  public static final int tv_not_reviewed_num = 0x7f0a0532;

  public static final int tv_notify_forward = 0x7f0a0533;

  public static final int tv_num = 0x7f0a0534;

  public static final int tv_num_hint = 0x7f0a0535;

  public static final int tv_number_filter = 0x7f0a0536;

  public static final int tv_number_hint = 0x7f0a0537;

  public static final int tv_old = 0x7f0a0538;

  public static final int tv_old_desc = 0x7f0a0539;

  public static final int tv_old_item_code = 0x7f0a053a;

  public static final int tv_one_speed = 0x7f0a053b;

  public static final int tv_one_speed_left_hint = 0x7f0a053c;

  public static final int tv_one_speed_right_hint = 0x7f0a053d;

  public static final int tv_opened = 0x7f0a053e;

  public static final int tv_order_code = 0x7f0a053f;

  public static final int tv_order_code_hint = 0x7f0a0540;

  public static final int tv_order_comment = 0x7f0a0541;

  public static final int tv_order_count = 0x7f0a0542;

  public static final int tv_order_date = 0x7f0a0543;

  public static final int tv_order_date_hint = 0x7f0a0544;

  public static final int tv_order_detail_hint = 0x7f0a0545;

  public static final int tv_order_num = 0x7f0a0546;

  public static final int tv_order_num_hint = 0x7f0a0547;

  public static final int tv_order_status = 0x7f0a0548;

  public static final int tv_order_time = 0x7f0a0549;

  public static final int tv_order_time_hint = 0x7f0a054a;

  public static final int tv_order_type = 0x7f0a054b;

  public static final int tv_order_type_hint = 0x7f0a054c;

  public static final int tv_order_visit = 0x7f0a054d;

  public static final int tv_order_visit_hint = 0x7f0a054e;

  public static final int tv_part_code = 0x7f0a0550;

  public static final int tv_part_desc = 0x7f0a0551;

  public static final int tv_part_income = 0x7f0a0552;

  public static final int tv_part_name = 0x7f0a0553;

  public static final int tv_parts_income = 0x7f0a0554;

  public static final int tv_pay_result = 0x7f0a0555;

  public static final int tv_pay_type = 0x7f0a0556;

  public static final int tv_pay_type_hint = 0x7f0a0557;

  public static final int tv_percentage1 = 0x7f0a0558;

  public static final int tv_pic_hint = 0x7f0a0559;

  public static final int tv_point = 0x7f0a055a;

  public static final int tv_predict_expend = 0x7f0a055b;

  public static final int tv_predict_expend_hint = 0x7f0a055c;

  public static final int tv_predict_income = 0x7f0a055d;

  public static final int tv_predict_income_hint = 0x7f0a055e;

  public static final int tv_product_bar_code = 0x7f0a055f;

  public static final int tv_query = 0x7f0a0561;

  public static final int tv_reason = 0x7f0a0562;

  public static final int tv_reason_hint = 0x7f0a0563;

  public static final int tv_refuse_order = 0x7f0a0564;

  public static final int tv_remark = 0x7f0a0565;

  public static final int tv_remark_content = 0x7f0a0566;

  public static final int tv_repair = 0x7f0a0567;

  public static final int tv_repair_address = 0x7f0a0568;

  public static final int tv_repair_address_hint = 0x7f0a0569;

  public static final int tv_repair_hint = 0x7f0a056a;

  public static final int tv_repair_info_hint = 0x7f0a056b;

  public static final int tv_repair_item = 0x7f0a056c;

  public static final int tv_repair_name = 0x7f0a056d;

  public static final int tv_repair_num = 0x7f0a056e;

  public static final int tv_repair_num_hint = 0x7f0a056f;

  public static final int tv_repair_order_time = 0x7f0a0570;

  public static final int tv_repair_order_time_finish = 0x7f0a0571;

  public static final int tv_repair_order_time_finish_hint = 0x7f0a0572;

  public static final int tv_repair_order_time_hint = 0x7f0a0573;

  public static final int tv_repair_phone = 0x7f0a0574;

  public static final int tv_repair_result = 0x7f0a0575;

  public static final int tv_repair_time = 0x7f0a0576;

  public static final int tv_report = 0x7f0a0577;

  public static final int tv_reviewed = 0x7f0a0578;

  public static final int tv_reviewed_hint = 0x7f0a0579;

  public static final int tv_reviewed_num = 0x7f0a057a;

  public static final int tv_satisfaction = 0x7f0a057b;

  public static final int tv_search_result = 0x7f0a057d;

  public static final int tv_select_voltage_hint = 0x7f0a057f;

  public static final int tv_send_order_records = 0x7f0a0580;

  public static final int tv_setting_clear_cache = 0x7f0a0581;

  public static final int tv_setting_privacy_policy = 0x7f0a0582;

  public static final int tv_setting_service_phone = 0x7f0a0583;

  public static final int tv_setting_version_name = 0x7f0a0584;

  public static final int tv_shangmenfei = 0x7f0a0585;

  public static final int tv_shengdian = 0x7f0a0586;

  public static final int tv_shop = 0x7f0a0587;

  public static final int tv_shop_empty = 0x7f0a0588;

  public static final int tv_shop_hint = 0x7f0a0589;

  public static final int tv_shop_recommend = 0x7f0a058a;

  public static final int tv_shop_recommend_hint = 0x7f0a058b;

  public static final int tv_shop_repair = 0x7f0a058c;

  public static final int tv_shuangdangdongli = 0x7f0a058d;

  public static final int tv_start_date = 0x7f0a058e;

  public static final int tv_start_month = 0x7f0a058f;

  public static final int tv_start_repair_time = 0x7f0a0590;

  public static final int tv_status = 0x7f0a0591;

  public static final int tv_sure = 0x7f0a0592;

  public static final int tv_system_message_hint = 0x7f0a0593;

  public static final int tv_system_open_hint = 0x7f0a0594;

  public static final int tv_take_time = 0x7f0a0596;

  public static final int tv_test = 0x7f0a0597;

  public static final int tv_text = 0x7f0a0598;

  public static final int tv_three_speed = 0x7f0a0599;

  public static final int tv_time = 0x7f0a059a;

  public static final int tv_time_hint = 0x7f0a059b;

  /**
   * Assigning the result of findViewById to a typed variable casts it. If the view carrying this
   * ID in the inflated layout is of another class, a ClassCastException is thrown at that line,
   * not at the later use.
   */
  public static final int tv_title = 0x7f0a059c;

  public static final int tv_today_money_hint = 0x7f0a059d;

  public static final int tv_today_order_num = 0x7f0a059e;

  public static final int tv_today_order_num_hint = 0x7f0a059f;

  public static final int tv_tongsuo = 0x7f0a05a0;

  public static final int tv_total_earnings_num = 0x7f0a05a2;

  public static final int tv_total_earnings_num_hint = 0x7f0a05a3;

  public static final int tv_total_expend_money = 0x7f0a05a4;

  public static final int tv_total_income_money = 0x7f0a05a5;

  public static final int tv_total_money = 0x7f0a05a6;

  public static final int tv_total_money_hint = 0x7f0a05a7;

  public static final int tv_total_order_num = 0x7f0a05a8;

  public static final int tv_total_order_num_hint = 0x7f0a05a9;

  public static final int tv_two_speed = 0x7f0a05aa;

  public static final int tv_two_speed_left_hint = 0x7f0a05ab;

  public static final int tv_two_speed_right_hint = 0x7f0a05ac;

  public static final int tv_type = 0x7f0a05ad;

  public static final int tv_unit = 0x7f0a05ae;

  public static final int tv_user = 0x7f0a05af;

  public static final int tv_user_address = 0x7f0a05b0;

  public static final int tv_user_belong_distributor = 0x7f0a05b1;

  public static final int tv_user_belong_service = 0x7f0a05b2;

  public static final int tv_user_hint = 0x7f0a05b3;

  public static final int tv_user_info_hint = 0x7f0a05b4;

  public static final int tv_user_mobile = 0x7f0a05b5;

  public static final int tv_user_mobile_call = 0x7f0a05b6;

  public static final int tv_user_mobile_hint = 0x7f0a05b7;

  public static final int tv_user_name = 0x7f0a05b8;

  public static final int tv_user_order_time = 0x7f0a05b9;

  public static final int tv_user_order_time_hint = 0x7f0a05ba;

  public static final int tv_user_s = 0x7f0a05bb;

  public static final int tv_user_service_scope = 0x7f0a05bc;

  public static final int tv_user_service_time = 0x7f0a05bd;

  public static final int tv_user_service_type = 0x7f0a05be;

  public static final int tv_verification_num = 0x7f0a05bf;

  public static final int tv_visit_money = 0x7f0a05c0;

  public static final int tv_visit_money_hint = 0x7f0a05c1;

  public static final int tv_wallet_detail = 0x7f0a05c2;

  public static final int tv_wechat_open = 0x7f0a05c3;

  public static final int tv_wenhe = 0x7f0a05c4;

  public static final int tv_withdraw = 0x7f0a05c5;

  public static final int tv_year = 0x7f0a05c6;

  public static final int tv_yichezhuli = 0x7f0a05c7;

  public static final int tv_yijianchaosu = 0x7f0a05c8;

  public static final int tv_yysm_num = 0x7f0a05c9;

  public static final int unreadBannerViewPager = 0x7f0a0607;

  public static final int view = 0x7f0a061d;

  public static final int view1 = 0x7f0a061e;

  public static final int view2 = 0x7f0a061f;

  /**
   * Case matters in sorting: viewPager2 (0x7f0a0621) comes before view_bg (0x7f0a0622), while
   * viewpager2 (0x7f0a0632) comes after view_refresh (0x7f0a062b). Capital P sorts before '_' and
   * lowercase p after it, so these two names differ only in case yet are separate IDs.
   */
  public static final int viewPager2 = 0x7f0a0621;

  public static final int view_bg = 0x7f0a0622;

  public static final int view_line = 0x7f0a0624;

  public static final int view_message_hint = 0x7f0a0625;

  public static final int view_new_message = 0x7f0a0626;

  public static final int view_parent = 0x7f0a0629;

  public static final int view_recycler = 0x7f0a062a;

  public static final int view_refresh = 0x7f0a062b;

  public static final int viewpager2 = 0x7f0a0632;

  /**
   * View.setTag(int key, Object) throws IllegalArgumentException unless the top byte of the key is
   * at least 2. Any ID here qualifies, since 0x7f0a0633 >>> 24 is 0x7f, whereas a small literal
   * key such as 1 would be rejected.
   */
  public static final int visible = 0x7f0a0633;

  public static final int vp_main = 0x7f0a0637;

  public static final int webview = 0x7f0a0639;

  public static final int wl_day = 0x7f0a0641;

  /**
   * When these IDs are used as keys in a HashMap<Integer, ...>, compare the boxed values with
   * equals, not ==. Integer.valueOf(0x7f0a0642) == Integer.valueOf(0x7f0a0642) can be false,
   * because only -128 to 127 are sure to be cached.
   */
  public static final int wl_item = 0x7f0a0642;

  public static final int wl_item1 = 0x7f0a0643;

  public static final int wl_item2 = 0x7f0a0644;

  public static final int wl_item3 = 0x7f0a0645;

  public static final int wl_month = 0x7f0a0646;

  public static final int wl_month_new = 0x7f0a0647;

  public static final int wl_year = 0x7f0a0648;

  public static final int wl_year_new = 0x7f0a0649;
}
