/*
 * Forwards shortcut usage reports to the platform ShortcutManager, which is looked up once when
 * the reporter is built.
 */
package dk.meldenia.coopplus.core.navigation.shortcut

import android.content.Context
import android.content.pm.ShortcutManager

/**
 * Reports the use of App Shortcuts to [ShortcutManager].
 */
class ShortcutManagerReporter(context: Context) : ShortcutReporter {

    /**
     * This is nullable because getSystemService can return null, and then every report is dropped.
     */
    private val shortcutManager: ShortcutManager? = context.getSystemService(ShortcutManager::class.java)

    override fun reportShortcut(id: String) {
        shortcutManager?.reportShortcutUsed(id)
    }
}
