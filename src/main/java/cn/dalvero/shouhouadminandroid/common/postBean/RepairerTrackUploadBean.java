/*
 * Holds one location point for a repairer, latitude and longitude together with the repairer's id
 * and name, as plain fields with getters and setters.
 */
package cn.dalvero.shouhouadminandroid.common.postBean;

public class RepairerTrackUploadBean {

    /**
     * Coordinates are doubles that default to 0.0 and are stored unchanged, so any range limit on
     * latitude or longitude is up to the caller.
     */
    private double latitude;
    private double longitude;
    private String repairerId;
    private String repairerName;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getRepairerId() {
        return repairerId;
    }

    public String getRepairerName() {
        return repairerName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRepairerId(String repairerId) {
        this.repairerId = repairerId;
    }

    public void setRepairerName(String repairerName) {
        this.repairerName = repairerName;
    }
}
