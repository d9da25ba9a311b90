/*
 * Returns the text unchanged, except that null becomes an empty string.
 */
package util;

/**
 * 显示用文本:null 显示为空串
 */
public class TextFormat {

    public static String format(String text) {
        return text == null ? "" : text;
    }
}
