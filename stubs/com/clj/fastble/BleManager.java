// Stand-in for FastBle's BleManager (not served on Maven Central; needs a Bluetooth LE radio): the phone's BLE state comes from
// Android's BluetoothAdapter; the air holds ONE simulated controller, which a scan finds, which can be connected, which keeps
// the settings written to it and answers status and fault queries. The controller's real protocol is not in the recovered
// sources, so the stand-in speaks its own plain text over one channel: "set {json}" merges settings and answers "ok",
// "reset {json}" restores the defaults, then merges the json, and answers "ok", "status" answers "status {json of the settings}", "fault" answers
// "fault a-b-c-d-e-f-g-h" (0 = no fault). Callbacks and answers arrive on the main thread. A test may give the
// controller another voltage type (settings "voltageType": 1-3 dual, 4-8 single), other fault flags, or make it
// silent: then it takes no command and answers none.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final long SCAN_FOUND_DELAY = 500;
    private static final long CONNECT_DELAY = 300;
    private static final long ANSWER_DELAY = 100;
    private static final Object SCAN_TOKEN = new Object();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Controller controller = new Controller();
    private BleGattCallback gattCallback;
    private BleNotifyCallback notifyCallback;
    private boolean connected;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** The simulated controller (tests may change its settings or faults). */
    public Controller getController() {
        return controller;
    }

    public boolean isSupportBle() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Unlike a real scan, this never uses the radio. One simulated controller is reported 500 ms
     * after the start, and a new scan or cancelScan drops a report still pending.
     */
    public void scan(BleScanCallback callback) {
        handler.removeCallbacksAndMessages(SCAN_TOKEN);
        boolean enabled = isBlueEnable();
        handler.post(() -> callback.onScanStarted(enabled));
        if (enabled) {
            handler.postAtTime(() -> callback.onScanning(controller.device()), SCAN_TOKEN,
                    android.os.SystemClock.uptimeMillis() + SCAN_FOUND_DELAY);
        }
    }

    public void cancelScan() {
        handler.removeCallbacksAndMessages(SCAN_TOKEN);
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        handler.postDelayed(() -> {
            // Only the simulated controller's MAC connects, and only while Bluetooth is on. Any
            // other device fails.
            if (isBlueEnable() && bleDevice != null && controller.device().getMac().equals(bleDevice.getMac())) {
                connected = true;
                gattCallback = callback;
                callback.onConnectSuccess(bleDevice);
            } else {
                callback.onConnectFail(bleDevice, "device not found");
            }
        }, CONNECT_DELAY);
    }

    public boolean isConnected(BleDevice bleDevice) {
        return connected && bleDevice != null && controller.device().getMac().equals(bleDevice.getMac());
    }

    public void disconnect(BleDevice bleDevice) {
        if (isConnected(bleDevice)) {
            connected = false;
            notifyCallback = null;
            BleGattCallback callback = gattCallback;
            gattCallback = null;
            if (callback != null) {
                callback.onDisConnected(true, bleDevice);
            }
        }
    }

    public void notify(BleDevice bleDevice, BleNotifyCallback callback) {
        if (isConnected(bleDevice)) {
            notifyCallback = callback;
        }
    }

    public void write(BleDevice bleDevice, byte[] data, BleWriteCallback callback) {
        if (!isConnected(bleDevice)) {
            handler.post(() -> callback.onWriteFailure("not connected"));
            return;
        }
        // Success is reported for any write to the connected controller, even a silent one. Only
        // the answer is withheld.
        handler.post(() -> callback.onWriteSuccess(data));
        String answer = controller.handle(new String(data, StandardCharsets.UTF_8));
        if (answer == null) {
            return;
        }
        handler.postDelayed(() -> {
            if (connected && notifyCallback != null) {
                notifyCallback.onCharacteristicChanged(answer.getBytes(StandardCharsets.UTF_8));
            }
        }, ANSWER_DELAY);
    }

    /** The one simulated controller: its name and MAC, settings and fault flags. */
    public static class Controller {
        private final Gson gson = new Gson();
        private final Map<String, Integer> settings = new LinkedHashMap<>();
        private String faults = "0-0-0-0-0-0-0-0";
        private boolean silent;

        Controller() {
            reset();
        }

        public BleDevice device() {
            return new BleDevice(System.getProperty("stub.ble.name", "PCDS-0001"),
                    System.getProperty("stub.ble.mac", "C0:FF:EE:00:00:01"));
        }

        public Map<String, Integer> settings() {
            return settings;
        }

        public void setFaults(String faults) {
            this.faults = faults;
        }

        public void setSilent(boolean silent) {
            this.silent = silent;
        }

        /** Factory settings: a bike of type 1 with a 48V/60V controller, every function available and off. */
        public void reset() {
            settings.clear();
            String[][] defaults = {
                    {"bikeType", "1"}, {"voltageType", "1"}, {"voltageStatus", "1"},
                    {"hdcStatus", "0"}, {"hdsIsEnabled", "1"}, {"hdcValue", "10"},
                    {"twoSpeedStatus", "0"}, {"twoSpeedIsEnabled", "1"}, {"onSpeedValue", "60"}, {"twoSpeedValue", "80"},
                    {"threeSpeedStatus", "0"}, {"threeSpeedIsEnabled", "1"}, {"threeSpeedValue", "100"},
                    {"cruiseControlStatus", "0"}, {"cruiseControlIsEnabled", "1"},
                    {"cartAssistanceStatus", "0"}, {"cartAssistanceIsEnabled", "1"}, {"cartAssistanceValue", "30"},
                    {"powerModeStatus", "1"}, {"powerModeElectricity", "100"}, {"powerModeEABS", "50"},
                    {"powerModeStartTime", "3"},
                    {"childLockStatus", "0"}, {"childLockIsEnabled", "1"}, {"childLockValue", "5"},
            };
            for (String[] entry : defaults) {
                settings.put(entry[0], Integer.parseInt(entry[1]));
            }
        }

        private void merge(String json) {
            Map<String, Number> written = gson.fromJson(json, new TypeToken<Map<String, Number>>() { }.getType());
            for (Map.Entry<String, Number> entry : written.entrySet()) {
                settings.put(entry.getKey(), entry.getValue().intValue());
            }
        }

        String handle(String command) {
            if (silent) {
                return null;
            } else if (command.equals("status")) {
                return "status " + gson.toJson(settings);
            } else if (command.equals("fault")) {
                return "fault " + faults;
            } else if (command.startsWith("reset ")) {
                reset();
                merge(command.substring(6));
                return "ok";
            } else if (command.startsWith("set ")) {
                merge(command.substring(4));
                return "ok";
            }
            return "error";
        }
    }
}
