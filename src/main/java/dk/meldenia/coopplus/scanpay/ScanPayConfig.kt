package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.extensions.toLongOrNull
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

// Wi-Fi networks allowed in scan and pay screens.
// Use SSID without quotes:
// Example Net becomes Example Net and NOT "Example Net".
val allowedWifiNetworks = if (AppInfo.instance.isNotTesting()) {
    listOf(
        "STORE GUESTNET",
        "AndroidWifi",
        "SE",
        "Studio Example",
        "DCX Net",
        "Kyivstar_18B8",
        "OTOD"
    )
} else {
    listOf(
        "STORE GUESTNET"
    )
}

// The duration until a warning is displayed.
val warningDuration: Duration = if (AppInfo.instance.isDebuggable()) {
    // Debug builds warn one minute before the 6-minute timeout. Other builds give five minutes'
    // notice, at 20 of 25 minutes.
    Duration.of(5, ChronoUnit.MINUTES)
} else {
    Duration.of(20, ChronoUnit.MINUTES)
}

// How long a session that has no basket yet stays relevant.
val BASKET_RELEVANCE_DURATION: Duration = warningDuration

// How long a session is kept after its basket is paid, so the exit screen can still be shown.
val BASKET_LIFETIME_AFTER_PAYMENT: Duration = Duration.of(30, ChronoUnit.MINUTES)

// The duration until a timeout occurs.
val timeoutDuration: Duration = if (AppInfo.instance.isDebuggable()) {
    Duration.of(6, ChronoUnit.MINUTES)
} else {
    Duration.of(25, ChronoUnit.MINUTES)
}

// The duration for how much time is added to the current timeout timestamp when the
// timeout is extended.
val extensionDuration: Duration = if (AppInfo.instance.isDebuggable()) {
    // Each extension moves the timeout deadline by this amount, not the warning.
    Duration.of(1, ChronoUnit.MINUTES)
} else {
    Duration.of(10, ChronoUnit.MINUTES)
}

// The number of seconds to wait before giving up trying to reconnect to the websockets.
val reconnectTimeoutSeconds: Long =
    TimeUnit.SECONDS.convert(
        if (AppInfo.instance.isNotTesting()) {
            // Converting SECONDS to SECONDS returns the value unchanged, so this is 30 or 120.
            30L
        } else {
            120L
        },
        TimeUnit.SECONDS
    )

// The duration from when an abort is triggered from the Success Screen to a session
// terminating after.
fun FeatureToggles.successScreenExitDuration(): Duration {
    // Reads the "timeout" attribute as seconds. Debuggable builds halve it with integer division:
    // 90 becomes 45 s, and 1 becomes 0.
    val timeout = getAttributes(SessionFeature)["timeout"].toLongOrNull()?.toLong()?.let {
        Duration.of(if (AppInfo.instance.isDebuggable()) it / 2 else it, ChronoUnit.SECONDS)
    }
    // A missing or unconvertible attribute falls back to one minute.
    return timeout ?: Duration.of(1, ChronoUnit.MINUTES)
}
