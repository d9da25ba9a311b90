// Stand-in for FastBle (not served on Maven Central; needs a Bluetooth LE radio): outcome of one write.
package com.clj.fastble.callback;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(byte[] justWrite);

    public abstract void onWriteFailure(String reason);
}
