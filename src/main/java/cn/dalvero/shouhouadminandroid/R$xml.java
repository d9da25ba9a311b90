/*
 * Gives two XML resources IDs, usable with Resources.getXml.
 */
package cn.dalvero.shouhouadminandroid;

public final class R$xml {
  public static final int file_paths = 0x7f160000;

  public static final int network_security_config = 0x7f160001;
}
