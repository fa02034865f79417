/*
 * Predicate that passes banners whose imageUrl is not null, whatever its content.
 */
package dk.meldenia.coopplus.offers.domain.banner

import io.reactivex.functions.Predicate

object ImageUrlPresentFilter : Predicate<Banner> {
    override fun test(it: Banner): Boolean = it.imageUrl != null
}
