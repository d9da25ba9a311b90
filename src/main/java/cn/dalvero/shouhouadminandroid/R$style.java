/*
 * Gives each style and theme of the app an int ID. setTheme, ContextThemeWrapper, dialog
 * constructors and window-animation calls use these IDs to apply a group of attribute values at
 * once.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$style {
  public static final int ActivityAnimation = 0x7f140000;

  /**
   * In an activity, setTheme must run before setContentView. Views already inflated keep the theme
   * they were built with.
   */
  public static final int AppTheme = 0x7f14000d;

  public static final int AppTheme_AppBarOverlay = 0x7f14000e;

  public static final int AppTheme_NoActionBar = 0x7f14000f;

  public static final int AppTheme_PopupOverlay = 0x7f140010;

  public static final int NoSpaceActionBarTheme = 0x7f140166;

  /**
   * Window animations take a style ID, not an animation ID: PopupWindow.setAnimationStyle and
   * Window.setWindowAnimations expect a value such as 0x7f14017c, not one from R$anim. The style
   * decides which animations run.
   */
  public static final int PopParentBottomAnimStyle = 0x7f14017c;

  public static final int PopParentTopAnimStyle = 0x7f14017d;

  public static final int PopViewBottomAnimStyle = 0x7f14017e;

  public static final int PopViewTopAnimStyle = 0x7f14017f;

  public static final int SwitchCompat_style = 0x7f1401d3;

  public static final int TabLayoutStyle = 0x7f1401d4;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar_FullScreen = 0x7f1402ae;

  public static final int UpdateAppNumberProgressBar_Red = 0x7f140343;

  public static final int anim_pop_privacy_policy_explain = 0x7f1404c1;

  public static final int btn_add_repair_item_style = 0x7f1404c2;

  public static final int btn_complete_order_style = 0x7f1404c3;

  public static final int btn_login_style = 0x7f1404c4;

  public static final int btn_radio_btn_item_style = 0x7f1404c5;

  public static final int btn_rb_select_account_style = 0x7f1404c6;

  public static final int btn_rb_select_role_style = 0x7f1404c7;

  public static final int btn_rb_select_voltage_style = 0x7f1404c8;

  public static final int btn_rb_select_voltage_sure_bottom_style = 0x7f1404c9;

  public static final int btn_rb_select_voltage_sure_top_style = 0x7f1404ca;

  public static final int btn_receive_order_style = 0x7f1404cb;

  public static final int btn_repair_order_style = 0x7f1404cc;

  public static final int dialog_animation = 0x7f1404ce;

  public static final int dialog_common_btn_left_style = 0x7f1404cf;

  public static final int dialog_common_btn_right_style = 0x7f1404d0;

  public static final int dialog_common_content_style = 0x7f1404d1;

  public static final int dialog_common_et_style = 0x7f1404d2;

  public static final int dialog_common_item_content_style = 0x7f1404d3;

  public static final int dialog_common_item_parent_style = 0x7f1404d4;

  public static final int dialog_common_parent_style = 0x7f1404d5;

  public static final int dialog_common_title_style = 0x7f1404d6;

  /**
   * A Dialog created with the (Context, int) constructor uses the theme given by that style ID for
   * its window and views. Passing 0 there selects the context's default dialog theme instead.
   */
  public static final int dialog_style = 0x7f1404d7;

  public static final int et_login_style = 0x7f1404d8;

  public static final int flexbox_repair_item_style = 0x7f1404d9;

  public static final int item_user_hint_style = 0x7f1404da;

  public static final int item_user_icon_style = 0x7f1404db;

  public static final int myToolbarNavigationButtonStyle = 0x7f1404dc;

  public static final int navigation_tab_active = 0x7f1404dd;

  public static final int navigation_tab_inactive = 0x7f1404de;

  public static final int sc_setting_style = 0x7f1404e1;
}
