/*
 * Keeps dashboard flags in SharedPreferences through PrefsBase delegates: a set of user ids,
 * stored as strings, that were already checked for a credit card, and whether the user has seen
 * new offers. onDestroy clears them all.
 */
package dk.meldenia.coopplus.dashboard

import android.content.SharedPreferences
import dk.meldenia.coopplus.core.di.Destroyable
import io.brivafen.utils.PrefsBase

/**
 * Persistent shared prefs for dashboard.
 */
class DashboardPreferences(prefs: SharedPreferences) : PrefsBase(prefs), Destroyable {

    private var setOfUsersWhichHaveBeenCheckedForCreditCard by stringSetPref("dk.meldenia.m16.INITIAL_RUN_CREDIT_CARD_CHECK", emptySet())

    var isUserAwareOfNewOffers by booleanPref("dashboard.aware_of_new_offers", false)

    override fun onDestroy() {
        clearAll()
    }

    fun isCheckedForCreditCard(userId: Long): Boolean {
        return setOfUsersWhichHaveBeenCheckedForCreditCard.contains(userId.toString())
    }

    fun markCheckedForCreditCard(userId: Long) {
        // A new set is built and assigned so the delegate setter persists it. Marking an id that
        // is already present leaves the set unchanged.
        setOfUsersWhichHaveBeenCheckedForCreditCard = setOfUsersWhichHaveBeenCheckedForCreditCard + userId.toString()
    }

}
