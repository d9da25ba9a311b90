/*
 * Maps each string resource to an int ID. getString and TextView.setText(int) turn the ID into
 * text for the locale and configuration current at the time of the call. Text read once and kept
 * in a field does not follow a later change of language.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$string {
  /**
   * getText keeps styling markup such as bold spans from the resource, while getString returns
   * plain text without it.
   */
  public static final int action_settings = 0x7f13001b;

  /**
   * The ID is not text: "" + R$string.app_name yields "2131951645", the decimal form of
   * 0x7f13001d. Displayed text must come from getString or setText(int), never from the field
   * itself.
   */
  public static final int app_name = 0x7f13001d;

  public static final int menu_gallery = 0x7f1300fe;

  public static final int menu_home = 0x7f1300ff;

  public static final int menu_slideshow = 0x7f130100;

  public static final int nav_header_desc = 0x7f13015a;

  public static final int nav_header_subtitle = 0x7f13015b;

  public static final int nav_header_title = 0x7f13015c;

  public static final int navigation_drawer_close = 0x7f13015d;

  public static final int navigation_drawer_open = 0x7f13015e;

  public static final int str_RMB = 0x7f1301f2;

  public static final int str_btn_agree = 0x7f1301f3;

  /**
   * Toast.makeText has an overload that takes a string ID. Passing a plain number meant as the
   * message selects that overload and throws Resources.NotFoundException.
   */
  public static final int str_btn_cancel = 0x7f1301f4;

  public static final int str_btn_complete_order = 0x7f1301f5;

  public static final int str_btn_know = 0x7f1301f6;

  public static final int str_btn_login = 0x7f1301f7;

  public static final int str_btn_logout = 0x7f1301f8;

  public static final int str_btn_pay_order = 0x7f1301f9;

  public static final int str_btn_receive_order = 0x7f1301fa;

  public static final int str_btn_refuse_exit = 0x7f1301fb;

  public static final int str_btn_refuse_order = 0x7f1301fc;

  public static final int str_btn_repair_order = 0x7f1301fd;

  public static final int str_btn_service = 0x7f1301fe;

  public static final int str_btn_start_repair_order = 0x7f1301ff;

  public static final int str_btn_start_service = 0x7f130200;

  public static final int str_btn_sure = 0x7f130201;

  public static final int str_btn_sure_complete = 0x7f130202;

  public static final int str_btn_sure_refuse_order = 0x7f130203;

  public static final int str_complete_order = 0x7f130204;

  public static final int str_dialog_et_refuse_order_reason_hint = 0x7f130205;

  public static final int str_dialog_login_fail_not_register = 0x7f130206;

  public static final int str_dialog_privacy_policy = 0x7f130207;

  public static final int str_dialog_privacy_policy_content = 0x7f130208;

  public static final int str_dialog_title_dispose_result = 0x7f130209;

  public static final int str_dialog_title_login_fail = 0x7f13020a;

  public static final int str_dialog_title_privacy_policy = 0x7f13020b;

  public static final int str_dialog_title_refuse_order_reason = 0x7f13020c;

  public static final int str_dispose_order = 0x7f13020d;

  public static final int str_et_input_code_hint = 0x7f13020f;

  public static final int str_et_input_mobile_hint = 0x7f130210;

  public static final int str_et_input_pwd_hint = 0x7f130211;

  /**
   * When a string holds placeholders, getString(id, args) formats it with the current locale.
   * Arguments that do not fit the placeholders throw at run time; for example, %d given a String
   * throws IllegalFormatConversionException.
   */
  public static final int str_format_update_version = 0x7f130212;

  public static final int str_ignore_current_version = 0x7f130213;

  public static final int str_input_order_num = 0x7f130214;

  public static final int str_menu_knowledge = 0x7f130215;

  public static final int str_menu_order = 0x7f130216;

  public static final int str_menu_user = 0x7f130217;

  public static final int str_menu_workbench = 0x7f130218;

  public static final int str_permission_hint = 0x7f13021a;

  public static final int str_privacy_policy = 0x7f13021b;

  public static final int str_received_order = 0x7f13021c;

  public static final int str_scan_code = 0x7f13021d;

  public static final int str_send_order = 0x7f13021e;

  public static final int str_tv_current_shop_hint = 0x7f13021f;

  public static final int str_tv_custom_mobile_hint = 0x7f130220;

  public static final int str_tv_custom_name_hint = 0x7f130221;

  public static final int str_tv_fault_type_hint = 0x7f130222;

  public static final int str_tv_login_code = 0x7f130223;

  public static final int str_tv_login_pwd = 0x7f130224;

  public static final int str_tv_order_time_hint = 0x7f130225;

  public static final int str_tv_order_type_hint = 0x7f130226;

  public static final int str_tv_repair_item_hint = 0x7f130227;

  public static final int str_tv_repair_name_hint = 0x7f130228;

  public static final int str_tv_repair_order_code = 0x7f130229;

  public static final int str_tv_rescue_address_hint = 0x7f13022a;

  public static final int str_tv_service_order_code = 0x7f13022b;

  public static final int str_tv_setting_clear_cache_hint = 0x7f13022c;

  public static final int str_tv_setting_message_notification_hint = 0x7f13022d;

  public static final int str_tv_setting_message_wechat_hint = 0x7f13022e;

  public static final int str_tv_setting_service_phone_hint = 0x7f13022f;

  public static final int str_tv_setting_version_name_hint = 0x7f130230;

  public static final int str_tv_user_adviser_hint = 0x7f130231;

  public static final int str_tv_user_after_sale_hint = 0x7f130232;

  public static final int str_tv_user_belong_distributor_hint = 0x7f130233;

  public static final int str_tv_user_belong_service_hint = 0x7f130234;

  public static final int str_tv_user_belong_shop_hint = 0x7f130235;

  public static final int str_tv_user_business_hint = 0x7f130236;

  public static final int str_tv_user_earning_num_hint = 0x7f130237;

  public static final int str_tv_user_earnings_hint = 0x7f130238;

  public static final int str_tv_user_feedback_hint = 0x7f130239;

  public static final int str_tv_user_head_hint = 0x7f13023a;

  public static final int str_tv_user_mobile_hint = 0x7f13023b;

  public static final int str_tv_user_name_hint = 0x7f13023c;

  public static final int str_tv_user_phone_hint = 0x7f13023d;

  public static final int str_tv_user_ranking_hint = 0x7f13023e;

  public static final int str_tv_user_service_scope_hint = 0x7f13023f;

  public static final int str_tv_user_service_time_hint = 0x7f130240;

  public static final int str_tv_user_service_type_hint = 0x7f130241;

  public static final int str_tv_user_setting_hint = 0x7f130242;

  public static final int str_tv_user_submission_hint = 0x7f130243;

  public static final int str_tv_user_wallet_hint = 0x7f130244;

  public static final int str_update = 0x7f130245;

  /**
   * Strings can differ per locale folder. If a string exists only in a language folder and not in
   * the default one, getString throws Resources.NotFoundException on devices using any other
   * locale.
   */
  public static final int str_user_agreement = 0x7f130246;

  public static final int title_activity_pcds_main = 0x7f13024b;
}
