package dk.meldenia.coopplus.core.navigation.shortcut

/**
 * Reports the use of app shortcuts.
 */
interface ShortcutReporter {

    /**
     * Reports the shortcut id has been invoked.
     */
    fun reportShortcut(id: String)
}
