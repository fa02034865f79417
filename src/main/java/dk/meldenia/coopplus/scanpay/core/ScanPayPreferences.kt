/*
 * Stores Scan & Pay flags and the current session in one private preferences file. The session is
 * split across several keys: saveSession writes them in one editor, loadSession rebuilds a
 * ScanPaySession from them, and clearPreferences removes them.
 */
package dk.meldenia.coopplus.scanpay.core

import android.content.Context
import dk.meldenia.coopplus.core.prefs.removeKeys
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import io.brivafen.utils.PrefsBase
import org.threeten.bp.Instant

/**
 * Persists the Scan & Pay settings and the current session in private shared preferences.
 */
class ScanPayPreferences(context: Context) :
    PrefsBase(AndroidUtils.getPrivatePreferences(context, "dk.meldenia.scanpay")) {

    var isWifiAware by booleanPref("settings.wifi", false)
    var isAwareOfRescan by booleanPref("rescan.aware", false)
    var isAnimationShown by booleanPref("basket.animation", false)
    var isGreenScreenShown by booleanPref("green.screen", false)
    var isFirstItemTracked by booleanPref("basket.first.item.track", false)
    /**
     * Read-only delegate; saveSession writes the same key through the editor directly.
     */
    private val sessionStartCode by nullableStringPref(key = "session.startCode")
    private val basketId by nullableStringPref(key = "basket.id")

    // 0 means no purchase time is stored
    private val purchasedAt: Instant?
        get() = getPrefs().getLong("basket.purchasedAt", 0)
            .takeIf { it != 0L }
            ?.let { Instant.ofEpochMilli(it) }

    /**
     * Null when no type is stored, which loadSession treats as no session.
     */
    private val sessionType: SessionType?
        get() = getPrefs().getString("session.type", null)?.let { SessionType.parse(it) }

    /**
     * A missing timestamp reads as 0, so it becomes the epoch instant rather than null.
     */
    private val sessionUpdatedAt: Instant
        get() = getPrefs().getLong("session.updatedAt", 0)
            .let { Instant.ofEpochMilli(it) }

    fun loadSession(): ScanPaySession? {
        // A stored type without a start code counts as corrupt and throws instead of returning
        // null.
        val sessionType = sessionType ?: return null
        val startCode =
            sessionStartCode ?: throw IllegalArgumentException("Missing session start code")
        return ScanPaySession(
            sessionType = sessionType,
            startCode = startCode,
            updatedAt = sessionUpdatedAt,
            purchasedAt = purchasedAt,
            basketId = basketId
        )
    }

    fun saveSession(session: ScanPaySession) {
        // Only active sessions may be saved; an inactive one throws IllegalStateException.
        check(session.isActive()) { "clearSession should be used for clearing" }
        getPrefs().edit()
            .putString("session.type", session.sessionType.name)
            .putString("session.startCode", session.startCode)
            .putLong("session.updatedAt", session.updatedAt.toEpochMilli())
            .putString("basket.id", session.basketId)
            .putLong("basket.purchasedAt", session.purchasedAt?.toEpochMilli() ?: 0)
            .apply()
    }

    /**
     * Removes every session and basket key plus three display flags. The "settings.wifi" and
     * "rescan.aware" flags keep their values.
     */
    fun clearPreferences() {
        val editor = getPrefs().edit()
        editor.removeKeys(
            listOf(
                "session.startCode",
                "session.type",
                "session.updatedAt",
                "basket.id",
                "basket.purchasedAt",
                "basket.animation",
                "green.screen",
                "basket.first.item.track"
            )
        )
        editor.apply()
    }
}
