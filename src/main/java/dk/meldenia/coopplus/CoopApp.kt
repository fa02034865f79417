/*
 * Application entry point that builds the Dagger graph, shares it with the logging, core and
 * tracking singletons, injects itself, and then starts its services in a fixed order in onCreate.
 * Each later change in authentication state re-injects this same instance from either the
 * authenticated or the base component, so the injected fields follow the active graph. Subclasses
 * can replace the graph, strict-mode policy and Rx error handler, or react to login changes,
 * through the open hooks.
 */
package dk.meldenia.coopplus

import android.app.Application
import android.content.Context
import android.os.StrictMode
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebView
import com.jakewharton.threetenabp.AndroidThreeTen
import com.uber.rxdogtag.RxDogTag
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.di.AppComponentHolder
import dk.meldenia.coopplus.core.di.AppModuleImpl
import dk.meldenia.coopplus.core.di.DaggerAppComponent
import dk.meldenia.coopplus.core.di.DatabaseComponent
import dk.meldenia.coopplus.core.logging.CoreLoggingComponent
import dk.meldenia.coopplus.core.logging.CrashReportingManager
import dk.meldenia.coopplus.core.migration.MigrationManager
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ForegroundTracker
import dk.meldenia.coopplus.core.tracking.AdobeTracker
import dk.meldenia.coopplus.core.tracking.TrackingComponent
import dk.meldenia.coopplus.utils.StorageChecker
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

/**
 * Open so a subclass can override the protected hooks; androidInjector hands the injected
 * dispatcher to Dagger Android for its own injection targets.
 */
open class CoopApp : Application(), HasAndroidInjector {

    /**
     * Like every lateinit field below, this is set by inject(this) in initDependencies and set
     * again on each auth change; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var appForegroundMonitor: ForegroundTracker

    @Inject
    lateinit var adobeTrackingService: AdobeTracker

    @Inject
    lateinit var crashReportingManager: CrashReportingManager

    @Inject
    lateinit var fcmTokenRegistrationManager: FcmTokenRegistrar

    @Inject
    lateinit var migrationManager: MigrationManager

    @Inject
    lateinit var activityEngine: ActivityTracker

    @Inject
    lateinit var storageChecker: StorageChecker

    /**
     * Each emission injects first and only then calls the hook, so onAuthenticationChanged already
     * sees fields from the matching graph; true swaps them to the auth component's bindings.
     */
    private fun observeAuthentication() {
        authenticationManager.observeAuthenticated()
                .subscribe { authenticated ->
                    if (authenticated)
                        AppComponentHolder.getAuthComponent().inject(this)
                    else
                        AppComponentHolder.getComponent().inject(this)

                    onAuthenticationChanged(authenticated)
                }
    }

    /**
     * Must run first in onCreate: logging, migration, strict mode and WebView debugging all read
     * AppInfo.instance, which this fills with fixed build values plus the default display's
     * metrics.
     */
    private fun initAppConfig() {
        val display = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(display)

        val webServiceId = getString(R.string.app_web_service_id)

        AppInfo.instance.configure(
                packageName = "dk.meldenia.coopplus",
                versionName = "21.4",
                versionCode = 6119689,
                webServiceId = webServiceId,
                isDebuggable = false,
                isTestOnly = TestOnly,
                isFlavorBlobRequired = !BaseFlavorBlob,
                displayMetrics = display
        )
    }

    private fun initCrashReporting() {
        crashReportingManager.initCrashReporting(this)
    }

    /**
     * Runs before initDependencies so Timber calls made while the graph is built already have a
     * tree; test-only builds plant none, so their Timber calls print nothing.
     */
    private fun plantLogging() {
        if (!AppInfo.instance.isTestOnly())
            Timber.plant(ThreadNamedTree())
    }

    override fun androidInjector() = dispatchingAndroidInjector

    /**
     * Publishes one component to the holder and to the logging, core and tracking singletons, then
     * injects this app. An override must still leave the app injected, because onCreate uses
     * injected fields right after.
     */
    protected open fun initDependencies() {
        val builder = DaggerAppComponent.builder()
        builder.appModule(AppModuleImpl(this))
        builder.databaseComponent(DatabaseComponent(this))
        AppComponentHolder.setComponent(builder.build())
        CoreLoggingComponent.init(AppComponentHolder.getComponent())
        CoreComponent.setComponent(AppComponentHolder.getComponent())
        TrackingComponent.component = AppComponentHolder.getComponent()
        AppComponentHolder.getComponent().inject(this)
    }

    /**
     * Only in debuggable builds: flags every thread-policy violation except disk reads and writes,
     * logging each one and showing a dialog.
     */
    protected open fun setupStrictMode() {
        if (AppInfo.instance.isDebuggable()) {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .permitDiskReads()
                    .permitDiskWrites()
                    .penaltyLog()
                    .penaltyDialog()
                    .build())
        }
    }

    /**
     * Installed before the FCM, auth and storage subscriptions below are made.
     */
    protected open fun setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler)
    }

    override fun onCreate() {
        super.onCreate()

        initAppConfig()
        AndroidThreeTen.init(this)
        plantLogging()
        initDependencies()
        initCrashReporting()

        adobeTrackingService.initialize(this)

        setupRxErrorHandler()
        RxDogTag.install()

        fcmTokenRegistrationManager.observeAuthentication()

        // Reads the build number from AppInfo, so initAppConfig must already have run.
        migrationManager.migrate(AppInfo.instance.getBuildNumber())

        observeAuthentication()

        appForegroundMonitor.start()

        activityEngine.register(this)

        setupStrictMode()

        com.shopgun.android.sdk.ShopGun.Builder(this).build()

        // Perform a storage check
        storageChecker.scheduleCheck().subscribe(StorageCheckAction)

        if (AppInfo.instance.isDebuggable())
            WebView.setWebContentsDebuggingEnabled(true)

        Timber.d("Application initialized successfully!")
    }

    /**
     * No-op by default; called once per authentication emission, after re-injection.
     */
    protected open fun onAuthenticationChanged(isAuthenticated: Boolean) {}

    /**
     * Example: an error that reaches RxJava after its observer is disposed arrives wrapped in
     * UndeliverableException and is logged in release but rethrown when debuggable; an
     * IllegalStateException is rethrown as is; an Error such as OutOfMemoryError is thrown as the
     * cause of a new Exception.
     */
    private object UndeliverableErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            if (throwable is UndeliverableException) {
                if (AppInfo.instance.isDebuggable()) {
                    throw throwable
                } else {
                    Timber.e(throwable, "Undeliverable exception encountered: ")
                }
            } else if (throwable is Exception) {
                throw throwable
            } else {
                throw Exception(throwable)
            }
        }
    }

    /**
     * Runs only when the storage check completes.
     */
    private object StorageCheckAction : Action {
        override fun run() {
            Timber.d("Performed storage check")
        }
    }

    /**
     * Tags become thread name, a slash, then DebugTree's class-based tag, for example
     * "main/CoopApp".
     */
    private class ThreadNamedTree : Timber.DebugTree() {
        override fun createStackElementTag(element: StackTraceElement): String {
            return Thread.currentThread().name + "/" + super.createStackElementTag(element)
        }
    }
}
