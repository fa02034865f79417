/*
 * Runs the app's process-wide startup: it builds static config and logging, registers and starts
 * the Adobe mobile extensions, installs the RxJava error handler, builds the Dagger component and
 * then initializes WorkManager with a Dagger-backed worker factory. Injection of this object
 * happens inside the session's authenticated subscription, which registers it against the
 * production component when true and the current component when false. Each later emission
 * switches the worker factory, log enhancers and tracking config between those two components. The
 * order in init matters: AppConfig must exist before any debug or release check, and the component
 * must exist before WorkManager and the session subscription.
 */
package dk.meldenia.coopplus

import android.content.Context
import android.os.Build
import android.os.StrictMode
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.VisibleForTesting
import androidx.work.Configuration
import androidx.work.WorkManager
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Campaign
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.facebook.stetho.Stetho
import com.instabug.bug.BugReporting
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.core.arch.dialogs.DialogManager
import dk.meldenia.coopplus.core.features.FeatureManager
import dk.meldenia.coopplus.core.injection.AppServices
import dk.meldenia.coopplus.core.injection.ComponentHolder
import dk.meldenia.coopplus.core.injection.ContextModule
import dk.meldenia.coopplus.core.injection.DaggerAppComponent
import dk.meldenia.coopplus.core.injection.ThreadingModule
import dk.meldenia.coopplus.core.injection.TrackingModule
import dk.meldenia.coopplus.core.injection.worker.WorkerFactoryDagger
import dk.meldenia.coopplus.core.logging.RemoteLogManager
import dk.meldenia.coopplus.core.services.AppForegroundMonitor
import dk.meldenia.coopplus.core.services.config.AppConfig
import dk.meldenia.coopplus.core.tracking.Tracker
import dk.meldenia.coopplus.payment.data.utils.MobileDankortManager
import eu.quamera.ap.SDK
import g.g.a.q
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

open class Application : android.app.Application(), HasAndroidInjector, SDK.Provider {

    /**
     * Injected fields are filled only by the register(this) calls in the authenticated
     * subscription, not at construction, so reading them earlier throws.
     */
    @Inject
    lateinit var appForegroundMonitor: AppForegroundMonitor
    @Inject
    lateinit var featureManager: FeatureManager
    @Inject
    lateinit var remoteLogManager: RemoteLogManager
    @Inject
    lateinit var dialogManager: DialogManager
    @Inject
    lateinit var tracker: Tracker

    /**
     * Set in initWorkManager and read in onAuthenticatedState, so initWorkManager must run before
     * the session subscription emits.
     */
    private lateinit var workerFactory: WorkerFactoryDagger
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var mobileDankortManagerProvider: Provider<MobileDankortManager>

