/*
 * Keeps offer screen state in SharedPreferences, mostly through PrefsBase delegates: the selected
 * tab, flags for whether the user knows about printed and personal offers, activation counters and
 * whether to show the stamp card tutorial.
 */
package dk.meldenia.coopplus.offers.data.core

import android.content.SharedPreferences
import io.brivafen.utils.PrefsBase

class OfferPreferences(prefs: SharedPreferences) : PrefsBase(prefs) {
    var selectedTab: OfferTab
        get() {
            // The tab is stored by its enum name and defaults to PRINTED; valueOf throws
            // IllegalArgumentException if the stored name matches no OfferTab constant.
            val rawName = getPrefs().getString("dk.meldenia.m16.offers.selected_tab", OfferTab.PRINTED.name)
            return OfferTab.valueOf(rawName!!)
        }
        set(value) = getPrefs().edit().putString("dk.meldenia.m16.offers.selected_tab", value.name).apply()

    var isUserAwareOfPrintedOffers by booleanPref("dk.meldenia.m16.aware_of.printed_offers", false)
    var hasActivatedOffers by booleanPref("has_activated_offers", false)
    var activatedOffersKupCount by nullableStringPref("activated_offers_kup")
    var activatedOffersCount by nullableStringPref("activated_offers")
    var isUserAwareOfPersonalOffers by booleanPref("dk.meldenia.m16.aware_of.personal_offers", false)
    var personalOffersActivatedMaxNumber by intPref("dk.meldenia.m16.offers.personal.activated_max", 0)

    var showStampCardTutorial by booleanPref("dk.meldenia.m16.stamp_cards.show_tutorial", true)
}
