/*
 * Stores when the recommended-update dialog was last allowed and limits it to once every 12 hours.
 */
package dk.meldenia.coopplus.core.updater

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.di.Destroyable
import io.brivafen.utils.PrefsBase
import org.threeten.bp.LocalDateTime

class UpdatePreferences(prefs: SharedPreferences) : PrefsBase(prefs), Destroyable {

    /**
     * The default is one day before construction time, so the first check is already due.
     */
    var recommendedUpdateDialogTimeStamp: String by stringPref(UPDATE_RECOMMENDED_DIALOG_TIME_STAMP, LocalDateTime.now().minusDays(1L).toString())
        private set

    override fun onDestroy() {
        clearAll()
    }

    fun isRecommendUpdateDue(): Boolean {
        val now = LocalDateTime.now()
        // The check is due once 12 hours have passed. A stamp of 08:00 is due after 20:00, and a
        // true result stores the current time, which restarts the wait.
        val due = LocalDateTime.parse(recommendedUpdateDialogTimeStamp)
            .plusHours(12L).isBefore(now)
        if (due) {
            recommendedUpdateDialogTimeStamp = now.toString()
        }
        return due
    }

    companion object {
        private const val UPDATE_RECOMMENDED_DIALOG_TIME_STAMP = "dk.meldenia.coopplus.RECOMMENDED_UPDATE_DIALOG_TIME_STAMP"
    }
}
