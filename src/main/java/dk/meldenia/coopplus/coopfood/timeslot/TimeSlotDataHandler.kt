/*
 * Wraps the time-slot repository for the shop's delivery flow. It turns a zip code's store list
 * into delivery options, fetches and sorts one day of slots, and checks a slot before reserving
 * it. Each public call returns an Rx Single that delivers on the Android main thread and rewraps
 * repository errors as TimeSlotException subtypes. A slot can only be reserved through
 * checkTimeSlot, and reserving it refreshes the basket before a tracking event is sent. No state
 * is kept between calls besides the injected collaborators.
 */
package dk.meldenia.coopplus.coopfood.timeslot

import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingEvents
import dk.meldenia.coopplus.coopfood.data.TimeSlotReserveError
import dk.meldenia.coopplus.coopfood.data.TimeSlotSearchError
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.timeslot.CoopFoodStoresResponse
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryMode
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType
import dk.meldenia.coopplus.coopfood.data.timeslot.SelectableTimeSlot
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotsResponse
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.exception.AppException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.LocalDate

class TimeSlotDataHandler(
  private val timeSlotRepository: TimeSlotRepository,
  private val basketManager: BasketManager,
  private val tracker: ShopTracking
) {

  companion object {
    /**
     * Fallback home-delivery option with an empty name; its id is replaced by a real store's id
     * when a store supports home delivery.
     */
    private val defaultStoreOption = StoreOption(
      id = "000005",
      name = "",
      deliveryType = DeliveryType.HomeDelivery
    )
  }

  /**
   * The basket is refreshed through flatMapCompletable, so completion means the basket already
   * reflects the slot. Tracking fires only on completion, so a failed reservation or refresh
   * tracks nothing.
   */
  private fun reserveTimeSlot(timeSlotId: Int, shopVariantId: Int): Completable {
    return timeSlotRepository.reserveTimeSlot(timeSlotId, shopVariantId)
      .flatMapCompletable { basketManager.refreshBasket() }
      .doOnComplete {
        tracker.trackEvent(TrackingEvents.pickupTimeEvent(), tracker.shopDeliveryParameters())
      }
  }

  private fun sortTimeSlots(timeSlotsResponse: TimeSlotsResponse): List<SelectableTimeSlot> {
    // The first slot's mode picks the branch, so the whole response is treated as one mode. An
    // empty list gives null, falls to else and returns empty. Sold-out slots are dropped in every
    // branch, and else also drops modes other than Attended, Sameday and Unattended.
    val sortedTimeSlots = when (timeSlotsResponse.selectableTimeSlots.firstOrNull()?.deliveryMode) {
      DeliveryMode.ClickCollect -> {
        timeSlotsResponse.selectableTimeSlots
          .filter { !it.soldOut }
          .sortedWith(
            compareBy(
              { it.startTime },
              { it.endTime },
              { it.deliveryTimeOfDay }
            )
          )
      }
      // Same-day slots break ties on web deadline rather than time of day, so two slots with equal
      // start and end times are ordered by which deadline comes first.
      DeliveryMode.Sameday -> {
        timeSlotsResponse.selectableTimeSlots
          .filter { !it.soldOut }
          .sortedWith(
            compareBy(
              { it.startTime },
              { it.endTime },
              { it.webDeadline }
            )
          )
      }
      else -> {
        // Attended and same-day slots come first, unattended slots are appended after them.
        timeSlotsResponse.selectableTimeSlots
          .filter { it.deliveryMode in listOf(DeliveryMode.Attended, DeliveryMode.Sameday) && !it.soldOut }
          .sortedWith(
            compareBy(
              { it.startTime },
              { it.endTime },
              { it.deliveryTimeOfDay }
            )
          ).plus(
            timeSlotsResponse.selectableTimeSlots
              .filter { it.deliveryMode == DeliveryMode.Unattended && !it.soldOut }
              .sortedWith(
                compareBy(
                  { it.startTime },
                  { it.endTime },
                  { it.deliveryTimeOfDay }
                )
              )
          )
      }
    }
    return sortedTimeSlots
  }

  private fun buildDeliveryOptions(coopFoodStoresResponse: CoopFoodStoresResponse): DeliveryOptionsForZip {
    // With no stores, only the default option is returned, so the option list is never empty.
    if (coopFoodStoresResponse.stores.isEmpty()) {
      return DeliveryOptionsForZip(
        listOf(defaultStoreOption),
        coopFoodStoresResponse.city,
        coopFoodStoresResponse.isValidZipCode,
        coopFoodStoresResponse.isDeliveryForZipAvailable
      )
    }

    // Store delivery wins here: a store that supports both store and home delivery becomes a
    // StoreDelivery option, which is why a home-delivery option may have to be added below.
    val stores = coopFoodStoresResponse.stores.map { store ->
      val deliveryType =
        if (store.supportsStoreDelivery) DeliveryType.StoreDelivery else DeliveryType.HomeDelivery
      StoreOption(
        id = store.id,
        name = store.name,
        deliveryType = deliveryType
      )
    }

    // We add default home-delivery option if there is none, the id is taken from the first store
    // in the list that supports home delivery.
    val finalStores = if (stores.none { it.isHomeDelivery }) {
      // Example: if store A supports only store delivery and store B supports both, both map to
      // StoreDelivery, so the default is copied with B's id and placed first. If no store supports
      // home delivery, no home option is added.
      val homeDeliveryStore = coopFoodStoresResponse.stores.firstOrNull { it.supportsHomeDelivery }
      if (homeDeliveryStore != null) {
        listOf(defaultStoreOption.copy(id = homeDeliveryStore.id)) + stores
      } else {
        stores
      }
    } else {
      stores
    }

    return DeliveryOptionsForZip(
      finalStores,
      coopFoodStoresResponse.city,
      coopFoodStoresResponse.isValidZipCode,
      coopFoodStoresResponse.isDeliveryForZipAvailable
    )
  }

  /**
   * The mapping runs before the error wrap, so a failure inside buildDeliveryOptions is also
   * reported as a SearchException.
   */
  fun fetchDeliveryOptions(zipCode: Int): Single<DeliveryOptionsForZip> {
    return timeSlotRepository.getStores(zipCode)
      .map { buildDeliveryOptions(it) }
      .onErrorResumeNext { throwable: Throwable ->
        Single.error(TimeSlotException.SearchException(throwable))
      }
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun fetchTimeSlots(
    daysToAdd: Long,
    startDay: LocalDate,
    zipCode: Int,
    storeOption: StoreOption
  ): Single<List<SelectableTimeSlot>> {
    // Only click-and-collect requests pass a store id; other delivery types search by zip code
    // alone.
    val storeId = if (storeOption.isClickCollect) {
      storeOption.id
    } else {
      null
    }
    // The request covers a one-day window: with daysToAdd 2, it runs from two days after startDay
    // to three days after.
    val currentDay = startDay.plusDays(daysToAdd)
    val endDay = currentDay.plusDays(1)
    // Errors are wrapped before sorting, so an exception thrown by sortTimeSlots is not turned
    // into a SearchException.
    return timeSlotRepository.getTimeSlots(
      zipCode,
      currentDay,
      endDay,
      storeOption.deliveryType,
      storeId
    )
      .onErrorResumeNext { throwable: Throwable ->
        Single.error(TimeSlotException.SearchException(throwable))
      }
      .map { sortTimeSlots(it) }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Emits true only after the slot has been reserved and the basket refreshed. False means some
   * products changed or became unavailable, and nothing was reserved. A null change list counts
   * the same as an empty one.
   */
  fun checkTimeSlot(timeSlot: SelectableTimeSlot, shopVariantId: Int): Single<Boolean> {
    return timeSlotRepository.checkTimeSlots(timeSlot.id, shopVariantId, timeSlot.storeId)
      .flatMap { timeSlotChanges ->
        if (timeSlotChanges.changedProducts.isNullOrEmpty() && timeSlotChanges.unavailableProducts.isNullOrEmpty()) {
          // Reservation and refresh failures are wrapped as a ReservationException below, the same
          // way check failures are.
          reserveTimeSlot(timeSlot.id, shopVariantId)
            .toSingle { true }
        } else {
          Single.just(false)
        }
      }
      .onErrorResumeNext { throwable: Throwable ->
        Single.error(TimeSlotException.ReservationException(throwable))
      }
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Each subtype pairs an AppError with its cause and passes both the cause's message and the
   * cause itself to AppException.
   */
  sealed class TimeSlotException(
    error: AppError,
    throwable: Throwable
  ) : AppException(error, throwable.message, throwable) {

    class SearchException(throwable: Throwable) :
      TimeSlotException(TimeSlotSearchError, throwable)

    class ReservationException(throwable: Throwable) :
      TimeSlotException(TimeSlotReserveError, throwable)
  }
}
