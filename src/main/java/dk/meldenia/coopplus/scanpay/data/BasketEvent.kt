/*
 * Sealed set of basket outcomes; the data variants carry what a handler needs, such as the failing
 * pending action and its exception, or the added items and their age restriction.
 */
package dk.meldenia.coopplus.scanpay.data

import dk.meldenia.coopplus.scanpay.data.BasketManager.AddItemAction
import dk.meldenia.coopplus.scanpay.data.BasketManager.PendingAction

sealed class BasketEvent {
    object Idle : BasketEvent()
    object Loading : BasketEvent()
    object Cancelled : BasketEvent()
    data class AppliedVoucher(val sku: String) : BasketEvent()
    data class ApiError(val action: PendingAction, val exception: Throwable) : BasketEvent()
    data class AddedAgeRestrictedItemsWarning(
            val action: AddItemAction,
            val items: List<BasketItem>,
            val restriction: RestrictionType
    ) : BasketEvent()
}
