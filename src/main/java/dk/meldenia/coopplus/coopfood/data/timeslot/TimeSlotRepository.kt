/*
 * Wraps each time-slot web-service call in a Single that retryWhen resubscribes under the handler
 * from createRetryHandler(2). Only checkTimeSlots also keeps its last successful result, in
 * timeSlotChanges, for later readers.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import dk.meldenia.coopplus.coopfood.utils.createRetryHandler
import io.reactivex.Single
import org.threeten.bp.LocalDate

class TimeSlotRepository(
    private val timeSlotWebService: TimeSlotWebService
) {
    /**
     * Set only in checkTimeSlots's doOnSuccess, so reading it before a check has succeeded throws
     * UninitializedPropertyAccessException, and a failed check leaves the previous value in place.
     */
    lateinit var timeSlotChanges: TimeSlotChanges

    fun checkTimeSlots(basketId: Int, timeSlotId: Int, storeId: String): Single<TimeSlotChanges> {
        return timeSlotWebService.checkTimeSlot2(basketId, timeSlotId, storeId)
            .retryWhen(createRetryHandler(2))
            .doOnSuccess { timeSlotChanges = it }
    }

    fun getStores(zipCode: Int): Single<CoopFoodStoresResponse> {
        return timeSlotWebService.fetchStores(zipCode)
            .retryWhen(createRetryHandler(2))
    }

    fun getTimeSlots(basketId: Int, startDate: LocalDate, endDate: LocalDate, storeOption: DeliveryType, storeId: String?): Single<TimeSlotsResponse> {
        return timeSlotWebService.fetchTimeSlots(basketId, startDate, endDate, storeOption, storeId)
            .retryWhen(createRetryHandler(2))
    }

    fun reserveTimeSlot(basketId: Int, timeSlotId: Int): Single<SelectableTimeSlot> {
        return timeSlotWebService.reserveTimeSlot2(basketId, timeSlotId)
            .retryWhen(createRetryHandler(2))
    }
}
