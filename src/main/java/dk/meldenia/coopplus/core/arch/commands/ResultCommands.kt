package dk.meldenia.coopplus.core.arch.commands

import android.content.Intent

interface ResultCommands {
    /**
     * data may be null when the result carries no extras.
     */
    fun setResult(resultCode: Int, data: Intent?)
}
