/*
 * Fixed error pairing a generic action title with the offer-activation body text.
 */
package dk.meldenia.coopplus.offers

import dk.meldenia.coopplus.core.error.BaseResourceError

object OfferActivationError : BaseResourceError(
    R.string.error_generic_action_title,
    R.string.error_offers_activation_body
)
