/*
 * Each method writes one dependency straight into a field of the app object, so those fields
 * cannot be private. The methods neither check for null nor guard against a second call, which
 * simply overwrites the field, and nothing here fixes the order in which they run.
 */
package dk.meldenia.coopplus;

import dagger.android.DispatchingAndroidInjector;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.CrashReportingManager;
import dk.meldenia.coopplus.core.migration.MigrationManager;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.tracking.AdobeTracker;
import dk.meldenia.coopplus.utils.StorageChecker;

/**
 * Sets the injected fields of {@link CoopApp}, one static method per field, as the component
 * calls them.
 */
public final class CoopApp_MembersInjector {

  /**
   * Typed for Object, so one dispatcher can hand out injection for any Android class the app
   * injects.
   */
  public static void injectDispatchingAndroidInjector(CoopApp instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectAuthenticationManager(CoopApp instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  /**
   * Named after the field, appForegroundMonitor, not after its type; the same holds below where
   * the tracking, token and activity fields differ in name from their types.
   */
  public static void injectAppForegroundMonitor(CoopApp instance,
      ForegroundTracker appForegroundMonitor) {
    instance.appForegroundMonitor = appForegroundMonitor;
  }

  public static void injectAdobeTrackingService(CoopApp instance, AdobeTracker adobeTrackingService) {
    instance.adobeTrackingService = adobeTrackingService;
  }

  public static void injectCrashReportingManager(CoopApp instance,
      CrashReportingManager crashReportingManager) {
    instance.crashReportingManager = crashReportingManager;
  }

  public static void injectFcmTokenRegistrationManager(CoopApp instance,
      FcmTokenRegistrar fcmTokenRegistrationManager) {
    instance.fcmTokenRegistrationManager = fcmTokenRegistrationManager;
  }

  public static void injectMigrationManager(CoopApp instance, MigrationManager migrationManager) {
    instance.migrationManager = migrationManager;
  }

  public static void injectActivityEngine(CoopApp instance, ActivityTracker activityEngine) {
    instance.activityEngine = activityEngine;
  }

  public static void injectStorageChecker(CoopApp instance, StorageChecker storageChecker) {
    instance.storageChecker = storageChecker;
  }
}
