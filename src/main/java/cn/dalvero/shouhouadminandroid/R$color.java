/*
 * Maps each color resource name to an int ID. Code turns an ID into a real color with
 * Context.getColor, or with Resources.getColorStateList for a color that changes with state. The
 * int here is only a lookup key, never the color itself.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$color {
  /**
   * Passing an ID straight to a color setter compiles without complaint but is wrong. For example,
   * setTextColor(R$color.black) would paint ARGB 0x7f060028 rather than the color the resource
   * defines, because the setter reads its int as a color value.
   */
  public static final int black = 0x7f060028;

  /**
   * A name such as color_009DDF is only a label, and nothing in this class ties it to the color
   * the resource holds. To change the color, edit the resource; this ID stays the same key.
   */
  public static final int color_009DDF = 0x7f060055;

  public static final int color_00A4E9 = 0x7f060056;

  public static final int color_00ABA3 = 0x7f060057;

  public static final int color_00C3D2 = 0x7f060058;

  public static final int color_00DFA2 = 0x7f060059;

  public static final int color_00E7C7 = 0x7f06005a;

  public static final int color_03C771 = 0x7f06005b;

  /**
   * For any color resource defined as a state list, getColor yields only its default color.
   * getColorStateList keeps the per-state colors, so a view using it follows its pressed, checked
   * or enabled state.
   */
  public static final int color_03c771_ffffff = 0x7f06005c;

  public static final int color_1400D6FF = 0x7f06005d;

  public static final int color_15D7BE = 0x7f06005e;

  public static final int color_1ACCB4 = 0x7f06005f;

  public static final int color_299BCB = 0x7f060060;

  public static final int color_323232 = 0x7f060061;

  public static final int color_323232_ffffff = 0x7f060062;

  public static final int color_323233 = 0x7f060063;

  public static final int color_333333 = 0x7f060064;

  public static final int color_333C4F = 0x7f060065;

  public static final int color_3727070 = 0x7f060066;

  public static final int color_385A6E = 0x7f060067;

  public static final int color_404040 = 0x7f060068;

  public static final int color_50BEC9 = 0x7f060069;

  public static final int color_629BAF = 0x7f06006a;

  public static final int color_666666 = 0x7f06006b;

  public static final int color_88E1FF = 0x7f06006c;

  public static final int color_979797 = 0x7f06006d;

  public static final int color_ACACAC = 0x7f06006e;

  public static final int color_B8191C = 0x7f06006f;

  public static final int color_B9B9B9 = 0x7f060070;

  public static final int color_C7C7CC = 0x7f060071;

  public static final int color_D0D0D0 = 0x7f060072;

  public static final int color_D8D8D8 = 0x7f060073;

  public static final int color_DDDDDD = 0x7f060074;

  public static final int color_E0506F83 = 0x7f060075;

  public static final int color_E2E3E6 = 0x7f060076;

  public static final int color_E3364D = 0x7f060077;

  public static final int color_E8E8E8 = 0x7f060078;

  public static final int color_E9E9E9 = 0x7f060079;

  public static final int color_EA4335 = 0x7f06007a;

  public static final int color_F2F2F2 = 0x7f06007b;

  public static final int color_F35857 = 0x7f06007c;

  public static final int color_F4F5F7 = 0x7f06007d;

  public static final int color_F5F5F5 = 0x7f06007e;

  public static final int color_F7F7F7 = 0x7f06007f;

  public static final int color_FF3B30 = 0x7f060080;

  public static final int color_FFAC00 = 0x7f060081;

  public static final int color_btn_select_voltage = 0x7f060082;

  public static final int color_main_bottom_nativation = 0x7f060083;

  public static final int color_pcds_navigation = 0x7f060084;

  public static final int color_pop_radio_button = 0x7f060085;

  public static final int color_pop_radio_button_order_report_select_time = 0x7f060086;

  public static final int purple_200 = 0x7f060392;

  public static final int purple_500 = 0x7f060393;

  public static final int purple_700 = 0x7f060394;

  public static final int teal_200 = 0x7f0603ab;

  public static final int teal_700 = 0x7f0603ac;

  public static final int transparent = 0x7f0603af;

  public static final int white = 0x7f0603ce;
}
