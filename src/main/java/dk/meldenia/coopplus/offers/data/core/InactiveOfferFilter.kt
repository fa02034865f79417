/*
 * Passes an activated offer only when it is not pending activation, so pending offers drop out of
 * a filter.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import io.reactivex.functions.Predicate

internal object InactiveOfferFilter : Predicate<ActivatedOffer> {
    override fun test(activatedOffer: ActivatedOffer) = !activatedOffer.isPendingActivation
}
