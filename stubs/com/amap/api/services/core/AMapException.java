// Stand-in for AMap search SDK (needs the AMap service and a key): the result code of a search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
