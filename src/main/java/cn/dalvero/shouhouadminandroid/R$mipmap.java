/*
 * Gives each mipmap image an int ID. These IDs load through the same calls as drawables, such as
 * setImageResource or Context.getDrawable, and follow the same rules.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$mipmap {
  public static final int bg_business = 0x7f100000;

  /**
   * setImageResource reads and decodes the image on the calling thread, normally the main thread.
   * With a big image, that work can delay the next frame, above all when the image is set again
   * and again.
   */
  public static final int bg_login = 0x7f100001;

  /**
   * Names are unique only within one type. bg_main_menu here is 0x7f100002, while
   * R$id.bg_main_menu is 0x7f0a008e, a view ID that shares the words but neither the value nor the
   * use.
   */
  public static final int bg_main_menu = 0x7f100002;

  public static final int bg_order_statistics_month = 0x7f100003;

  public static final int bg_pop_select_voltage_top = 0x7f100004;

  public static final int bg_recycler_order_balance_detail = 0x7f100005;

  public static final int bg_update_app_top = 0x7f100006;

  public static final int bg_user = 0x7f100007;

  public static final int ic_adviser = 0x7f100008;

  public static final int ic_after_sale = 0x7f100009;

  public static final int ic_alipay = 0x7f10000a;

  public static final int ic_arrow_drop_down = 0x7f10000b;

  public static final int ic_arrow_left_gray = 0x7f10000c;

  public static final int ic_arrow_left_white = 0x7f10000d;

  public static final int ic_arrow_right_gray = 0x7f10000e;

  public static final int ic_banner2 = 0x7f10000f;

  public static final int ic_banner_earn_money = 0x7f100010;

  public static final int ic_bind_alipay = 0x7f100011;

  public static final int ic_business = 0x7f100012;

  public static final int ic_create_order_location = 0x7f100013;

  public static final int ic_delete_start_repair_item = 0x7f100014;

  public static final int ic_earn_bonus = 0x7f100015;

  public static final int ic_income_expend_statistics = 0x7f100016;

  public static final int ic_issue = 0x7f100017;

  public static final int ic_launcher = 0x7f100018;

  public static final int ic_launcher_round = 0x7f100019;

  public static final int ic_login_logo = 0x7f10001a;

  public static final int ic_logo = 0x7f10001b;

  public static final int ic_main_menu_add = 0x7f10001c;

  /**
   * The normal and selected variants are separate images with separate IDs, 0x7f10001d and
   * 0x7f10001e. Nothing in this class pairs them, so switching between them is up to code or to a
   * state list that names both.
   */
  public static final int ic_main_menu_knowledge_normal = 0x7f10001d;

  public static final int ic_main_menu_knowledge_selected = 0x7f10001e;

  public static final int ic_main_menu_order = 0x7f10001f;

  public static final int ic_main_menu_order_normal = 0x7f100020;

  public static final int ic_main_menu_order_selected = 0x7f100021;

  public static final int ic_main_menu_user_normal = 0x7f100022;

  public static final int ic_main_menu_user_selected = 0x7f100023;

  public static final int ic_main_menu_workbench_normal = 0x7f100024;

  public static final int ic_main_menu_workbench_selected = 0x7f100025;

  public static final int ic_manual_add = 0x7f100026;

  public static final int ic_map_select_checked = 0x7f100027;

  public static final int ic_message_notice = 0x7f100028;

  public static final int ic_navigation_baidu = 0x7f100029;

  public static final int ic_navigation_gaode = 0x7f10002a;

  public static final int ic_navigation_tencent = 0x7f10002b;

  public static final int ic_pay_success = 0x7f10002c;

  public static final int ic_pcds_checked = 0x7f10002d;

  public static final int ic_pcds_order = 0x7f10002e;

  public static final int ic_recycler_item_bind_bike_info_selected = 0x7f10002f;

  public static final int ic_repair_address_mark = 0x7f100030;

  public static final int ic_repair_mark = 0x7f100031;

  public static final int ic_scan_add = 0x7f100032;

  public static final int ic_start_repair_item_scan = 0x7f100033;

  public static final int ic_update_app_close = 0x7f100034;

  public static final int ic_update_app_update_icon = 0x7f100035;

  public static final int ic_user_earnings = 0x7f100036;

  public static final int ic_user_feedback = 0x7f100037;

  public static final int ic_user_head = 0x7f100038;

  public static final int ic_user_ranking = 0x7f100039;

  public static final int ic_user_setting = 0x7f10003a;

  public static final int ic_user_submission = 0x7f10003b;

  public static final int ic_wallet_detail = 0x7f10003c;

  public static final int ic_woekbench_add = 0x7f10003d;

  public static final int ic_workbench_sub = 0x7f10003e;
}
