/*
 * Lists the popup menu's entries in display order, each carrying the string resource id shown as
 * its label.
 */
package dk.meldenia.coopplus.prime.overview.menu

import dk.meldenia.coopplus.prime.R

enum class PrimeMenuItem(val label: Int) {
    CREDIT(R.string.prime_menu_item_credit),
    TRANSACTIONS(R.string.prime_menu_item_transactions),
    WHAT_IS_PRIME(R.string.prime_menu_item_what_is_prime),
    CONTACT_US(R.string.prime_menu_item_contact_us)
}
