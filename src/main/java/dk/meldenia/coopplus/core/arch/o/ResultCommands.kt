package dk.meldenia.coopplus.core.arch.o

import android.content.Intent

interface ResultCommands {
    /**
     * data is non-null, so callers must always supply an Intent.
     */
    fun setResult(resultCode: Int, data: Intent)
}
