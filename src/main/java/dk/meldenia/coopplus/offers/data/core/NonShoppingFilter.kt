/*
 * Keeps only the e-paper publications whose branding name differs, ignoring case, from the
 * SHOPPING group's canonical name, preserving list order; an empty input gives an empty list.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import io.reactivex.functions.Function

internal object NonShoppingFilter : Function<List<EpaperPublication>, List<EpaperPublication>> {
    override fun apply(content: List<EpaperPublication>): List<EpaperPublication> {
        return content.filter { !it.branding.name.equals(RetailGroup.SHOPPING.canonicalName, ignoreCase = true) }
    }
}
