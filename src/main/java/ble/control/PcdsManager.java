package ble.control;

import android.bluetooth.BluetoothProfile;

import app.event.EventMessage;

import cn.dalvero.shouhouadminandroid.common.bean.BleControllerInfoData;

import com.blankj.utilcode.util.GsonUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Talks to the PCDS bike controller over BLE and reports every step as an EventMessage on the
 * EventBus: 3 scan started, 4 device found (data = BleDevice), 1 connecting, 2 connected,
 * 0 connect failed, 6 controller status read (into BleConnectionHolder), 7 voltage result,
 * 8/9 陡坡缓降 on/off, 10/11 双档动力, 12/13 一键超车, 14/15 定速巡航, 16/17 移车助力, 18/19 童锁,
 * 20/21/22 power mode 温和/省电/动力, 23 fault check ("a-b-c-d-e-f-g-h"), 24 factory reset.
 * Results carry "成功" or "失败" as message. One command is pending at a time; its answer is
 * dropped once clearPendingCommand() has run.
 */
public final class PcdsManager {
    private static final PcdsManager INSTANCE = new PcdsManager();

    /** Event code the next controller answer belongs to; null when nothing is awaited. */
    private Integer pendingCode;

    /**
     * One shared callback, so every notification from the controller lands in onAnswer, decoded as
     * UTF-8 text.
     */
    private final BleNotifyCallback answerCallback = new BleNotifyCallback() {
        @Override
        public void onCharacteristicChanged(byte[] data) {
            onAnswer(new String(data, StandardCharsets.UTF_8));
        }
    };

    private PcdsManager() {
    }

    public static PcdsManager getInstance() {
        return INSTANCE;
    }

