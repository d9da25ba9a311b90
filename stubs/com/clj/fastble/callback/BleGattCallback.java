// Stand-in for FastBle (not served on Maven Central; needs a Bluetooth LE radio): connection progress.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, String reason);

    public abstract void onConnectSuccess(BleDevice bleDevice);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice);
}
