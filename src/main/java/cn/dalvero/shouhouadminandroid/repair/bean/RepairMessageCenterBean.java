/*
 * Holds one message-center entry as plain fields: account, phone and device strings, notification
 * type, content and forward text, a URL and a read flag. Every field is a String except
 * readStatus, including id, which is an int in the sibling beans. Each setter stores its argument
 * unchanged, and no field is checked, trimmed or required.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class RepairMessageCenterBean {
    private String accountId;
    private String cellPhone;
    private String createTime;
    private String deviceId;
    /**
     * A String, unlike the int ids of the other beans in this package, so compare it with equals()
     * rather than ==.
     */
    private String id;
    private String notifyContent;
    private String notifyForward;
    private String notifyType;
    /**
     * Defaults to false, so isReadStatus() returns false until setReadStatus(true) is called.
     */
    private boolean readStatus;
    private String msgUrl;

    public String getAccountId() {
        return this.accountId;
    }

    public String getCellPhone() {
        return this.cellPhone;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getId() {
        return this.id;
    }

    public String getNotifyContent() {
        return this.notifyContent;
    }

    public String getNotifyForward() {
        return this.notifyForward;
    }

    public String getNotifyType() {
        return this.notifyType;
    }

    public String getMsgUrl() {
        return this.msgUrl;
    }

    public boolean isReadStatus() {
        return this.readStatus;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public void setNotifyForward(String notifyForward) {
        this.notifyForward = notifyForward;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }
}
