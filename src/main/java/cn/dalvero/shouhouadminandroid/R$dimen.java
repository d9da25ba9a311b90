/*
 * Lists the app's dimension resources as int IDs. Resources turns an ID into pixels for the
 * current screen density, so one ID yields different pixel counts on different devices. Only the
 * key lives here; the size itself is in the resource.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$dimen {
  /**
   * getDimension, getDimensionPixelOffset and getDimensionPixelSize differ in rounding. A 0.5dp
   * size on a density-3.0 screen is 1.5px, returned as 1.5, truncated to 1 and rounded to 2
   * respectively. getDimensionPixelSize also never yields 0 for a nonzero size.
   */
  public static final int activity_horizontal_margin = 0x7f070051;

  public static final int activity_vertical_margin = 0x7f070052;

  public static final int dp_0_5 = 0x7f0700ba;

  public static final int dp_1 = 0x7f0700bb;

  /**
   * Names sort as text, not as numbers. dp_10 (0x7f0700bc) sits before dp_100 (0x7f0700bd), and
   * dp_2 (0x7f0700cf) comes after dp_194 (0x7f0700ce), so the values do not follow the numbers in
   * the names.
   */
  public static final int dp_10 = 0x7f0700bc;

  public static final int dp_100 = 0x7f0700bd;

  public static final int dp_110 = 0x7f0700be;

  public static final int dp_12 = 0x7f0700bf;

  public static final int dp_120 = 0x7f0700c0;

  public static final int dp_13 = 0x7f0700c1;

  public static final int dp_130 = 0x7f0700c2;

  public static final int dp_14 = 0x7f0700c3;

  public static final int dp_140 = 0x7f0700c4;

  public static final int dp_15 = 0x7f0700c5;

  public static final int dp_150 = 0x7f0700c6;

  public static final int dp_16 = 0x7f0700c7;

  public static final int dp_160 = 0x7f0700c8;

  public static final int dp_17 = 0x7f0700c9;

  public static final int dp_170 = 0x7f0700ca;

  public static final int dp_177 = 0x7f0700cb;

  public static final int dp_18 = 0x7f0700cc;

  public static final int dp_187 = 0x7f0700cd;

  public static final int dp_194 = 0x7f0700ce;

  public static final int dp_2 = 0x7f0700cf;

  public static final int dp_20 = 0x7f0700d0;

  public static final int dp_200 = 0x7f0700d1;

  public static final int dp_208 = 0x7f0700d2;

  public static final int dp_21 = 0x7f0700d3;

  public static final int dp_22 = 0x7f0700d4;

  public static final int dp_23 = 0x7f0700d5;

  public static final int dp_23_5 = 0x7f0700d6;

  public static final int dp_24 = 0x7f0700d7;

  public static final int dp_25 = 0x7f0700d8;

  public static final int dp_265 = 0x7f0700d9;

  public static final int dp_27 = 0x7f0700da;

  public static final int dp_28 = 0x7f0700db;

  public static final int dp_3 = 0x7f0700dc;

  public static final int dp_30 = 0x7f0700dd;

  public static final int dp_300 = 0x7f0700de;

  public static final int dp_32 = 0x7f0700df;

  public static final int dp_325 = 0x7f0700e0;

  public static final int dp_33 = 0x7f0700e1;

  public static final int dp_35 = 0x7f0700e2;

  public static final int dp_38 = 0x7f0700e3;

  public static final int dp_4 = 0x7f0700e4;

  public static final int dp_40 = 0x7f0700e5;

  public static final int dp_43 = 0x7f0700e6;

  public static final int dp_45 = 0x7f0700e7;

  public static final int dp_47 = 0x7f0700e8;

  public static final int dp_48 = 0x7f0700e9;

  public static final int dp_5 = 0x7f0700ea;

  public static final int dp_50 = 0x7f0700eb;

  public static final int dp_500 = 0x7f0700ec;

  public static final int dp_54 = 0x7f0700ed;

  public static final int dp_55 = 0x7f0700ee;

  public static final int dp_6 = 0x7f0700ef;

  public static final int dp_60 = 0x7f0700f0;

  public static final int dp_63 = 0x7f0700f1;

  public static final int dp_65 = 0x7f0700f2;

  public static final int dp_66 = 0x7f0700f3;

  public static final int dp_7 = 0x7f0700f4;

  public static final int dp_70 = 0x7f0700f5;

  public static final int dp_75 = 0x7f0700f6;

  public static final int dp_8 = 0x7f0700f7;

  public static final int dp_80 = 0x7f0700f8;

  public static final int dp_84 = 0x7f0700f9;

  public static final int dp_85 = 0x7f0700fa;

  public static final int dp_9 = 0x7f0700fb;

  public static final int dp_90 = 0x7f0700fc;

  public static final int dp_91 = 0x7f0700fd;

  public static final int dp_92 = 0x7f0700fe;

  public static final int dp_93 = 0x7f0700ff;

  public static final int dp_u_10 = 0x7f070100;

  public static final int dp_u_20 = 0x7f070101;

  public static final int dp_u_5 = 0x7f070102;

  public static final int fab_margin = 0x7f070126;

  public static final int margin = 0x7f0702b1;

  public static final int nav_header_height = 0x7f0703af;

  public static final int nav_header_vertical_spacing = 0x7f0703b0;

  /**
   * TextView.setTextSize(float) reads its argument as sp, so feeding it the pixel result of
   * getDimension scales twice. For example, 14sp at density 3 gives 42px, and setTextSize(42) then
   * shows 42sp, which is 126px. Call setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels) instead.
   */
  public static final int sp_10 = 0x7f0703c9;

  public static final int sp_11 = 0x7f0703ca;

  public static final int sp_12 = 0x7f0703cb;

  public static final int sp_13 = 0x7f0703cc;

  public static final int sp_14 = 0x7f0703cd;

  public static final int sp_15 = 0x7f0703ce;

  public static final int sp_16 = 0x7f0703cf;

  public static final int sp_18 = 0x7f0703d0;

  public static final int sp_19 = 0x7f0703d1;

  public static final int sp_20 = 0x7f0703d2;

  public static final int sp_23 = 0x7f0703d3;

  public static final int sp_25 = 0x7f0703d4;

  public static final int sp_26 = 0x7f0703d5;

  public static final int sp_30 = 0x7f0703d6;

  public static final int sp_36 = 0x7f0703d7;

  public static final int sp_47 = 0x7f0703d8;

  public static final int sp_5 = 0x7f0703d9;

  public static final int sp_6 = 0x7f0703da;

  public static final int sp_7 = 0x7f0703db;

  public static final int sp_8 = 0x7f0703dc;

  /**
   * sp_9 ends the list although its name holds the smallest number, because it sorts last as text.
   */
  public static final int sp_9 = 0x7f0703dd;
}
