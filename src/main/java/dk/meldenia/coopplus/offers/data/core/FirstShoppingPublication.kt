/*
 * Finds the e-paper publication whose branding name equals the SHOPPING retail group's canonical
 * name, ignoring case, and wraps it as an Optional.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.optional.Optionals
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import io.reactivex.functions.Function

internal object FirstShoppingPublication : Function<List<EpaperPublication>, Optional<EpaperPublication>> {
    override fun apply(content: List<EpaperPublication>): Optional<EpaperPublication> {
        // Only the first match in list order is kept; with an empty list, or when nothing matches,
        // null goes to fromNullable.
        return Optionals.fromNullable(
            content.find { it.branding.name.equals(RetailGroup.SHOPPING.canonicalName, ignoreCase = true) }
        )
    }
}
