/*
 * Names each animation resource of the app as an int ID. The ID is passed to calls such as
 * AnimationUtils.loadAnimation or overridePendingTransition(enterAnim, exitAnim), where 0 stands
 * for no animation.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$anim {
  /**
   * 0x7f01000c splits into package 0x7f, type 0x01 and entry 0x000c, and every entry here shares
   * that type byte. loadAnimation throws Resources.NotFoundException when handed an ID that names
   * no animation.
   */
  public static final int anim_bottom_enter = 0x7f01000c;
  public static final int anim_dialog_activity_enter = 0x7f01000d;
  public static final int anim_dialog_activity_exit = 0x7f01000e;
  public static final int anim_dialog_enter = 0x7f01000f;
  public static final int anim_dialog_exit = 0x7f010010;
  public static final int anim_pop_parent_bottom_enter = 0x7f010012;
  public static final int anim_pop_parent_bottom_exit = 0x7f010013;
  public static final int anim_pop_parent_top_enter = 0x7f010014;
  public static final int anim_pop_parent_top_exit = 0x7f010015;
  public static final int anim_pop_privacy_policy_explain_close = 0x7f010016;
  public static final int anim_pop_privacy_policy_explain_open = 0x7f010017;
  public static final int anim_pop_view_bottom_enter = 0x7f010018;
  public static final int anim_pop_view_bottom_exit = 0x7f010019;
  public static final int anim_pop_view_top_enter = 0x7f01001a;
  public static final int anim_pop_view_top_exit = 0x7f01001b;
  public static final int anim_slide_in_left = 0x7f01001c;
  public static final int anim_slide_in_right = 0x7f01001d;
  public static final int anim_slide_out_left = 0x7f01001e;
  public static final int anim_slide_out_right = 0x7f01001f;
  public static final int anim_top_exit = 0x7f010020;
}
