// Stand-in for FastBle (not served on Maven Central; needs a Bluetooth LE radio): data the device sends back.
package com.clj.fastble.callback;

public abstract class BleNotifyCallback {
    public abstract void onCharacteristicChanged(byte[] data);
}
