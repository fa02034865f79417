/*
 * Wraps each banner in a present Optional, the counterpart of the absent default used in
 * ChainBanners.
 */
package dk.meldenia.coopplus.offers.domain.banner

import dk.meldenia.coopplus.core.optional.Optional

import io.reactivex.functions.Function

object ToPresentResult : Function<Banner, Optional<Banner>> {
    override fun apply(it: Banner): Optional<Banner> = Optional.of(it)
}
