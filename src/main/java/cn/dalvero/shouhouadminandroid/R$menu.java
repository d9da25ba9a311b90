/*
 * Gives the app's one menu resource an ID for inflating it.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$menu {
  public static final int menu_bottom_nav_main = 0x7f0f0000;
}
