/*
 * Picks the shortcut reporter for the device: below API 25 (N_MR1), where the platform
 * ShortcutManager is unavailable, it returns a no-op reporter, and otherwise one built on the
 * given context.
 */
package dk.meldenia.coopplus.core.navigation

import android.content.Context
import android.os.Build
import dk.meldenia.coopplus.core.navigation.shortcut.NoOpShortcutReporter
import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutManagerReporter
import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter

class SaveStateHandlerFactory {

    fun createSaveStateHandler(context: Context): ShortcutReporter {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 -> NoOpShortcutReporter()
            else -> ShortcutManagerReporter(context)
        }
    }
}
