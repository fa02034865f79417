/*
 * Defines the two gift overview tabs, each tied to a string resource used as its page title.
 */
package dk.meldenia.coopplus.gifts.overview.model

import androidx.annotation.Keep
import androidx.annotation.StringRes

import dk.meldenia.coopplus.gifts.R

@Keep
enum class GiftTab(@StringRes val title: Int) {
    REWARDS(R.string.rewards_overview_page_title),
    VOUCHERS(R.string.voucher_overview_page_title)
}
