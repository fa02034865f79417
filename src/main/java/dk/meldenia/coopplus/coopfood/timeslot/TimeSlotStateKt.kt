/*
 * Derives read-only flags and counts from a TimeSlotViewModel.ScreenState. A missing
 * deliveryOptionsForZip counts as zero stores and as false for every zip check, so isZipInValid
 * and isZipValid are both false until zip options arrive.
 */
package dk.meldenia.coopplus.coopfood.timeslot

internal val TimeSlotViewModel.ScreenState.hasItems: Boolean
    get() = timeslotItems.isNotEmpty()

internal val TimeSlotViewModel.ScreenState.hasSelectedStore: Boolean
    get() = selectedStore != null

internal fun TimeSlotViewModel.ScreenState.storeOptionsCount(): Int = stores()?.size ?: 0

internal fun TimeSlotViewModel.ScreenState.stores(): List<StoreOption>? =
    deliveryOptionsForZip?.stores

internal fun TimeSlotViewModel.ScreenState.isShoppingForZipDisabled(): Boolean =
    deliveryOptionsForZip?.isDeliveryForZipAvailable?.not() ?: false

internal fun TimeSlotViewModel.ScreenState.isZipInValid(): Boolean =
    deliveryOptionsForZip?.isValidZipCode?.not() ?: false

internal val TimeSlotViewModel.ScreenState.isZipValid: Boolean
    get() = deliveryOptionsForZip?.isValidZipCode ?: false
