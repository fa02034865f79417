/*
 * Switches background iBeacon detection on and off. updateJobScheduling enables or disables this
 * receiver and RestartService, then keeps either a sticky service or a persisted periodic job,
 * chosen by target SDK and OS level. updateBeaconScan registers or removes a low-power BLE scan
 * whose results arrive as broadcasts to this receiver. Whether a scan is registered is tracked
 * only by whether that broadcast PendingIntent exists, so repeated calls with the same presence
 * value do not register a second scan.
 */
package com.velrilia.unwireconnect.internal.scan;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.velrilia.unwireconnect.beacon.filter.BeaconFilterFactory;

import java.util.Collections;
import java.util.List;

public final class IBeaconReceiver extends BroadcastReceiver {

    /**
     * Every call builds the same explicit intent, action and request code 0, so all calls refer to
     * one PendingIntent: FLAG_NO_CREATE returns it or null, FLAG_UPDATE_CURRENT returns it or
     * creates it.
     */
    @NonNull
    private static PendingIntent createPendingIntent(Context context, int flags) {
        Intent i = new Intent(context, IBeaconReceiver.class);

        i.setAction("com.velrilia.unwireconnect.action.ACTION_IBEACON");

        return PendingIntent.getBroadcast(context, 0, i, flags);
    }

    /**
     * Null when the device has no Bluetooth adapter; getBluetoothLeScanner also returns null while
     * Bluetooth is off.
     */
    @Nullable
    @RequiresApi(Build.VERSION_CODES.O)
    private static BluetoothLeScanner getLeScanner(Context context) {
        final BluetoothAdapter btAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        return btAdapter != null ? btAdapter.getBluetoothLeScanner() : null;
    }

    /** Enables or disables the components and either schedules a periodic job (target SDK and OS SDK 26 or above) or starts/stops the restart service. */
    static void updateJobScheduling(@NonNull Context context, boolean presence) {
        setComponentsEnabled(context, presence);

        // Stays 0 if the package lookup fails, which selects the service branch because 0 is below
        // O.
        int targetSdk = 0;

        try {
            targetSdk = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion;
        } catch (PackageManager.NameNotFoundException ignore) {}

        // Either level below O selects the service; for example target 25 on OS 29 starts
        // RestartService, while target 26 on OS 29 schedules the job.
        if (targetSdk < Build.VERSION_CODES.O || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (presence) {
                context.startService(new Intent(context, RestartService.class));
            } else {
                context.stopService(new Intent(context, RestartService.class));
            }
        } else {
            JobScheduler js = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            if (presence) {
                // A 15-minute period with a 1-minute flex window at its end; the same job ID is
                // cancelled below, and setPersisted keeps the job across reboots.
                JobInfo.Builder builder = new JobInfo.Builder(123455676, new ComponentName(context, BluetoothMonitorService.class))
                    .setPeriodic(900000L, 60000L)
                    .setPersisted(true);

                js.schedule(builder.build());
            } else {
                js.cancel(123455676);
            }
        }
    }

    /**
     * Only presence false with an existing PendingIntent reaches the final cancel, after stopScan
     * when a scanner is available; every other combination returns early.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(Build.VERSION_CODES.O)
    static void updateBeaconScan(@NonNull Context context, boolean presence) {
        try {
            final BluetoothLeScanner scanner = getLeScanner(context);
            final PendingIntent checkPendingIntent = createPendingIntent(context, PendingIntent.FLAG_NO_CREATE);

            if (scanner != null) {
                if (presence) {
                    if (checkPendingIntent == null) {
                        ScanSettings scanSettings = new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                                .build();

                        final PendingIntent pi = createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);

                        // The factory result is cast to BeaconScanFilter. Any other type throws,
                        // and the catch below logs it, so no scan starts.
                        ScanFilter untaggedIBeaconFilter = ((BeaconScanFilter) BeaconFilterFactory.create(null, null, null)).toScanFilter();

                        List<ScanFilter> filters = Collections.singletonList(untaggedIBeaconFilter);

                        // Matches are delivered by firing pi; from now on the probe above finds
                        // it, so a later presence true call does nothing.
                        scanner.startScan(filters, scanSettings, pi);
                    }
                    return;
                } else if (checkPendingIntent != null) {
                    // FLAG_UPDATE_CURRENT returns the existing PendingIntent, which stopScan needs
                    // to match the registered scan.
                    scanner.stopScan(createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    return;
                }
            } else if (checkPendingIntent != null) {
                // Without a scanner, for example while Bluetooth is off, a presence request leaves
                // the existing registration untouched.
                if (presence) return;
            } else {
                return;
            }

            // Removing the PendingIntent makes the next FLAG_NO_CREATE probe return null, so a
            // later presence true call can start a new scan.
            checkPendingIntent.cancel();
        } catch (Exception err) {
            // Exceptions are logged and not rethrown, so callers never see a failure.
            Log.e("IBeaconReceiver", "updateBeaconScan failed", err);
        }

    }

    /**
     * Both components always receive the same state; DONT_KILL_APP keeps the app process running
     * while it changes.
     */
    private static void setComponentsEnabled(Context context, boolean state) {
        PackageManager pm = context.getPackageManager();
        ComponentName beaconReceiver = new ComponentName(context, IBeaconReceiver.class);

        pm.setComponentEnabledSetting(
            beaconReceiver,
            state ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        );

        ComponentName restartService = new ComponentName(context, RestartService.class);

        pm.setComponentEnabledSetting(
            restartService,
            state ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        );
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_REBOOT:
            case "com.velrilia.unwireconnect.action.ACTION_IBEACON":
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED: {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                break;
            }
            default:
                break;
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static final class BluetoothMonitorService extends JobService {

        @Override
        public boolean onStartJob(JobParameters param) {
            // Reports the job finished with reschedule true, then returns false because no work
            // remains running.
            jobFinished(param, true);

            return false;
        }

        @Override
        public boolean onStopJob(JobParameters param) {
            return false;
        }

    }

    public static final class RestartService extends Service {

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // START_STICKY asks the system to recreate the service after killing it; onBind
            // returning null means clients cannot bind.
            return START_STICKY;
        }

    }

}