    public void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // A scan that fails to start posts nothing, so no code 3 arrives.
                if (success) {
                    post(new EventMessage(3));
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                post(new EventMessage(4, (Object) bleDevice));
            }
        });
    }

    /**
     * Ends the scan. The callers call it when the scan window closes and when the search screen
     * goes away, while the chosen controller stays connected for the next screens.
     */
    public void cancelScan() {
        BleManager.getInstance().cancelScan();
    }

    public void connect(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                BleConnectionHolder.setConnectState(BluetoothProfile.STATE_CONNECTING);
                post(new EventMessage(1));
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, String reason) {
                BleConnectionHolder.setConnectState(BluetoothProfile.STATE_DISCONNECTED);
                post(new EventMessage(0));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice) {
                BleConnectionHolder.setConnectState(BluetoothProfile.STATE_CONNECTED);
                // Notification is requested before code 2 goes out. Without it no answer would
                // ever arrive and every command would stay pending.
                BleManager.getInstance().notify(bleDevice, answerCallback);
                post(new EventMessage(2));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice) {
                BleConnectionHolder.setConnectState(BluetoothProfile.STATE_DISCONNECTED);
                // A drop ends any pending command silently: no failure is posted, so the waiting
                // screen relies on its own timeout.
                pendingCode = null;
            }
        });
    }

    /** Ends the scan and the link; called when the PCDS screens close. */
    public void release() {
        BleManager.getInstance().cancelScan();
        // Cleared before disconnecting so a late answer is dropped, not reported.
        pendingCode = null;
        BleManager.getInstance().disconnect(BleConnectionHolder.getCurrentDevice());
        // Set here as well as in onDisConnected, so the state reads disconnected at once.
        BleConnectionHolder.setConnectState(BluetoothProfile.STATE_DISCONNECTED);
    }

    public void clearPendingCommand() {
        pendingCode = null;
    }

    public void queryControllerStatus() {
        send(6, "status");
    }

    public void queryFaultDetection() {
        send(23, "fault");
    }

    /** Factory reset; the bike type is written back so the controller keeps it. */
    public void reset(int bikeType) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("bikeType", bikeType);
        // For example, bikeType 2 sends reset {"bikeType":2}.
        send(24, "reset " + GsonUtils.toJson(settings));
    }

    /** 1 selects the lower voltage of a dual-voltage controller, 2 the higher. */
    public void setVoltageType(int type) {
        // LinkedHashMap keeps insertion order, so the JSON keys go out in the order they are put.
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("voltageStatus", type);
        sendSettings(7, settings);
    }

    /**
     * @param mode 1 温和, 3 省电, 4 (or 2) 动力
     */
    public void setPowerMode(int mode, int electricity, int eabs, int startTime) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("powerModeStatus", mode);
        settings.put("powerModeElectricity", electricity);
        settings.put("powerModeEABS", eabs);
        settings.put("powerModeStartTime", startTime);
        // Mode 1 maps to code 20 and 3 to 21. Any other value, 2, 4 or otherwise, maps to 22.
        sendSettings(mode == 1 ? 20 : mode == 3 ? 21 : 22, settings);
    }

    /** The second argument is passed by the callers as 10; the controller keeps only the switch and the value. */
    public void setHdc(boolean on, int step, float value) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("hdcStatus", on ? 1 : 0);
        // The cast drops the fraction: 2.9 goes out as 2.
        settings.put("hdcValue", (int) value);
        sendSettings(on ? 8 : 9, settings);
    }

    public void setDoubleSpeed(boolean on, int oneSpeedValue, int twoSpeedValue) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("twoSpeedStatus", on ? 1 : 0);
        settings.put("onSpeedValue", oneSpeedValue);
        settings.put("twoSpeedValue", twoSpeedValue);
        sendSettings(on ? 10 : 11, settings);
    }

    public void setOverSpeed(boolean on, int value) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("threeSpeedStatus", on ? 1 : 0);
        settings.put("threeSpeedValue", value);
        sendSettings(on ? 12 : 13, settings);
    }

    /** The second argument is passed by the callers as 8; the controller keeps only the switch. */
    public void setCruiseControl(boolean on, int value) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("cruiseControlStatus", on ? 1 : 0);
        sendSettings(on ? 14 : 15, settings);
    }

    public void setCartAssistance(boolean on, int value) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("cartAssistanceStatus", on ? 1 : 0);
        settings.put("cartAssistanceValue", value);
        sendSettings(on ? 16 : 17, settings);
    }

    public void setChildLock(boolean on, int value) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("childLockStatus", on ? 1 : 0);
        settings.put("childLockValue", value);
        sendSettings(on ? 18 : 19, settings);
    }

    private void sendSettings(int code, Map<String, Object> settings) {
        send(code, "set " + GsonUtils.toJson(settings));
    }

    /**
     * Writes one command and awaits its answer. A write that cannot go out fails a setting at
     * once; a failed query gets no answer, so the caller's timeout handles it.
     */
    private void send(int code, String command) {
        // Set before the write so the answer always finds it. A second send before the first
        // answer replaces it, and the first answer is then reported under the second code. Await
        // each result before sending again.
        pendingCode = code;
        BleManager.getInstance().write(BleConnectionHolder.getCurrentDevice(),
                command.getBytes(StandardCharsets.UTF_8), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(String reason) {
                        // The null check comes first because pendingCode == code unboxes. The
                        // equality skips a failure for a command a later send replaced. Queries 6
                        // and 23 post no failure here.
                        if (pendingCode != null && pendingCode == code && code != 6 && code != 23) {
                            pendingCode = null;
                            post(new EventMessage(code, "失败"));
                        }
                    }
                });
    }

    private void onAnswer(String answer) {
        Integer code = pendingCode;
        // Answers arriving with nothing pending are dropped: after clearPendingCommand, a drop or
        // release.
        if (code == null) {
            return;
        }
        pendingCode = null;
        // Status and fault answers are recognised by prefix, not by the pending code. A status
        // answer while code 10 waits is stored as status, and code 10 gets no result.
        if (answer.startsWith("status ")) {
            BleConnectionHolder.setControllerInfo(
                    GsonUtils.fromJson(answer.substring("status ".length()), BleControllerInfoData.class));
            post(new EventMessage(6));
        } else if (answer.startsWith("fault ")) {
            // The text after the prefix is passed on unchanged, in the form a-b-c-d-e-f-g-h.
            post(new EventMessage(23, answer.substring("fault ".length())));
        } else {
            // Only the exact text ok counts as success; "OK" or "ok " with a trailing space give
            // 失败.
            post(new EventMessage(code, "ok".equals(answer) ? "成功" : "失败"));
        }
    }

    private static void post(EventMessage message) {
        EventBus.getDefault().post(message);
    }
}
