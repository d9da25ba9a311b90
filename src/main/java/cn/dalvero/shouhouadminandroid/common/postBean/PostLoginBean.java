/*
 * Holds the login request fields as plain strings, each with one getter and setter: phone number,
 * password, captcha, and device id, info and type.
 */
package cn.dalvero.shouhouadminandroid.common.postBean;

public class PostLoginBean {

    /**
     * captcha : string
     * deviceId : string
     * deviceInfo : string
     * deviceType : string
     * cellPhone : string
     * password : string
     */

    private String captcha;
    /**
     * Device id, info and type are stored as given with no format check; unset values stay null.
     */
    private String deviceId;
    private String deviceInfo;
    private String deviceType;
    private String cellPhone;
    /**
     * The password is kept as the plain-text string the caller sets; this bean neither hashes nor
     * clears it.
     */
    private String password;

    public String getCaptcha() {
        return captcha;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getPassword() {
        return password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
