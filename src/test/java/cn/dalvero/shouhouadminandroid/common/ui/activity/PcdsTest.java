/*
 * Robolectric tests that drive the PCDS screens end to end, against the test backend and against a
 * simulated BLE controller held in `bike`. Helpers start each screen through `start`, which
 * records its controller so `tearDown` can end it. `next` picks up the screen the app launched by
 * intent. `run` advances the main looper until a condition holds. Each test checks three things:
 * the shown texts, the controller's `settings()` map, and the report values in
 * `ChildLockStatusCache`. `setUp` resets the shared singletons, because they outlive each test.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import static backend.TestBackend.toast;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest.find;
import static cn.dalvero.shouhouadminandroid.common.ui.fragment.WorkbenchTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import backend.Pcds;
import backend.TestBackend;
import ble.control.BleConnectionHolder;
import ble.control.PcdsManager;
import cache.ChildLockStatusCache;
import cn.dalvero.shouhouadminandroid.R;

/** J20 (a PCDS order: bike lookup, BLE scan, voltage, functions, power mode, report) and J21 (fault diagnosis). */
@RunWith(RobolectricTestRunner.class)
public class PcdsTest {
    /**
     * Holds every controller opened through `start`; `next` ends the finishing ones and `tearDown`
     * ends the rest.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * The simulated controller; tests read and change its settings map, fault flags and silence.
     */
    private BleManager.Controller bike;

    @Before
    public void setUp() {
        TestBackend.login("13800000001", "123456");
        // Grants the Bluetooth and location permissions the scan screens check, so scanning can
        // begin without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Bluetooth and GPS start enabled; `scanningNeedsBluetoothOn` switches Bluetooth off
        // itself.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The manager, the connection holder, the controller and the report caches persist between
        // tests, so each one is cleared here before anything connects.
        PcdsManager.getInstance().release();
        BleConnectionHolder.setCurrentDevice(null);
        bike = BleManager.getInstance().getController();
        bike.reset();
        // Eight dash-separated flags, all zero, so the diagnosis starts with no faults.
        bike.setFaults("0-0-0-0-0-0-0-0");
        // A silent controller answers nothing; tests turn this on only to provoke timeouts.
        bike.setSilent(false);
        ChildLockStatusCache.reportParams.clear();
        ChildLockStatusCache.reportExtras.clear();
    }

