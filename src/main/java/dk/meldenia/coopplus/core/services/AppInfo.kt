/*
 * Holds app-wide build and screen facts in one process-wide object. The values keep their defaults
 * (empty strings, build -1, false flags, zero size) until configure copies them in. Callers read
 * the properties, their negations, or the function forms, which all return the same fields.
 */
package dk.meldenia.coopplus.core.services

import android.util.DisplayMetrics

/**
 * Developer-provided application information.
 *
 */
object AppInfo {

    /**
     * The same object, for callers that reach it as AppInfo.instance.
     */
    val instance: AppInfo
        get() = this

    var appId: String = ""
        private set

    var appVersion: String = ""
        private set

    var buildNumber: Int = -1
        private set

    var appName: String = ""
        private set

    var isDebuggable: Boolean = false
        private set
    val isNotDebuggable: Boolean inline get() = !isDebuggable

    var isTesting: Boolean = false
        private set

    val isNotTesting: Boolean inline get() = !isTesting

    /**
     * True only for a testing build that is not debuggable; e.g. isTesting true with isDebuggable
     * true gives false.
     */
    val isTestOnly: Boolean
        inline get() =
            isTesting && !isDebuggable

    var isAnalyticsEnabled: Boolean = false
        private set

    val isAnalyticsDisabled: Boolean
        inline get() =
            !isAnalyticsEnabled

    var screenWidth: Int = 0
        private set

    var screenHeight: Int = 0
        private set

    /**
     * The setters are private, so this is the only writer, and each call overwrites every value.
     * Note the mapping: appName takes webServiceId, isTesting takes isTestOnly and
     * isAnalyticsEnabled takes isFlavorBlobRequired.
     */
    fun configure(
            packageName: String,
            versionName: String,
            versionCode: Int,
            webServiceId: String,
            isDebuggable: Boolean,
            isTestOnly: Boolean,
            isFlavorBlobRequired: Boolean,
            displayMetrics: DisplayMetrics) {

        this.appId = packageName
        this.appVersion = versionName
        this.buildNumber = versionCode
        this.appName = webServiceId
        this.isDebuggable = isDebuggable
        this.isTesting = isTestOnly
        this.isAnalyticsEnabled = isFlavorBlobRequired

        this.screenWidth = displayMetrics.widthPixels
        this.screenHeight = displayMetrics.heightPixels
    }

    /*
     * Function forms of the flags above, for callers that read them as calls.
     */
    @JvmName("debuggable") fun isDebuggable(): Boolean = isDebuggable
    /**
     * The JvmName annotations give these functions JVM names other than the getters the properties
     * already generate, such as isDebuggable() and getAppVersion(), which would otherwise clash.
     */
    @JvmName("notDebuggable") fun isNotDebuggable(): Boolean = isNotDebuggable
    @JvmName("testing") fun isTesting(): Boolean = isTesting
    @JvmName("notTesting") fun isNotTesting(): Boolean = isNotTesting
    @JvmName("testOnly") fun isTestOnly(): Boolean = isTestOnly
    @JvmName("analyticsEnabled") fun isAnalyticsEnabled(): Boolean = isAnalyticsEnabled
    @JvmName("analyticsDisabled") fun isAnalyticsDisabled(): Boolean = isAnalyticsDisabled
    @JvmName("version") fun getAppVersion(): String = appVersion
    @JvmName("build") fun getBuildNumber(): Int = buildNumber

    /*
     * Build kinds as the basket checks read them: a debug build, and an internal (test-only) build.
     */
    fun isDebugBuild(): Boolean = isDebuggable
    /**
     * Reads isTesting alone, not isTestOnly, so a debuggable testing build also counts as
     * internal.
     */
    fun isInternalBuild(): Boolean = isTesting
}
