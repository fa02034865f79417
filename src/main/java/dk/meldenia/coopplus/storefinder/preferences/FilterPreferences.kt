/*
 * Keeps the chain ids chosen as store finder filters in a private preferences file, exposed as a
 * delegated string set that starts empty.
 */
package dk.meldenia.coopplus.storefinder.preferences

import android.content.Context
import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import io.brivafen.utils.PrefsBase

class FilterPreferences(context: Context) : PrefsBase(AndroidUtils.getPrivatePreferences(context, "preferences.storefinder")), Destroyable {

    private val filteredChainIdsPref = stringSetPref("dk.meldenia.m16.filter.stores.chainid.set", emptySet())

    var filteredStoresChainIds by filteredChainIdsPref


    /**
     * On destroy the stored preferences are cleared through clearAll.
     */
    override fun onDestroy() {
        clearAll()
    }

}
