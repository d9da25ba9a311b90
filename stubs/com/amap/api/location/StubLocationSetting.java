// Not an AMap class: the one setting the AMap stand-ins (location, map, search) share - the fixed test position, read from system properties stub.location.* with these defaults.
package com.amap.api.location;

public final class StubLocationSetting {
    private StubLocationSetting() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("stub.location.latitude", "30.274150"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("stub.location.longitude", "120.155150"));
    }

    public static String province() {
        return System.getProperty("stub.location.province", "浙江省");
    }

    public static String city() {
        return System.getProperty("stub.location.city", "杭州市");
    }

    public static String district() {
        return System.getProperty("stub.location.district", "西湖区");
    }

    public static String address() {
        return System.getProperty("stub.location.address", province() + city() + district() + "文三路1号");
    }

    /** 0 is a fix; any other value makes every location fail with that code. */
    public static int errorCode() {
        return Integer.parseInt(System.getProperty("stub.location.errorCode", "0"));
    }
}
