/*
 * Lists the stamp card offer tabs, each with its title string resource, and their declaration
 * order sets the page order.
 */
package dk.meldenia.coopplus.offers.stampcard.overview.model

import androidx.annotation.StringRes
import dk.meldenia.coopplus.offers.R

enum class StampCardOffersTab(@StringRes val title: Int) {
    ACTIVE(R.string.offers_stamp_card_tab_active),
    NEW(R.string.offers_stamp_card_tab_new)
}
