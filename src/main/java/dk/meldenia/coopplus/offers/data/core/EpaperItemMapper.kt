/*
 * Turns a list of stored e-paper publications into domain EpaperOfferPublication values as an
 * RxJava Function, leaving the conversion to the toEpaperOfferPublications extension.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.mappers.toEpaperOfferPublications
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import dk.meldenia.coopplus.offers.domain.models.EpaperOfferPublication
import io.reactivex.functions.Function

internal object EpaperItemMapper : Function<List<EpaperPublication>, List<EpaperOfferPublication>> {
    override fun apply(it: List<EpaperPublication>) = it.toEpaperOfferPublications()
}
