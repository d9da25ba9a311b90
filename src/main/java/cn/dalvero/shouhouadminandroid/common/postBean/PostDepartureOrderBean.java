package cn.dalvero.shouhouadminandroid.common.postBean;

/**
 * Request body for 出发: the order code and where the repairer is.
 */
public class PostDepartureOrderBean {

    private String orderCode;
    /**
     * Primitive doubles: an unset longitude or latitude goes out as 0.0, not left out. Set both
     * before sending.
     */
    private double longitude;
    private double latitude;
    private String address;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