    /** Ends every screen the test opened, so none stays subscribed to the event bus. */
    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : started) {
            // Screens that `next` already destroyed are skipped, since destroying twice would
            // fail.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Runs the main looper with its clock (BLE answers come after a delay) until the condition holds. */
    private static void run(BooleanSupplier done) {
        // At most 400 rounds of 50 ms gives 20 s of looper time. The 5 ms real park lets
        // background threads, such as network replies, make progress between rounds. If the
        // condition still fails after that, the assert below fails the test.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(5_000_000L);
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // `setup()` takes the screen through create, start and resume, so its views exist when
        // this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The screen the app started next, brought up; screens that finished meanwhile are ended. */
    private <T extends Activity> T next(Class<T> type) {
        // A one-element array lets the lambda store the intent it finds.
        Intent[] intent = new Intent[1];
        run(() -> {
            // Drains every pending started intent; for the wanted class, the last one drained is
            // kept and the others are dropped.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(type.getName())) intent[0] = i;
            }
            return intent[0] != null;
        });
        // A screen that called `finish()` is only finishing; ending it here stops it from reacting
        // alongside the new screen.
        for (ActivityController<? extends Activity> c : started) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        return start(type, intent[0]);
    }

    /** Opens the home screen and taps a workbench function. */
    private void tapTile(String name) {
        // The home screen is started fresh on each call, and the wait lasts until the workbench
        // list shows the tile's name.
        View list = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
                .findViewById(R.id.recycler_workbench);
        run(() -> shown(list).contains(name));
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View tile = found.get(0);
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        click(tile);
    }

    private static List<String> shown(View view) {
        return texts(view, new ArrayList<>());
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the list bind the row; a position past the item count never binds,
        // so `run` fails the test.
        list.scrollToPosition(position);
        run(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts each row of a list shows, row by row. */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> all = new ArrayList<>();
        // Each row is bound in turn by `row`, so rows off screen are read too.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) all.add(shown(row(list, p)));
        return all;
    }

    /** How many rows of a list show this text. */
    private static long count(RecyclerView list, String text) {
        return rows(list).stream().filter(r -> r.contains(text)).count();
    }

    private static View byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the last match, so when a popup repeats a label, its copy is picked over the
        // screen's.
        return found.get(found.size() - 1);
    }

    private static View click(View view) {
        // Asserts the view had a click listener, so a tap on a dead view fails at once.
        assertTrue(view.performClick());
        return view;
    }

    private static View popup(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // A popup added to the screen's content frame is its last child.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Scans (bleType 1), taps the simulated controller, and lands on the voltage screen with its status read. */
    private SelectVoltageActivity scanAndConnect(SearchBleActivity search) {
        RecyclerView found = search.findViewById(R.id.recycler_view);
        run(() -> shown(found).contains("PCDS-0001"));
        // Taps the first found device, the simulated controller, which connects and opens the
        // voltage screen.
        click(row(found, 0).findViewById(R.id.tv_text));
        SelectVoltageActivity voltage = next(SelectVoltageActivity.class);
        assertEquals(BluetoothProfile.STATE_CONNECTED, BleConnectionHolder.getConnectState());
        // The status read holds the controller's settings.
        assertEquals((int) bike.settings().get("voltageType"), BleConnectionHolder.getControllerInfo().getVoltageType());
        assertEquals((int) bike.settings().get("childLockValue"), BleConnectionHolder.getControllerInfo().getChildLockValue());
        return voltage;
    }

    private SearchBleActivity search(int bleType) {
        return start(SearchBleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchBleActivity.class).putExtra("bleType", bleType));
    }

    private static RecyclerView page(PcdsMainActivity main, int index) {
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // `false` switches pages without animation, so no scroll has to settle.
        pager.setCurrentItem(index, false);
        run(() -> {
            // The pager's first child is its internal list of pages. The wait lasts until the page
            // at `index` is bound and its inner list has laid out at least one row.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(index);
            return holder != null && find(holder.itemView, RecyclerView.class) != null
                    && ((RecyclerView) find(holder.itemView, RecyclerView.class)).getChildCount() > 0;
        });
        return find(((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index).itemView,
                RecyclerView.class);
    }

    @Test
    public void pcdsOrderFromBikeLookupToReport() {
        tapTile("PCDS工单");
        CreatePcdsOrderActivity order = next(CreatePcdsOrderActivity.class);
        ((EditText) find(order.findViewById(android.R.id.content), EditText.class)).setText("13900002222");
        // Two bikes are registered to this phone: the app asks which one.
        run(() -> shown(popup(order)).contains("A500"));
        RecyclerView bikes = popup(order).findViewById(R.id.rv_bikes);
        // Picks the second of the two bikes.
        click(row(bikes, 1));
        click(popup(order).findViewById(R.id.btn_confirm));
        run(() -> shown(order.findViewById(android.R.id.content)).contains("A500(购于2025-09-12)\n薄荷绿"));
        // The first button on the order screen leads on to the device scan.
        click(find(order.findViewById(android.R.id.content), Button.class));

        SelectVoltageActivity voltage = scanAndConnect(next(SearchBleActivity.class));
        // The simulated controller is a 48V/60V one: the technician picks and confirms 60V.
        View screen = voltage.findViewById(android.R.id.content);
        assertTrue(shown(screen).containsAll(List.of("48V60V通配车款", "48V", "60V")));
        click(voltage.findViewById(R.id.wrongStatus));
        // Confirming with no voltage chosen is refused with a toast.
        assertEquals("请选择电压", toast());
        ((RadioButton) voltage.findViewById(R.id.radio2)).setChecked(true);
        click(voltage.findViewById(R.id.wrongStatus));
        assertTrue(shown(popup(voltage)).contains("60V"));
        click(popup(voltage).findViewById(R.id.btn_sure));
        PcdsMainActivity main = next(PcdsMainActivity.class);
        assertEquals(2, (int) bike.settings().get("voltageStatus"));

        // 陡坡缓降 on, then its value popup is closed.
        RecyclerView functions = page(main, 0);
        // Row 0 of the functions page is 陡坡缓降, and tapping it sends the switch-on command.
        click(row(functions, 0));
        run(() -> ((SwitchCompat) row(functions, 0).findViewById(R.id.switch_compat)).isChecked());
        assertEquals(1, (int) bike.settings().get("hdcStatus"));
        click(popup(main).findViewById(R.id.btn_back));
        // 定速巡航 on (it has no value to set).
        click(row(functions, 3));
        run(() -> ((SwitchCompat) row(functions, 3).findViewById(R.id.switch_compat)).isChecked());
        assertEquals(1, (int) bike.settings().get("cruiseControlStatus"));

        // 省电版 power mode.
        RecyclerView modes = page(main, 1);
        // Rows map to modes by index plus one: row 2 sets `powerModeStatus` 3, and the factory
        // reset returns it to 1 with row 0 marked.
        click(row(modes, 2));
        click(popup(main).findViewById(R.id.btn_sure));
        run(() -> bike.settings().get("powerModeStatus") == 3);
        // The mode row's marker becomes visible once the controller confirms.
        run(() -> row(modes, 2).findViewById(R.id.custom_text_view).getVisibility() == View.VISIBLE);

        // The count before the tap is the index the new report will take in `Pcds.reports`.
        int filed = Pcds.reports.size();
        click(main.findViewById(R.id.button));
        PcdsCustomReportActivity report = next(PcdsCustomReportActivity.class);
        JsonObject sent = Pcds.reports.get(filed);
        assertEquals("13900002222", sent.getAsJsonObject("record").get("cellphone").getAsString());
        assertEquals("爱玛", sent.getAsJsonObject("record").get("cartype").getAsString());
        JsonObject settings = sent.getAsJsonObject("report");
        assertEquals("60V", settings.get("battery").getAsString());
        assertTrue(settings.get("slopeslow").getAsBoolean());
        assertTrue(settings.get("cruisecontrol").getAsBoolean());
        assertFalse(settings.get("childlock").getAsBoolean());
        assertEquals("省电版", settings.get("patterntype").getAsString());
        // The report image the server drew is shown.
        ImageView image = report.findViewById(R.id.icon);
        run(() -> image.getDrawable() != null);
        // (its proportions: 300 wide, one 30-high row for each of 6 functions and the mode, and a margin)
        assertEquals(230.0 / 300, image.getDrawable().getIntrinsicHeight() / (double) image.getDrawable().getIntrinsicWidth(), 0.01);

        click(report.findViewById(R.id.title));
        PcdsCustomReportDetailActivity detail = next(PcdsCustomReportDetailActivity.class);
        List<String> rows = shown(detail.findViewById(android.R.id.content));
        // The failure message prints every shown text, to help find a mismatch.
        assertTrue(rows.toString(), rows.containsAll(List.of("爱玛薄荷绿", "60V", "●  速度码数:10码", "-  安全童锁:5s")));
        assertTrue(rows.toString(), rows.contains("●  EABS强度:50%\n启动时间3"));
    }

    @Test
    public void aSingleVoltageControllerNeedsNoChoice() {
        // With this voltage type the screen offers a single 72V option and hides the radio group.
        bike.settings().put("voltageType", 6);
        SelectVoltageActivity voltage = scanAndConnect(search(1));
        assertTrue(shown(voltage.findViewById(android.R.id.content)).contains("72V单模车款"));
        assertFalse(voltage.findViewById(R.id.radioGroup).isShown());
        // No choice is needed and no confirm popup opens, so one tap leads straight to the
        // functions screen, with `voltageStatus` 1.
        click(voltage.findViewById(R.id.wrongStatus));
        next(PcdsMainActivity.class);
        assertEquals(1, (int) bike.settings().get("voltageStatus"));
        assertEquals("72V", ChildLockStatusCache.reportParams.get("battery"));
    }

    @Test
    public void anUnansweredCommandTimesOut() {
        bike.settings().put("voltageType", 4);
        SelectVoltageActivity voltage = scanAndConnect(search(1));
        // The confirm tap below goes unanswered, so only the timeout toast follows.
        bike.setSilent(true);
        click(voltage.findViewById(R.id.wrongStatus));
        // The app's timeout must run out within `run`'s 20 s of looper time.
        run(() -> "设置电压超时,请重试".equals(toast()));
        bike.setSilent(false);
        // Once the controller answers again, the same tap goes straight on to the main screen with
        // no confirm popup.
        click(voltage.findViewById(R.id.wrongStatus));
        PcdsMainActivity main = next(PcdsMainActivity.class);

        bike.setSilent(true);
        RecyclerView functions = page(main, 0);
        // Row 5 is the child lock. The failed command must leave its switch off.
        click(row(functions, 5));
        run(() -> "开启童锁失败,请重试".equals(toast()));
        assertFalse(((SwitchCompat) row(functions, 5).findViewById(R.id.switch_compat)).isChecked());
        RecyclerView modes = page(main, 1);
        click(row(modes, 1));
        click(popup(main).findViewById(R.id.btn_sure));
        run(() -> "设置动力版超时,请重试".equals(toast()));
        // Neither timed-out command changed the controller: the child lock stays 0 and the power
        // mode stays at 1.
        assertEquals(0, (int) bike.settings().get("childLockStatus"));
        assertEquals(1, (int) bike.settings().get("powerModeStatus"));
    }

    @Test
    public void aReportNeedsTheCustomersPhone() {
        // Coming straight from the scan skips the order screen, so no customer phone is set and no
        // report may be filed.
        PcdsMainActivity main = chooseVoltage(scanAndConnect(search(1)), 1);
        int filed = Pcds.reports.size();
        click(main.findViewById(R.id.button));
        run(() -> "请填写客户手机号".equals(toast()));
        assertEquals(filed, Pcds.reports.size());
    }

    private PcdsMainActivity chooseVoltage(SelectVoltageActivity voltage, int radio) {
        ((RadioButton) voltage.findViewById(radio == 1 ? R.id.radio1 : R.id.radio2)).setChecked(true);
        click(voltage.findViewById(R.id.wrongStatus));
        // Unlike the single-voltage case, a choice needs the confirm popup.
        click(popup(voltage).findViewById(R.id.btn_sure));
        return next(PcdsMainActivity.class);
    }

    @Test
    public void aFunctionSwitchedOffIsReportedOff() {
        PcdsMainActivity main = chooseVoltage(scanAndConnect(search(1)), 2);
        RecyclerView functions = page(main, 0);
        click(row(functions, 5));
        run(() -> ((SwitchCompat) row(functions, 5).findViewById(R.id.switch_compat)).isChecked());
        assertEquals(1, (int) bike.settings().get("childLockStatus"));
        // The report cache follows each switch: true when on, false once switched off again.
        assertEquals(true, ChildLockStatusCache.reportParams.get("childlock"));
        // Turning the child lock on opens a popup that must be closed before the row can be tapped
        // again.
        click(popup(main).findViewById(R.id.btn_back));
        click(row(functions, 5));
        run(() -> !((SwitchCompat) row(functions, 5).findViewById(R.id.switch_compat)).isChecked());
        assertEquals(0, (int) bike.settings().get("childLockStatus"));
        assertEquals(false, ChildLockStatusCache.reportParams.get("childlock"));
    }

    @Test
    public void aFactoryResetRestoresTheControllerAndRereadsIt() {
        PcdsMainActivity main = chooseVoltage(scanAndConnect(search(1)), 2);
        RecyclerView functions = page(main, 0);
        click(row(functions, 0));
        run(() -> ((SwitchCompat) row(functions, 0).findViewById(R.id.switch_compat)).isChecked());
        click(popup(main).findViewById(R.id.btn_back));
        RecyclerView modes = page(main, 1);
        click(row(modes, 2));
        click(popup(main).findViewById(R.id.btn_sure));
        run(() -> row(modes, 2).findViewById(R.id.custom_text_view).getVisibility() == View.VISIBLE);

        // The reset asks for confirmation in a popup; `byText` takes the popup's 确认.
        click(byText(main.findViewById(android.R.id.content), "恢复出厂设置"));
        click(byText(popup(main), "确认"));
        // The reset ends with the controller re-read, and the mode marker moving back to row 0
        // shows the re-read arrived.
        run(() -> row(modes, 0).findViewById(R.id.custom_text_view).getVisibility() == View.VISIBLE);
        assertEquals(0, (int) bike.settings().get("hdcStatus"));
        assertEquals(1, (int) bike.settings().get("powerModeStatus"));
        assertEquals(false, ChildLockStatusCache.reportParams.get("slopeslow"));
        assertEquals("温和版", ChildLockStatusCache.reportParams.get("patterntype"));
        // Gets the functions page again and waits for its first switch to show off.
        RecyclerView reread = page(main, 0);
        run(() -> !((SwitchCompat) row(reread, 0).findViewById(R.id.switch_compat)).isChecked());
    }

    @Test
    public void scanningNeedsBluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SearchBleActivity search = search(1);
        // The toast is checked right after the screen starts, so the Bluetooth check runs on
        // startup.
        assertEquals("请打开手机蓝牙", toast());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With Bluetooth back on, 重新搜索 scans again and the normal connect path follows.
        click(byText(search.findViewById(android.R.id.content), "重新搜索"));
        scanAndConnect(search);
    }

    @Test
    public void theBikeLookupFillsASingleBikeAndRefusesAMalformedPhone() {
        // Started directly, without the workbench tile.
        CreatePcdsOrderActivity order = start(CreatePcdsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreatePcdsOrderActivity.class));
        View screen = order.findViewById(android.R.id.content);
        EditText phone = find(screen, EditText.class);
        // Seven digits, which the app rejects as a malformed number.
        phone.setText("1390000");
        // The bike field, under the phone.
        click(((ViewGroup) phone.getParent()).getChildAt(((ViewGroup) phone.getParent()).indexOfChild(phone) + 1));
        run(() -> "手机号格式不正确".equals(toast()));

        phone.setText("13900001111");
        // An eleven-digit number with one bike fills the bike field directly, with no choice
        // popup, and stores the brand and phone for the report.
        run(() -> shown(screen).contains("冠能E9(2025-03-18)\n珍珠白"));
        assertEquals("雅迪", ChildLockStatusCache.reportExtras.get("cartype"));
        assertEquals("13900001111", ChildLockStatusCache.reportExtras.get("cellphone"));
    }

    @Test
    public void faultDiagnosisListsEachCheckAndRetests() {
        // As the workbench's 故障诊断 tile starts it (the seeded tile sits in a group the workbench doesn't show).
        SearchBleActivity search = search(0);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        run(() -> shown(found).contains("PCDS-0001"));
        click(row(found, 0).findViewById(R.id.tv_text));
        PcdsFaultDiagnosisActivity diagnosis = next(PcdsFaultDiagnosisActivity.class);
        RecyclerView checks = diagnosis.findViewById(R.id.recyclerView);
        run(() -> checks.getChildCount() > 0);
        // Before any test run, all eight checks read as pending.
        assertEquals(8, count(checks, "待检测"));

        // With the second and eighth flags set, exactly two rows, at positions 2 and 11, show a
        // fault. The list therefore also holds rows that are not checks.
        bike.setFaults("0-1-0-0-0-0-0-1");
        click(diagnosis.findViewById(R.id.button));
        run(() -> count(checks, "故障") == 2);
        assertEquals(6, count(checks, "正常"));
        assertTrue(shown(row(checks, 2)).contains("故障"));
        assertTrue(shown(row(checks, 11)).contains("故障"));
        // After a run the button changes to 重新检测.
        assertEquals("重新检测", ((TextView) diagnosis.findViewById(R.id.button)).getText().toString());

        bike.setFaults("0-0-0-0-0-0-0-0");
        click(diagnosis.findViewById(R.id.button));
        run(() -> count(checks, "正常") == 8);

        bike.setSilent(true);
        click(diagnosis.findViewById(R.id.button));
        // Counted straight after the tap, before any looper step: a new run marks all eight checks
        // pending at once, and the timeout toast comes later.
        assertEquals(8, count(checks, "待检测"));
        run(() -> "检测超时,请重新检测".equals(toast()));
    }
}