    /**
     * Holds the current feature-readiness subscription so that a repeated authenticated emission
     * disposes the old one before creating another.
     */
    private var featureSubscription: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        init()
        Timber.d("Application initialized successfully!")
    }

    private fun init() {
        initAppConfig()
        initLogging()
        AndroidThreeTen.init(this)

        // LeakCanary's analyzer runs in its own process; returning here skips all SDK, Dagger and
        // WorkManager setup there, leaving only config, logging and time-zone data.
        if (com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this as Context)) {
            return
        }

        if (AppConfig.isDebug()) {
            com.squareup.leakcanary.LeakCanary.install(this)
        }

        // The core needs the application set before any extension registers.
        MobileCore.setApplication(this)

        // A failure in any registration is only logged; startup continues and MobileCore.start
        // still runs.
        try {
            Campaign.registerExtension()
            Audience.registerExtension()
            Analytics.registerExtension()
            UserProfile.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()
        } catch (e :Exception){
            Timber.d("Error initializing Adobe tracking ${e.localizedMessage}")
        }


        // After the core starts, this configures it with the id from resources and starts
        // lifecycle with context data; for example, appOS holds the numeric API level as a string,
        // such as "29".
        MobileCore.start(AdobeCallback<Any> {
            MobileCore.configureWithAppID(getString(R.string.adobe_launch_environment_id))
            val additionalData = HashMap<String,String>()
            additionalData["appName"] = "CoopApp"
            additionalData["appVersion"] = "${AppConfig.versionName()}"
            additionalData["appOS"] = "${Build.VERSION.SDK_INT}"
            additionalData["appModel"] = Build.MODEL
            MobileCore.lifecycleStart(additionalData)
        })

        if (AppConfig.isDebug()) {
            Stetho.initializeWithDefaults(this)
        }

        // Installed before the Dagger and session steps, so Rx errors from subscriptions made
        // below reach this handler.
        setupRxErrorHandling()
        initDagger()
        initWorkManager()

        // Writes the AppConfig UUID into the current component's settings before the session is
        // observed.
        ComponentHolder.current().settings().setUuid(AppConfig.uuid())
        // Every emission re-registers this object and then reapplies component-specific state, so
        // a login or logout swaps injected values at runtime.
        ComponentHolder.current().session().authenticated().subscribe {
            if (it) {
                ComponentHolder.production().register(this)
            } else {
                ComponentHolder.current().register(this)
            }
            onAuthenticatedState(it)
        }

        // Uses an injected field, so this line needs the authenticated subscription to have
        // emitted synchronously during subscribe.
        appForegroundMonitor.start()
        dialogManager.attach(this)

        initStrictMode()

        q.a("YOUR_SDK_KEY")

        com.shopgun.android.sdk.e.b(this).a()
    }

    private fun initAppConfig() {
        val displayMetrics = DisplayMetrics()
        val wm = (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        wm.defaultDisplay.getMetrics(displayMetrics)
        // Release means not debuggable; the production flag is passed separately, so a debuggable
        // production build is possible.
        val isRelease = !BuildFlags.DEBUGGABLE
        val isProduction = BuildFlags.PRODUCTION
        AppConfig.init("20.6.1", 6072752, false, isProduction, isRelease, displayMetrics)
    }

    private fun initLogging() {
        // The thread-name tree is planted only in non-release builds.
        if (!AppConfig.isRelease()) {
            Timber.plant(ThreadNameTree())
        }

        if (AppConfig.isInstabugEnabled()) {
            // Instabug is built with no invocation events and bug reporting disabled, so its only
            // active part here is the logging tree.
            Instabug.Builder(this, InstabugConfig.token())
                    .setInvocationEvents(InstabugInvocationEvent.NONE)
                    .build()
            BugReporting.setState(Feature.State.DISABLED)
            Timber.plant(dk.meldenia.coopplus.utils.InstabugLoggingTree())
        }
    }

    // Prefixes each log tag with the name of the current thread
    class ThreadNameTree : Timber.DebugTree() {
        /**
         * On the main thread, a call from MainActivity gets a tag such as "main/MainActivity".
         */
        override fun createStackElementTag(element: StackTraceElement): String? {
            val thread = Thread.currentThread()
            return thread.name + "/" + super.createStackElementTag(element)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    protected open fun initDagger() {
        // The same component goes into both ComponentHolder and AppServices, so both start out
        // returning identical dependencies.
        val component = DaggerAppComponent.builder()
                .contextModule(ContextModule(this))
                .trackingModule(TrackingModule(this))
                .threadingModule(ThreadingModule())
                .build()
        ComponentHolder.setComponent(component)
        AppServices.setComponent(component)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    protected open fun initStrictMode() {
        if (AppConfig.isDebug()) {
            // Only in debug builds; disk reads and writes are allowed, and every other violation
            // is logged and shown as a dialog.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .permitDiskReads()
                    .permitDiskWrites()
                    .penaltyLog()
                    .penaltyDialog()
                    .build())
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    protected open fun initWorkManager() {
        // The factory starts from the current component; onAuthenticatedState later reconfigures
        // it, so running workers resolve against whichever component is active.
        workerFactory = WorkerFactoryDagger(ComponentHolder.current())
        val config = Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()
        WorkManager.initialize(this, config)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    protected open fun setupRxErrorHandling() {
        RxJavaPlugins.setErrorHandler(RxErrorHandler)
    }

    override fun sdk(): SDK {
        // Each call resolves a MobileDankortManager through the provider, so it needs injection to
        // have completed first.
        return mobileDankortManagerProvider.get().sdk()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    protected open fun onAuthenticatedState(isAuthenticated: Boolean) {
        if (isAuthenticated) {
            // Feature-dependent settings wait until the feature manager reports ready; the worker
            // factory switches immediately.
            workerFactory.configure(ComponentHolder.production())

            featureSubscription?.dispose()
            featureSubscription = featureManager
                    .observe()
                    .filter(ReadyFilter)
                    .subscribe {
                        remoteLogManager.setLogEnhancers(ComponentHolder.production().logEnhancers())
                        tracker.setTrackingConfig(ComponentHolder.production().trackingConfig())
                    }

            // retry(3) resubscribes after up to three failures, so there are at most four
            // attempts; the result is observed on the main thread and only logged.
            ComponentHolder.production().session().loadUuid().retry(3).observeOn(AndroidSchedulers.mainThread()).subscribe(UuidLoadedAction, UuidErrorAction)

            val config = ComponentHolder.production().config()
            val adobeEnv = config.adobeEnvironmentId()
            // Reconfigures Adobe with the production environment id, replacing the resource id,
            // only when Adobe is enabled and the id is not blank.
            if (config.isAdobeEnabled() && !adobeEnv.isBlank()) {
                MobileCore.configureWithAppID(adobeEnv)
            }
        } else {
            // When not authenticated, the current component is applied at once, without waiting
            // for feature readiness.
            workerFactory.configure(ComponentHolder.current())
            remoteLogManager.setLogEnhancers(ComponentHolder.current().logEnhancers())
            tracker.setTrackingConfig(ComponentHolder.current().trackingConfig())
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Passes only true values, so the settings subscriber runs only once features are ready.
     */
    private object ReadyFilter : Predicate<Boolean> {
        override fun test(isReady: Boolean): Boolean {
            return isReady
        }
    }

    private object RxErrorHandler : Consumer<Throwable?> {
        /**
         * An UndeliverableException is rethrown in debug and only logged otherwise; any other
         * Exception is rethrown as it is; a Throwable that is not an Exception, such as an Error,
         * or a null value is wrapped in a new Exception and thrown.
         */
        override fun accept(e: Throwable?) {
            var thr = e
            if (thr is UndeliverableException) {
                if (AppConfig.isDebug()) {
                    throw thr
                }
                Timber.e(thr, "Undeliverable exception encountered: ")
                return
            }

            if (thr is Exception) {
                throw thr
            } else {
                thr = Exception(thr)
            }
            throw thr
        }
    }

    /**
     * Singleton callbacks for the UUID load; both only log, so a failed load does not affect
     * startup.
     */
    private object UuidLoadedAction : Action {
        override fun run() {
            Timber.d("UUID loaded successful")
        }
    }

    private object UuidErrorAction : Consumer<Throwable?> {
        override fun accept(e: Throwable?) {
            Timber.e(e, "UUID load error:")
        }
    }
}
