// Stand-in for FastBle (not served on Maven Central; needs a Bluetooth LE radio): scan progress.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);
}
