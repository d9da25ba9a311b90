/*
 * Holds one unread message's notification text, read through a getter.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 未读消息
 */
public class UnReadMessageData {
    private String notifyContent;

    public String getNotifyContent() {
        return notifyContent;
    }
}
