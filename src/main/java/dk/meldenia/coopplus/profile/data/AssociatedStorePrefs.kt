/*
 * Keeps the associated store's details in SharedPreferences through PrefsBase property delegates,
 * one preference key per field. onDestroy calls clearAll, so a destroy wipes what these delegates
 * stored.
 */
package dk.meldenia.coopplus.profile.data

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.di.Destroyable
import io.brivafen.utils.PrefsBase

class AssociatedStorePrefs(
    prefs: SharedPreferences,
) : PrefsBase(prefs), Destroyable {

    /**
     * The store fields are read and written separately, so a partial write can leave them
     * mismatched.
     */
    var associatedStoreAddress: String? by nullableStringPref(ASSOCIATED_STORE_ADDRESS)

    var associatedStoreChainId: String? by nullableStringPref(ASSOCIATED_STORE_CHAIN_ID)

    var associatedStoreId: String? by nullableStringPref(ASSOCIATED_STORE_ID)

    /**
     * Returns -1 when the key has never been written.
     */
    var associatedStoreKardexId: Long by longPref(ASSOCIATED_STORE_KARDEX_ID, -1L)

    var associatedStoreName: String? by nullableStringPref(ASSOCIATED_STORE_NAME)

    /**
     * This key is outside the member.store prefix, and the property is read-only here, so
     * something else has to write it.
     */
    val awareOfEmployee: Boolean by booleanPref("dk.meldenia.m16.user.employee", false)

    override fun onDestroy() {
        clearAll()
    }

    companion object {
        private const val ASSOCIATED_STORE_ADDRESS = "dk.meldenia.m16.member.store.address"
        private const val ASSOCIATED_STORE_CHAIN_ID = "dk.meldenia.m16.member.store.chainName"
        private const val ASSOCIATED_STORE_ID = "dk.meldenia.m16.member.store.id"
        private const val ASSOCIATED_STORE_KARDEX_ID = "dk.meldenia.m16.member.store.kardexId"
        private const val ASSOCIATED_STORE_NAME = "dk.meldenia.m16.member.store.name"
    }
}
