package dk.meldenia.coopplus.core.arch

import android.os.Bundle

/**
 * Lets an implementer add its own entries to the outgoing Bundle when state is saved.
 */
interface SavedStateCallback {

    fun saveState(outState: Bundle)
}
