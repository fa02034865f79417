package dk.meldenia.coopplus.core.services

import android.util.DisplayMetrics

/**
 * Developer-provided application information.
 *
 */
object AppInfo {

    /**
     * Every property keeps these defaults until configure is called. Setters are private, so
     * configure is the only writer.
     */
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
     * True only for a test run of a non-debuggable build.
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

    fun configure(
            _appId: String,
            _appVersion: String,
            appBuild: Int,
            _appName: String,
            debuggable: Boolean,
            testing: Boolean,
            analyticsEnabled: Boolean,
            displayMetrics: DisplayMetrics) {

        this.appId = _appId
        this.appVersion = _appVersion
        this.buildNumber = appBuild
        this.appName = _appName
        this.isDebuggable = debuggable
        this.isTesting = testing
        this.isAnalyticsEnabled = analyticsEnabled

        // Captured once from the given metrics and changed only by another configure call.
        this.screenWidth = displayMetrics.widthPixels
        this.screenHeight = displayMetrics.heightPixels
    }

}
