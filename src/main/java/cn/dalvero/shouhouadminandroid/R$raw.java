/*
 * Gives the app's single raw resource an ID, for use with openRawResource.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$raw {
  public static final int raw_new_order = 0x7f120001;
}
