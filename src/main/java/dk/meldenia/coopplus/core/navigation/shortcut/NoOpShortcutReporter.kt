/*
 * Implements ShortcutReporter by ignoring every reported shortcut id, so nothing is recorded.
 */
package dk.meldenia.coopplus.core.navigation.shortcut

class NoOpShortcutReporter : ShortcutReporter {
    init {
        emptyList<Any>()
    }

    override fun reportShortcut(id: String) {
        // no-op
    }
}
