package ble.control;

import android.bluetooth.BluetoothProfile;

import cn.dalvero.shouhouadminandroid.common.bean.BleControllerInfoData;

import com.clj.fastble.data.BleDevice;

/**
 * The BLE link shared by the PCDS screens: the chosen device, the link state (a
 * BluetoothProfile.STATE_* value) and the controller info read by the last status query.
 */
public final class BleConnectionHolder {
    /**
     * PcdsManager writes to and disconnects this device, so it must be the one that was connected.
     */
    private static BleDevice currentDevice;
    private static String currentMac;
    private static int connectState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Null until a status answer is parsed; it keeps its last value after a disconnect or release.
     */
    private static BleControllerInfoData controllerInfo;

    private BleConnectionHolder() {
    }

    public static BleDevice getCurrentDevice() {
        return currentDevice;
    }

    public static void setCurrentDevice(BleDevice device) {
        currentDevice = device;
    }

    public static void setCurrentMac(String mac) {
        currentMac = mac;
    }

    public static int getConnectState() {
        return connectState;
    }

    /**
     * Package-private: only ble.control code such as PcdsManager changes the link state.
     */
    static void setConnectState(int state) {
        connectState = state;
    }

    public static BleControllerInfoData getControllerInfo() {
        return controllerInfo;
    }

    static void setControllerInfo(BleControllerInfoData info) {
        controllerInfo = info;
    }
}
