package dk.meldenia.coopplus

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dk.meldenia.coopplus.auth.data.AuthWebService
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl
import dk.meldenia.coopplus.core.AppModule
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.services.ResponseSourceImpl
import dk.meldenia.coopplus.stubs.backend.AuthEndpoints
import dk.meldenia.coopplus.stubs.backend.BackendServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The program as a user meets it: CoopApp from the manifest, created only once the stand-in backend runs and
 * the gateway setting (backend.baseUrl) points at it; SplashActivity launched as the launcher does; then every
 * activity the program starts, kept as a stack the way the system keeps a task. Intents for other apps
 * (browser, Custom Tab, Play Store) are kept in [outside].
 */
@RunWith(AppStart.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.Config(shadows = [PlayServicesStandIn.ShadowAvailability::class, PlayServicesStandIn.ShadowFusedLocation::class,
    PlayServicesStandIn.ShadowInstanceId::class, PlayServicesStandIn.ShadowReviewManagerFactory::class, PlayServicesStandIn.ShadowSafetyNet::class])
abstract class AppStart {

    /**
     * Robolectric's runner with the manifest's content providers created before the application's
     * onCreate, as the system does at a process start (WorkManager, Firebase, Picasso and the other
     * libraries set themselves up there); Robolectric's own runner leaves that switched off.
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        private var environment: Any? = null

        private fun installProviders(install: Boolean) {
            environment?.let { it.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(it, install) }
        }

        override fun beforeTest(sandbox: org.robolectric.internal.bytecode.Sandbox, method: org.junit.runners.model.FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
            environment = (sandbox as org.robolectric.internal.AndroidSandbox).testEnvironment
            installProviders(true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }

        // The sandbox is shared with the other tests, which run with Robolectric's default.
        override fun finallyAfterTest(method: org.junit.runners.model.FrameworkMethod) {
            super.finallyAfterTest(method)
            installProviders(false)
        }
    }

    /** The stand-in backend, with the app's own Gson (AppModule). */
    protected val backend = BackendServer(AppModule().run { provideGson(provideTypeAdapters(), provideDeserializers()) })

    protected val outside = mutableListOf<Intent>()

    /** An activity of the task, with the lifecycle state the test has driven it to. */
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int) {
        var resumed = true
        var started = true

        fun pause() = apply { if (resumed) controller.pause(); resumed = false }
        fun stop() = apply { pause(); if (started) controller.stop(); started = false }
        fun destroy() { stop(); controller.destroy() }
        fun resume() = apply {
            if (!started) controller.restart().start()
            if (!resumed) controller.resume()
            started = true
            resumed = true
        }
    }

    private val task = mutableListOf<Entry>()

    @Before
    fun startBackend() {
        // Frames follow the clock, as on a device; Robolectric's default Choreographer advances the clock at
        // every frame, so a looping animation (the loading bubbles) never lets the main looper idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // The host has no Android keystore, where device binding keeps its keys.
        java.security.Security.removeProvider(AndroidKeyStoreStandIn.NAME)
        java.security.Security.addProvider(AndroidKeyStoreStandIn())
        io.split.android.client.SplitClient.DEFINITIONS.clear()
        // A device without Play services until the test installs them (PlayServicesStandIn.install).
        PlayServicesStandIn.reset()
        System.setProperty(ResponseSourceImpl.BaseUrlProperty, backend.start())
    }

    /**
     * Robolectric runs every test in one class loader, so the static state that libraries set up once
     * per process (from the manifest's providers or CoopApp.onCreate) is reset as a new process has it:
     * ThreeTenABP's time-zone initializer, ML Kit's context, the Firebase apps, WorkManager's instance and trackers,
     * Picasso's singleton, the process lifecycle's registration and Timber's planted trees.
     */
    private fun freshProcess() {
        fun reset(className: String, field: String, value: Any?) {
            val f = Class.forName(className).getDeclaredField(field).apply { isAccessible = true }
            when (val current = f.get(null)) {
                is java.util.concurrent.atomic.AtomicBoolean -> current.set(value as Boolean)
                is java.util.concurrent.atomic.AtomicReference<*> -> @Suppress("UNCHECKED_CAST") (current as java.util.concurrent.atomic.AtomicReference<Any?>).set(value)
                else -> f.set(null, value)
            }
        }
        reset("org.threeten.bp.zone.ZoneRulesInitializer", "INITIALIZED", false)
        reset("org.threeten.bp.zone.ZoneRulesInitializer", "INITIALIZER", null)
        reset("com.google.mlkit.common.sdkinternal.MlKitContext", "zzb", null)
        reset("androidx.work.impl.WorkManagerImpl", "sDefaultInstance", null)
        reset("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", null)
        reset("androidx.work.impl.constraints.trackers.Trackers", "sInstance", null)
        reset("com.squareup.picasso.Picasso", "singleton", null)
        reset("androidx.lifecycle.LifecycleDispatcher", "sInitialized", false)
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        timber.log.Timber.uprootAll()
    }

    /** Signs in again on the renewal page the app opened for a HIGH session, as the browser would. */
    protected fun signInOnRenewalPage() {
        waitUntil("the renewal screen") { screen is dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity }
        val webView = (screen as dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity).binding.webView
        waitUntil("the sign-in page") { shadowOf(webView).lastLoadedUrl?.contains("/connect/authorize") == true }
        val callback = browse(shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.let { if (!it.shouldOverrideUrlLoading(webView, callback)) it.onPageStarted(webView, callback, null) }
        settle()
    }

    /** Waits for the server's feature flags to reach the app with payment allowed (before, payment items say payment is blocked). */
    protected fun waitForPaymentAllowed() {
        val stored = dk.meldenia.coopplus.core.features.FeaturePreferences(dk.meldenia.coopplus.core.AppModule().provideAppPreferences(app))
        waitUntil("payment allowed by the server", timeoutMillis = 30_000) { stored.featureAvailability.features.paymentAllowed }
    }

    /** Opens an item of the More menu, scrolling the menu to its end first unless [last] is false. */
    protected fun openFromMenu(item: Int, last: Boolean = true) {
        openTab(dk.meldenia.coopplus.dashboard.CoopDashboardTab.MORE)
        val menu = views(waitForFragment<dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment>().requireView())
            .filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        if (last) menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        waitUntil("the menu item") { string(item) in texts() }
        click(string(item))
    }

    /** Taps the scanner page's tab in the Scan & Pay basket's tab bar (cart, scanner), once its tabs take taps. */
    protected fun openScannerPage(overview: dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragment) {
        val tabs = { views(overview.requireView()).filterIsInstance<androidx.appcompat.widget.AppCompatTextView>().filter { it.hasOnClickListeners() } }
        waitUntil("the basket's tab bar") { tabs().size > 1 }
        click(tabs()[1])
        waitForFragment<dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanFragment>()
    }

    /**
     * Releases the swipe-to-pay slider at its end, as a finished swipe does; with [method], once that method's tile
     * shows (the payment is then split over the member's methods).
     */
    protected fun swipeToPay(method: String? = null, timeoutMillis: Long = 10_000) {
        if (method != null) waitUntil("the $method tile", timeoutMillis) { texts().any { method in it } }
        fun shown() = views(screen.window.decorView).filterIsInstance<dk.meldenia.coopplus.core.ui.swipetopay.SwipeToPayButton>().filter { it.isShown }
        waitUntil("the swipe to pay", timeoutMillis) { shown().isNotEmpty() }
        val slider = shown().single()
        slider.progress = slider.max
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
        settle()
    }

    /** A browser on the device, which the web links the app hands on open in (it opens a link only where one resolves). */
    protected fun installBrowser() {
        val browser = android.content.ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    private fun field(owner: Class<*>, name: String, of: Any) = owner.getDeclaredField(name).apply { isAccessible = true }.get(of)

    /** The barcode capture of the scanner on screen, as its capture context holds it. */
    protected fun barcodeCapture(): com.belritra.datacapture.barcode.capture.BarcodeCapture {
        val view = views(screen.window.decorView).filterIsInstance<com.belritra.datacapture.core.ui.DataCaptureView>().last { it.isAttachedToWindow }
        return (field(com.belritra.datacapture.core.context.DataCaptureContext::class.java, "modes", view.dataCaptureContext) as Set<*>)
            .filterIsInstance<com.belritra.datacapture.barcode.capture.BarcodeCapture>().single()
    }

    /**
     * Hands [code] to the listener the scanner on screen registered with its barcode capture, as the scanner SDK
     * reports a recognised code after a valid licence: nothing while the capture is paused or for a kind of code
     * its settings leave out. The SDK's stand-in refuses every licence, so the code goes past it, not through it.
     */
    protected fun scan(code: String, symbology: com.belritra.datacapture.barcode.data.Symbology = com.belritra.datacapture.barcode.data.Symbology.QR) {
        val capture = barcodeCapture()
        val settings = field(capture.javaClass, "settings", capture) as com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
        if (capture.isEnabled && symbology in settings.enabledSymbologies) {
            val frame = com.belritra.datacapture.core.data.FrameData(com.belritra.datacapture.core.data.ImageBuffer(
                android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
            val session = com.belritra.datacapture.barcode.capture.BarcodeCaptureSession(listOf(
                com.belritra.datacapture.barcode.data.Barcode(com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode(code, symbology))))
            (field(capture.javaClass, "listeners", capture) as List<*>)
                .filterIsInstance<com.belritra.datacapture.barcode.capture.BarcodeCaptureListener>()
                .forEach { it.onBarcodeScanned(capture, session, frame) }
        }
        settle()
    }

    /** Defines a split on the feature-flag service, as its console would, before the app reads it. */
    protected fun defineSplit(split: String, treatment: String, config: String? = null) {
        io.split.android.client.SplitClient.DEFINITIONS[split] = io.split.android.client.SplitResult(treatment, config)
    }

    /** This week's paper leaflet of each of [catalogues] on the marketing stand-in. */
    protected fun addWeeklyLeaflets(vararg catalogues: dk.meldenia.coopplus.core.store.OfferCatalogue) {
        val now = org.threeten.bp.Instant.now().truncatedTo(org.threeten.bp.temporal.ChronoUnit.SECONDS)
        val days = org.threeten.bp.temporal.ChronoUnit.DAYS
        for (catalogue in catalogues) {
            val paper = dk.meldenia.coopplus.offers.data.model.LeafletOffer("Uge", backend.baseUrl + "leaflet/", "app",
                now.minus(1, days), now.plus(6, days), now.minus(1, days), now.plus(6, days))
            backend.offerMarketing.weeklyLeaflets += dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOfferResponse(catalogue, listOf(paper), emptyList())
        }
    }

    @After
    fun stopBackend() {
        System.clearProperty(ResponseSourceImpl.BaseUrlProperty)
        backend.shutdown()
        // The process ends: its background work (polls, retries) stops with it instead of running on into later tests.
        io.reactivex.schedulers.Schedulers.shutdown()
        io.reactivex.schedulers.Schedulers.start()
    }

    private var started = false

    /**
     * Permissions the member has already allowed, granted as the application is created: a @Before that
     * granted them itself would start the program (and its first requests) before the test sets up the stand-in.
     */
    protected open val allowed = emptyArray<String>()

    /** Creates the application on first use, in a fresh process. */
    protected val app: CoopApp
        get() {
            if (!started) {
                freshProcess()
                started = true
            }
            val app = RuntimeEnvironment.getApplication() as CoopApp
            if (!online) {
                shadowOf(app).grantPermissions(*allowed)
                // The device is on a working Wi-Fi with internet, as NetworkManager and WorkManager read it.
                val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
                shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                    android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
                val wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
                shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
                shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
                online = true
            }
            return app
        }

    private var online = false

    /** The activity on top of the task. */
    protected val screen: Activity get() = checkNotNull(task.lastOrNull()) { "No activity is open" }.controller.get()

    /** Starts the program as the launcher does and waits until it has left the splash screen. */
    protected fun launch(): Activity {
        start(checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)), -1)
        waitUntil("the splash screen routes on") { task.isNotEmpty() && screen !is dk.meldenia.coopplus.splash.SplashActivity }
        return screen
    }

    /**
     * Signs [membershipNumber] in the way the login screen does once the browser has come back with a code
     * (AuthenticationManagerImpl.authenticateWithCode), so that the session is stored as a login stores it.
     */
    protected fun signIn(membershipNumber: Long = 1234567L, scheme: String = "CPL") {
        backend.auth.addMember(AuthEndpoints.Member(membershipNumber, loyaltyScheme = scheme))
        // Started first: the client id of the sign-in pages is read from the app's configuration (AppInfo).
        val authentication = app.authenticationManager as AuthenticationManagerImpl
        val verifier = PkceGenerator.createCodeVerifier()
        val nonce = PkceGenerator.createState()
        val uri = AuthWebService.buildAuthorizeUri(SecurityLevel.LOW, verifier, nonce, true, membershipNumber)
        val code = Uri.parse(browse(uri.toString())).getQueryParameter("code")!!
        // Not blocking the main thread: the session's listeners may post to it, as they do at a real login.
        val result = java.util.concurrent.atomic.AtomicReference<Any?>()
        authentication
            .authenticateWithCode(code, verifier, SecurityLevel.LOW, nonce)
            .subscribe({ result.set(it) }, { result.set(it) })
        waitUntil("the session stored") { result.get() != null }
        (result.get() as? Throwable)?.let { throw it }
    }

    /**
     * Follows a sign-in page the app opened (on the fixed sign-in host) on the stand-in, as the browser
     * would, and returns where it redirects the browser (coopauth://callback?code=…).
     */
    protected fun browse(appUrl: String): String {
        val client = OkHttpClient.Builder().followRedirects(false).build()
        val request = Request.Builder().url(AuthEndpoints.onStandIn(appUrl, backend.baseUrl)).build()
        return client.newCall(request).execute().use { checkNotNull(it.header("Location")) { "No redirect: ${it.code}" } }
    }

    /** Hands the top activity an intent as the system does for a singleTop activity (browser redirects). */
    protected fun deliver(intent: Intent) {
        val top = task.last()
        top.stop()
        top.controller.newIntent(intent)
        top.resume()
        settle()
    }

    /** The user leaves the app (for the browser or the home screen) and comes back to the top activity, with no new intent. */
    protected fun leaveAndComeBack() {
        task.last().stop().resume()
        settle()
    }

    /**
     * The user leaves the app, the system destroys the top activity meanwhile, keeping its saved state, and the user
     * comes back to a new instance restored from that state. (ActivityController.recreate, a rotation, waits in one go
     * for the new window's first frame, which the paused Choreographer draws only as the clock moves.)
     */
    protected fun leaveAndComeBackRecreated() {
        val top = task.removeAt(task.lastIndex).stop()
        val state = android.os.Bundle()
        top.controller.saveInstanceState(state)
        top.destroy()
        val activity = top.controller.get()
        task += Entry(Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state), top.requestCode)
        settle()
    }

    protected fun click(view: View) {
        // As on a device, a tap reaches only a view that is shown and enabled.
        waitUntil("$view on screen and enabled") { view.isShown && view.isEnabled }
        view.performClick()
        settle()
    }

    /** Clicks the view on screen (dialogs first) whose text is [text], or its nearest clickable parent. */
    protected fun click(text: String) = click("\"$text\"") {
        var target = roots().flatMap { views(it) }.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        while (target?.isClickable == false && target.parent is View) target = target.parent as View
        target
    }

    /** Clicks the view [find] gives once it is enabled, looked up again on each try (a list may redraw its rows between tries). */
    protected fun click(description: String, find: () -> View?) {
        var target: View? = null
        waitUntil("$description on screen and enabled") { target = find(); target?.isEnabled == true }
        target!!.performClick()
        settle()
    }

    /** Taps a tab of the dashboard's tab bar. */
    protected fun openTab(tab: dk.meldenia.coopplus.dashboard.CoopDashboardTab) {
        // Each tab's view has the tab's id (HOME's is 0), so it is found among the tab bar's children.
        val tabbar = screen.findViewById<ViewGroup>(R.id.tabbar)
        waitUntil("the $tab tab") { (0 until tabbar.childCount).any { tabbar.getChildAt(it).id == tab.id } }
        // The tab's click listener sits on a view inside it (the label), so the clickable view in the tab is tapped.
        val tabView = (0 until tabbar.childCount).map { tabbar.getChildAt(it) }.first { it.id == tab.id }
        click(views(tabView).first { it.hasOnClickListeners() })
    }

    /** The fragments shown in the top activity, nested ones included. */
    protected fun fragments(): List<androidx.fragment.app.Fragment> {
        fun shown(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.filter { it.isAdded && !it.isHidden }.flatMap { listOf(it) + shown(it.childFragmentManager) }
        return (screen as? androidx.fragment.app.FragmentActivity)?.let { shown(it.supportFragmentManager) }.orEmpty()
    }

    protected fun <F : androidx.fragment.app.Fragment> waitForFragment(type: Class<F>): F {
        waitUntil("a ${type.simpleName}") { fragments().any { type.isInstance(it) && it.isResumed } }
        return type.cast(fragments().last { type.isInstance(it) })
    }

    protected inline fun <reified F : androidx.fragment.app.Fragment> waitForFragment(): F = waitForFragment(F::class.java)

    /** Opens a link with the app, as a push notification or a web page does: SplashActivity with the link as data. */
    protected fun openLink(link: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, dk.meldenia.coopplus.splash.SplashActivity::class.java.name)
        start(intent, -1)
        waitUntil("the splash screen routes on") { screen !is dk.meldenia.coopplus.splash.SplashActivity }
        return screen
    }

    protected fun pressBack() {
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.onBackPressed() else screen.onBackPressed()
        settle()
    }

    protected fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** The dialogs now showing, oldest first. */
    protected fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The texts on screen: the top activity's, then those of the dialogs over it. */
    protected fun texts(): List<String> = roots().flatMap { views(it) }
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString() }

    private fun roots(): List<View> =
        listOfNotNull(task.lastOrNull()?.controller?.get()?.window?.decorView) + dialogs().mapNotNull { it.window?.decorView }

    /** [view] and every view under it, depth first. */
    protected fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Waits until a text on screen contains [text]. */
    protected fun waitForText(text: String) = waitUntil("\"$text\"") { texts().any { text in it } }

    /** Runs the main looper and background work for [millis] of real time, following activity starts. */
    protected fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do idle() while (System.currentTimeMillis() < end)
    }

    protected fun waitUntil(what: String, timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) {
                val on = task.lastOrNull()?.controller?.get()?.javaClass?.simpleName
                throw AssertionError("Waited for $what; the program is on $on showing ${texts()}")
            }
        }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        while (followStarts() or finishDone()) shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** Opens the activities the program started since the last look; true when there was one. */
    private fun followStarts(): Boolean {
        val started = shadowOf(app).nextStartedActivityForResult ?: return false
        start(started.intent, started.requestCode)
        return true
    }

    private fun start(intent: Intent, requestCode: Int) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            outside += intent
            return
        }
        // singleTop/singleTask: the instance already in the task takes the intent (onNewIntent) and those above
        // it go, as the system clears them (for singleTop only when it is on top or the intent clears the top);
        // an intent that clears the task starts a new instance instead.
        val existing = task.indexOfLast { it.controller.get().javaClass.name == info.name && !it.controller.get().isFinishing }
        val singleTop = info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        if (existing >= 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK == 0 && (info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK ||
                singleTop && (existing == task.lastIndex || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0))) {
            val above = task.drop(existing + 1)
            (above.lastOrNull() ?: task[existing]).pause()
            above.dropLast(1).reversed().forEach { it.destroy() }
            task[existing].controller.newIntent(intent)
            task[existing].resume()
            above.lastOrNull()?.destroy()
            task.removeAll(above)
            return
        }
        // As the system orders it: the one below pauses, the new one starts, then the one below stops
        // (or, for a new task, the old task's activities go).
        val below = task.lastOrNull()?.takeUnless { it.controller.get().isFinishing }
        below?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        val entry = Entry(Robolectric.buildActivity(type, intent).setup(), requestCode)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            task.reversed().forEach { it.destroy() }
            task.clear()
        } else {
            below?.stop()
        }
        task += entry
    }

    /** Closes finished activities, handing results back and resuming the one below; true when there was one. */
    private fun finishDone(): Boolean {
        val index = task.indexOfFirst { it.controller.get().isFinishing }
        if (index < 0) return false
        val done = task.removeAt(index)
        val activity = done.controller.get()
        val wasTop = index == task.size
        // As the system orders it: the finished one pauses, the one below comes back, then the finished one goes,
        // so the app does not pass through the background on the way back.
        done.pause()
        val below = task.getOrNull(index - 1)
        if (below != null && done.requestCode >= 0) {
            val shadow = shadowOf(activity)
            shadowOf(below.controller.get()).callOnActivityResult(done.requestCode, shadow.resultCode, shadow.resultIntent)
        }
        if (wasTop && below != null) below.resume()
        done.destroy()
        return true
    }
}
