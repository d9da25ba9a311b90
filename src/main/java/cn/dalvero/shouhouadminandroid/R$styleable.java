/*
 * Pairs attribute-ID arrays with index constants so that a custom view can read its XML
 * attributes. obtainStyledAttributes takes one of these arrays and returns a TypedArray in which
 * slot i holds the value for the array's i-th attribute.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$styleable {
  public static final int[] AutoLinkStyleTextView = {
    0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003,
    0x7f040004
  };

  /**
   * These constants are positions, not resource IDs. Index 2 reads slot 2, which the array fills
   * with 0x7f040002, the ID of R$attr.AutoLinkStyleTextView_start_image. Reordering the array
   * without changing the indices would read the wrong attribute.
   */
  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_default_color = 0;

  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line = 1;

  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_start_image = 2;

  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_text_value = 3;

  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_type = 4;

  public static final int[] UpdateAppNumberProgressBar = {
    0x7f040487, 0x7f040488, 0x7f040489, 0x7f04048a,
    0x7f04048b, 0x7f04048c, 0x7f04048d, 0x7f04048e,
    0x7f04048f, 0x7f040490
  };

  public static final int UpdateAppNumberProgressBar_progress_current = 0;

  public static final int UpdateAppNumberProgressBar_progress_max = 1;

  public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 2;

  public static final int UpdateAppNumberProgressBar_progress_reached_color = 3;

  public static final int UpdateAppNumberProgressBar_progress_text_color = 4;

  public static final int UpdateAppNumberProgressBar_progress_text_offset = 5;

  public static final int UpdateAppNumberProgressBar_progress_text_size = 6;

  public static final int UpdateAppNumberProgressBar_progress_text_visibility = 7;

  public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 8;

  public static final int UpdateAppNumberProgressBar_progress_unreached_color = 9;
}
