/*
 * Holds the IDs of the app's custom view attributes. A view reads these values through the
 * R$styleable arrays, which list the same numbers in order.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$attr {
  /**
   * These five IDs, 0x7f040000 to 0x7f040004, fill slots 0 to 4 of the AutoLinkStyleTextView
   * array. Likewise, 0x7f040487 to 0x7f040490 below fill slots 0 to 9 of
   * UpdateAppNumberProgressBar, in the order written.
   */
  public static final int AutoLinkStyleTextView_default_color = 0x7f040000;
  public static final int AutoLinkStyleTextView_has_under_line = 0x7f040001;
  public static final int AutoLinkStyleTextView_start_image = 0x7f040002;
  public static final int AutoLinkStyleTextView_text_value = 0x7f040003;
  public static final int AutoLinkStyleTextView_type = 0x7f040004;
  public static final int progress_current = 0x7f040487;
  public static final int progress_max = 0x7f040488;
  public static final int progress_reached_bar_height = 0x7f040489;
  public static final int progress_reached_color = 0x7f04048a;
  public static final int progress_text_color = 0x7f04048b;
  public static final int progress_text_offset = 0x7f04048c;
  public static final int progress_text_size = 0x7f04048d;
  public static final int progress_text_visibility = 0x7f04048e;
  public static final int progress_unreached_bar_height = 0x7f04048f;
  public static final int progress_unreached_color = 0x7f040490;
}
