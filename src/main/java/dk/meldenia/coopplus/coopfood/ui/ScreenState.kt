/*
 * Adds the hash codes of the selected store and the zip's delivery options.
 * StoreOptionsSelectorView compares this sum to skip repeated states.
 */
package dk.meldenia.coopplus.coopfood.ui

import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel

fun TimeSlotViewModel.ScreenState.getScreenStateHash() =
    computeScreenStateHash(this)

private fun computeScreenStateHash(screenState: TimeSlotViewModel.ScreenState) =
    screenState.selectedStore.hashCode() + screenState.deliveryOptionsForZip.hashCode()
