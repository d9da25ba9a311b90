// Stand-in for AMap search SDK (needs the AMap service and a key): the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    String formatAddress;
    String province;
    String city;
    String cityCode;
    String district;
    String country;

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getCountry() {
        return country;
    }
}
