package dk.meldenia.coopplus.scanner.belritra

import java.util.UUID

/**
 * Keeps track of the currently registered scanner clients.
 */
class ActiveScannerTracker {
    /**
     * A set, so duplicate registrations count once and unregistering an unknown id does nothing.
     */
    private val activeIds = mutableSetOf<UUID>()

    fun register(id: UUID) {
        activeIds.add(id)
    }

    fun hasMultipleActive(): Boolean {
        return activeIds.size > 1
    }

    fun unregister(id: UUID) {
        activeIds.remove(id)
    }
}
