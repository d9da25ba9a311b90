/*
 * Read-only profile of a repairer: name, phone, dealer and sub-dealer codes, linked store id and
 * name, service type, two service time strings and service area. Every field is a String with only
 * a getter, so nothing here parses, checks or converts a value; any formatting or splitting of
 * times or areas happens where the values are used.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 维修工资料
 */
public class UserInfoDetailBean {
    private String realName;
    private String cellphone;
    private String dealerCode;
    private String subDealerCode;
    private String relatedStoreId;
    private String relatedStoreName;
    private String serviceType;
    private String serviceTime1;
    private String serviceTime2;
    private String serviceArea;

    public String getRealName() {
        return realName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getSubDealerCode() {
        return subDealerCode;
    }

    public String getRelatedStoreId() {
        return relatedStoreId;
    }

    public String getRelatedStoreName() {
        return relatedStoreName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTime1() {
        return serviceTime1;
    }

    public String getServiceTime2() {
        return serviceTime2;
    }

    public String getServiceArea() {
        return serviceArea;
    }
}
