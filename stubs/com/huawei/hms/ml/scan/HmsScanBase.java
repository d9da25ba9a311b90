// Stand-in for Huawei HMS ScanKit (not served on Maven Central; needs a camera): the scan-type constants.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
