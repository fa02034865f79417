package dk.meldenia.coopplus.scanner

import android.content.Context
import dk.meldenia.coopplus.core.utils.extensions.privatePreferences
import dk.meldenia.coopplus.scanner.base.ScannerType
import io.brivafen.utils.PrefsBase

class ScannerPreference(context : Context) : PrefsBase(context.privatePreferences("dk.meldenia.scanner")) {

    // stored values are cleared whenever a new instance is created
    init {
        clearAll()
    }

    /**
     * Defaults to MLKIT, so each new instance starts at MLKIT after the clear above.
     */
    var scannerType: String by stringPref("scanner.type", ScannerType.MLKIT.name)
}
