/*
 * Android service that is started with an intent naming an sdk by opaque id, and that may also
 * carry a notification id and a start timestamp. onStartCommand looks up the Sdk from the holder
 * and checks that the ids match. When a notification id is given, it tags the runtime config as a
 * foreground service only while that notification still exists, and otherwise stops itself. The
 * finished flag makes the stop and its log happen once. onDestroy clears the foreground flag and
 * drops the Sdk.
 */
package eu.quamera.ap.internal;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import eu.quamera.ap.internal.log.Logged;
import eu.quamera.ap.internal.log.Logger;
import eu.quamera.ap.internal.ui.ActivityTasks;

import java.util.List;
import java.util.Objects;

public final class SDKService extends Service implements SdkAware, Logged {

    private static final String TAG = "-nb-ss";

    /**
     * 0 means no foreground attempt, 1 means a notification id was given, and 2 means the config
     * was tagged; onDestroy resets the config flag for any nonzero value.
     */
    private int foregroundState;

    private Sdk sdk;
    private boolean finished = false;

    /**
     * Logs and calls stopSelf(startId) only on the first call; the flag also keeps onDestroy and
     * onTaskRemoved from logging after such a stop.
     */
    private void finishWithLog(int logLevel, int startId, String msg, Object... args) {
        if (!finished) {
            finished = true;
            getLogger().log(logLevel, TAG, null, msg, args);
            stopSelf(startId);
        }
    }

    private void failAndStop(int startId, String msg, Object... args) {
        finishWithLog(Log.ERROR, startId, msg, args);
    }

    @Override
    public Logger getLogger() {
        final Sdk sdk = this.sdk;
        return sdk == null ? Logger.DEFAULT : sdk.getLogger();
    }

    @Override
    public Sdk getSdk() {
        return sdk;
    }

    @Override
    public String getOpaqueId() {
        final Sdk sdk = this.sdk;
        return sdk == null ? null : sdk.getOpaqueId();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        final Sdk sdk = this.sdk;
        if (sdk != null) {
            if (foregroundState > 0) {
                sdk.runtime().config().setForegroundService(false);
            }
        }
        if (!finished) {
            getLogger().info(TAG, "Completed: %s", this);
        }
        this.sdk = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String opaqueId = intent.getStringExtra("sdk");
        // The Sdk comes from the holder, not from the extra; the extra only has to match the Sdk's
        // opaque id, and a null extra matches only a null id.
        final Sdk sdk = SdkHolder.lookup(this);
        this.sdk = sdk;

        final int notificationId = intent.getIntExtra("foreground_notification_id", 0);
        final long stamp = intent.getLongExtra("sdk-start", 0);
        final Logger l = getLogger();

        if (sdk == null) {
            failAndStop(startId, "No sdk provided, cannot start: %s -> %d/%d", this, flags, startId);
        } else if (Objects.equals(sdk.getOpaqueId(), opaqueId)) {
            // A zero id, which is the default when the extra is absent, starts the service without
            // foreground handling and without logging.
            if (notificationId != 0) {
                foregroundState = 1; // attempted to start
                // A missing start extra leaves stamp at 0, so offset becomes the full current
                // epoch time in milliseconds.
                final long offset = System.currentTimeMillis() - stamp;
                if (Notifications.find(notificationId, this) == null) {
                    finishWithLog(8, startId, "Notification no longer required after %dms, stopping service: #%d: %s -> %d/%d", offset, notificationId, this, flags, startId);
                } else {
                    foregroundState = 2; // complete
                    this.sdk.runtime().config().setForegroundService(true);
                    l.notice(TAG, "Tagged as foreground service after %dms: #%d -> %s", offset, notificationId, this);
                }
                l.info(TAG, "Started: %s -> %d/%d", this, flags, startId);
            }
        } else {
            failAndStop(startId, "Different opaque ids, cannot start: %s != %s -> %d/%d", this, opaqueId, flags, startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        if (!finished) {
            final Sdk sdk = this.sdk;
            List<ActivityManager.AppTask> remain = null;
            if (sdk != null) {
                final ActivityTasks at = sdk.activityTasks();
                if (at != null) {
                    remain = at.appTasks();
                }
            }
            final Logger l = getLogger();
            if (l.isLoggable(Log.VERBOSE)) {
                l.verbose(TAG, "Task removed, app *could* be terminated: %s -> %s: remaining task(s): %s", this, intent, remain);
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= TRIM_MEMORY_MODERATE) {
            final SdkMemory sdk = this.sdk;
            if (sdk != null) {
                sdk.trimMemory(level);
            }
        }
    }

    @Override
    public String toString() {
        return Strings.describe(this, foregroundState, sdk);
    }

}
