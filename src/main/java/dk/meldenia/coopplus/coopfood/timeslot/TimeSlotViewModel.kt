/*
 * Drives a delivery time-slot picker: the user types a zip code, the code fetches the stores that
 * deliver there, picks or lets the user pick a store, then loads that store's slots one day at a
 * time. TimeSlotViewModel holds the state, and each change to its immutable ScreenState triggers
 * screenStateCallback, which rebuilds the ScreenConfig that controls the zip field, helper text
 * and store list. Every network call goes through trackLoading to drive isLoading, and its
 * subscription is disposed on deactivate. When the basket already has a slot and store, activate
 * restores them before it starts listening to zip input. TimeSlotItem wraps each slot for the list
 * and reads the view model's current selection.
 */
package dk.meldenia.coopplus.coopfood.timeslot

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.library.baseAdapters.BR
import com.jakewharton.rxrelay2.BehaviorRelay
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryMode
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryTimeOfDay
import dk.meldenia.coopplus.coopfood.data.timeslot.SelectableTimeSlot
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.utils.dayMonthTimeFoodFormatter
import dk.meldenia.coopplus.coopfood.utils.formatTimeRange
import dk.meldenia.coopplus.coopfood.utils.toLocalDate
import dk.meldenia.coopplus.coopfood.utils.toZoneDateTime
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.coopfood.data.search.formatPrice
import dk.meldenia.coopplus.core.utils.extensions.isSameLocalDate
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

class TimeSlotViewModel(
    private val navigator: FeatureNavigator,
    private val basketManager: BasketManager,
    private val dialogManager: DialogPresenter,
    private val timeSlotDataHandler: TimeSlotDataHandler,
    private val stringResources: StringResolver
) : BaseViewModel<NavigationCommands>() {

    /**
     * Read anew on every access, so it always reflects the basket the BasketManager currently
     * holds.
     */
    private val basket: Basket? get() = basketManager.currentBasket

    /**
     * A computed getter, not a stored value: if the clock passes 18:00 while the screen is open,
     * later reads move one day forward, and so does every date derived from currentDayIndex.
     */
    private val startDay: LocalDate
        get() {
            val now = Instant.now().toZoneDateTime()
            // From 18:00 on, the first day shown is the next day
            val date = if (now.hour >= 18) now.plusDays(1) else now
            return date.toLocalDate()
        }

    /**
     * Opens on the day of the basket's reserved slot when there is one, otherwise on startDay.
     */
    private val initialDate: LocalDate
        get() = basket?.timeSlot?.start?.toLocalDate() ?: startDay

    @get:Bindable
    var isLoading: Boolean by createBindableField(false, BR.loading)
        private set

    @get:Bindable
    var zipCode by createBindableField(basket?.deliveryAddress?.zipCode?.toString().orEmpty(), BR.zipCode)
        private set

    /**
     * Along with its own id, it passes BR.selectionValid, the id of isSelectionValid, which is
     * derived from this value.
     */
    @get:Bindable
    var selectedTimeSlot by createBindableFields<SelectableTimeSlot?>(
        null,
        *intArrayOf(BR.selectedTimeSlot, BR.selectionValid)
    )

    @get:Bindable
    var screenState by createBindableFields(
        ScreenState(),
        *intArrayOf(BR.screenState, BR.selectableStores, BR.selectionValid)
    )
        private set

    @get:Bindable
    var screenConfig: ScreenConfig by createBindableField(
        ScreenConfig.ZipCodeScreenConfig(zipCode = zipCode, zipFieldEnabled = false, screenState = screenState),
        BR.screenConfig
    )
        private set

    @get:Bindable
    var currentDayIndex by createBindableFields(
        ChronoUnit.DAYS.between(startDay, initialDate),
        *intArrayOf(BR.currentDayIndex, BR.formattedStartDay, BR.hasPreviousDay)
    )
        private set

    val formattedStartDay: String
        get() = startDay.plusDays(currentDayIndex).format(dayMonthTimeFoodFormatter).capitalize()

    val selectableStores: List<StoreOption>?
        get() = screenState.deliveryOptionsForZip?.stores

    val textChangeRelay: BehaviorRelay<String> = BehaviorRelay.create()

    fun canProceed() = navigator.navigateAfterTimeSlotSelectionFlow()

    /**
     * Does nothing when the zip has one store or none, since that single store is chosen
     * automatically. Tapping the already selected store clears the selection; tapping another
     * store selects it and reloads slots.
     */
    fun storeSelectionListener(): (storeOption: StoreOption) -> Unit = { storeOption ->
        if ((selectableStores?.size ?: 0) > 1) {
            if (screenState.selectedStore != storeOption) {
                screenState = screenState.copy(selectedStore = storeOption)
                fetchTimeSlots()
            } else {
                screenState = screenState.copy(selectedStore = null)
            }
        }
    }

    /**
     * Clearing screenState also triggers the callback, which falls back to the zip-code config.
     */
    fun resetSelection() {
        zipCode = ""
        selectedTimeSlot = null
        screenState = ScreenState()
    }

    /**
     * No upper bound is applied here; the handler receives whatever index results.
     */
    fun nextDay() {
        currentDayIndex++
        selectedTimeSlot = null
        fetchTimeSlots()
    }

    fun previousDay() {
        // Stops at startDay itself, so the user cannot page to days before the first bookable day.
        if (startDay.plusDays(currentDayIndex).isSameLocalDate(startDay)) return
        currentDayIndex--
        selectedTimeSlot = null
        fetchTimeSlots()
    }

    /**
     * Branch order matters: a selected store wins, then a zip with more than one store option (a
     * null isValidZipCode counts as valid), and anything else shows the zip-code step with the
     * field enabled.
     */
    private val screenStateCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (propertyId != BR.screenState) return
            screenConfig = when {
                zipCode.isNotEmpty() && screenState.selectedStore != null -> ScreenConfig.StoreScreenConfig(
                    screenState = screenState
                )
                zipCode.isNotEmpty() &&
                        (screenState.deliveryOptionsForZip?.isValidZipCode != false) &&
                        screenState.storeOptionsCount() > 1 -> ScreenConfig.DeliveryTypeScreenConfig(screenState)
                else -> ScreenConfig.ZipCodeScreenConfig(
                    zipCode = zipCode,
                    zipFieldEnabled = true,
                    screenState = screenState
                )
            }
        }
    }

    override fun activate() {
        super.activate()
        // Registered before any load starts, so the first screenState update from
        // loadTimeSlotsForZip already updates the config.
        addOnPropertyChangedCallback(screenStateCallback)
        val currentBasket = basket
        // Restores the basket's slot only when nothing is selected yet and the basket has both a
        // slot and a store id; otherwise it goes straight to listening for zip input.
        if (selectedTimeSlot != null || currentBasket?.timeSlot == null || currentBasket.storeId.isNullOrEmpty()) {
            observeZipInput()
        } else {
            // Uses the zip seeded from the basket address; zip observation starts once this load
            // finishes.
            loadTimeSlotsForZip(currentBasket.storeId!!)
        }
    }

    override fun deactivate() {
        super.deactivate()
        removeOnPropertyChangedCallback(screenStateCallback)
    }

    fun hasPreviousDay(): Boolean = currentDayIndex > 0

    /**
     * Needs a selection and a non-empty slot list; an old selection alone does not count after the
     * list is cleared.
     */
    fun isSelectionValid(): Boolean {
        return selectedTimeSlot != null && screenState.timeslotItems.isNotEmpty()
    }

    /**
     * Returns null when nothing is selected. If the basket already holds the same slot id for the
     * same zip, it proceeds without asking the server again; otherwise it starts an asynchronous
     * check and returns Unit.
     */
    fun reserveSelectedSlot(): Any? {
        val timeSlot = selectedTimeSlot
        if (timeSlot == null) {
            return null
        } else {
            if (basket?.timeSlot?.id == timeSlot.id && zipCode == basket?.deliveryAddress?.zipCode?.toString()) {
                return canProceed()
            } else {
                return reserveTimeSlot(timeSlot = timeSlot)
            }
        }
    }

    /**
     * isLoading goes true on subscribe and false in doFinally, which runs on success, error or
     * disposal, so the spinner cannot stay on after deactivate disposes the call.
     */
    private fun<T> Single<T>.trackLoading() = doOnSubscribe {
        isLoading = true
    }.doFinally {
        isLoading = false
    }

    @Suppress("MagicNumber")
    private fun List<SelectableTimeSlot>.toTimeSlotItems(): List<TimeSlotItem> {
        var current: DeliveryMode? = null
        var currentTimeOfDay: DeliveryTimeOfDay? = null
        var currentTimestamp: Instant? = null
        return this.map {
            val timeOfDayChanged = when {
                // Non-Sameday slots group by time of day, while Sameday slots group by their web
                // deadline; each branch updates only its own tracker.
                it.deliveryMode != DeliveryMode.Sameday && currentTimeOfDay != it.deliveryTimeOfDay -> {
                    currentTimeOfDay = it.deliveryTimeOfDay
                    true
                }
                (it.deliveryMode == DeliveryMode.Sameday && currentTimestamp != it.webDeadline) -> {
                    currentTimestamp = it.webDeadline
                    true
                }
                else -> false
            }
            val modeChanged = if (current != it.deliveryMode) {
                current = it.deliveryMode
                true
            } else false
            TimeSlotItem(it, modeChanged, timeOfDayChanged)
        }
    }

    /**
     * The returned disposable is not kept, so a visible dialog is not tied to the view model's
     * lifecycle.
     */
    private fun showError(error: AppError) = dialogManager.showError(error).subscribe()

    private fun selectTimeSlot(timeSlot: SelectableTimeSlot?) {
        selectedTimeSlot = timeSlot
    }

    private fun reserveTimeSlot(timeSlot: SelectableTimeSlot) {
        // Zip is converted with toInt(), so it must contain only digits by the time a slot is
        // reserved.
        disposeOnInactive(
            timeSlotDataHandler.checkTimeSlot(timeSlot, zipCode.toInt())
                .trackLoading()
                .subscribe({ isTimeslotReserved ->
                    if (isTimeslotReserved) canProceed()
                    else navigator.openTimeSlotSelection(timeSlot.id, zipCode.toInt())
                }, {
                    Timber.e(it, "Failed to reserve timeslot")
                    showError(it.toAppError())
                })
        )
    }

    private fun fetchStoresForDelivery() = timeSlotDataHandler
        .fetchDeliveryOptions(zipCode.toInt())
        .trackLoading()
        .subscribe({
            // With exactly one store there is nothing to choose, so it is selected and its slots
            // load immediately. With zero or several stores the selection is cleared and the user
            // picks.
            if (it.stores.size == 1) {
                screenState = screenState.copy(
                    deliveryOptionsForZip = it,
                    selectedStore = it.stores.firstOrNull()
                )
                fetchTimeSlots()
            } else {
                screenState = screenState.copy(
                    deliveryOptionsForZip = it,
                    selectedStore = null
                )
            }
        }, StoresErrorLogger)
        .also { disposeOnInactive(it) }

    /**
     * Requires screenState.selectedStore to be set; the !! throws when this runs without a store
     * selected.
     */
    private fun fetchTimeSlots() = timeSlotDataHandler.fetchTimeSlots(
        currentDayIndex,
        startDay,
        zipCode.toInt(),
        screenState.selectedStore!!
    )
        .trackLoading()
        .subscribe({ timeSlots ->
            screenState = screenState.copy(timeslotItems = timeSlots.toTimeSlotItems())
        }, {
            // Clears the list on failure, so isSelectionValid turns false even if a slot was
            // selected before.
            screenState = screenState.copy(timeslotItems = listOf())
            Timber.e(it, "failed getting timeslots")
            showError(it.toAppError())
        })
        .also { disposeOnInactive(it) }

    /**
     * Loads the delivery options first and then, in the same chain, the slots of the store the
     * basket was reserved with.
     */
    private fun loadTimeSlotsForZip(storeId: String) = timeSlotDataHandler
        .fetchDeliveryOptions(zipCode.toInt())
        .flatMap { deliveryOptions ->
            if (!deliveryOptions.isDeliveryForZipAvailable) {
                screenState = screenState.copy(deliveryOptionsForZip = deliveryOptions)
                // With no delivery for this zip, it still stores the options, so the config
                // reflects them, and it emits an empty slot list.
                Single.just(listOf())
            } else {
                val deliveryType = checkNotNull(basket?.timeSlot?.deliveryType) {
                    "This should not be null - since a timeslot must have a deliveryType"
                }
                screenState = screenState.copy(
                    deliveryOptionsForZip = deliveryOptions,
                    selectedStore = deliveryOptions.stores.firstOrNull {
                        it.id == storeId && it.deliveryType == deliveryType
                    }
                )
                timeSlotDataHandler.fetchTimeSlots(
                    currentDayIndex,
                    startDay,
                    zipCode.toInt(),
                    screenState.selectedStore!!
                )
            }
        }
        .trackLoading()
        .doOnSuccess { timeSlots ->
            val currentBasket = basket
            val timeSlot = currentBasket?.timeSlot
            // Rebuilds the selection from the basket's saved slot; of its fields, the id is what
            // TimeSlotItem.isSelected and reserveSelectedSlot compare against.
            selectedTimeSlot = if (currentBasket == null || timeSlot == null) null else
                SelectableTimeSlot(
                    id = timeSlot.id,
                    startTime = timeSlot.start,
                    endTime = timeSlot.end,
                    isCheapSlot = false,
                    price = Double.MIN_VALUE,
                    deliveryMode = timeSlot.deliveryMode,
                    deliveryTimeOfDay = DeliveryTimeOfDay.Evening,
                    soldOut = true,
                    storeId = currentBasket.storeId!!,
                    webDeadline = timeSlot.webDeadline
                )
            // Set after selectedTimeSlot, so the rebuilt items already see the restored selection.
            screenState = screenState.copy(timeslotItems = timeSlots.toTimeSlotItems())
        }
        .doFinally { observeZipInput() }
        .subscribeBy(onError = SelectedTimeSlotErrorLogger)
        .also { disposeOnInactive(it) }

    // Listen for changes in the zipcode textfield - and fetch stores or timeslots when the input has the correct format (4 digits)
    private fun observeZipInput() = disposeOnInactive(textChangeRelay
        .doOnNext { zipCode = it }
        .filter(ZipLengthFilter)
        .subscribe {
            // BehaviorRelay replays its latest text to a new subscriber, so after reactivation a
            // stored four-character zip triggers a fetch at once. Slots reload when a store is
            // already selected; otherwise stores are fetched.
            if(screenState.hasSelectedStore) fetchTimeSlots() else fetchStoresForDelivery() })

    private object StoresErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Timber.e(it, "Failed fetching stores") }
    }

    private object SelectedTimeSlotErrorLogger : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Timber.e(it, "Failed initializing view with selected timeslot") }
    }

    private object ZipLengthFilter : Predicate<String> {
        /**
         * Only length is checked, so the fetch fires on exactly four characters and not on three
         * or five.
         */
        override fun test(it: String) = it.length == 4
    }


    /**
     * Base defaults: zip field and store list disabled, empty texts, helper hidden and next
     * disabled; each subclass overrides what its step needs.
     */
    sealed class ScreenConfig(
        val isZipFieldEnabled: Boolean = false,
        val isStoreSelectionEnabled: Boolean = false,
        @get:Bindable open val helperTextResId: Int = R.string.empty,
        @get:Bindable open val isHelperVisible: Boolean = false,
        @get:Bindable open val isNextEnabled: Boolean = false,
        @get:Bindable open val messageResId: Int = R.string.empty,
        @get:Bindable open val isActionEnabled: Boolean = false,
        @get:Bindable open val city: String? = null
    ) {

        class ZipCodeScreenConfig(
            zipCode: String,
            zipFieldEnabled: Boolean,
            screenState: ScreenState
        ) :
            ScreenConfig(
                isZipFieldEnabled = zipFieldEnabled,
                isHelperVisible = true,
                messageResId = R.string.empty
            ) {

            /**
             * Computed once when the config is built; the callback builds a new config on each
             * state change, so these values never go stale.
             */
            private val zipValid: Boolean = zipCode.length == 4 && screenState.isZipValid
            private val zipMessageResId: Int =
                when {
                    // The no-slots-for-date message wins: a valid zip with an empty list shows it
                    // even when shopping for that zip is disabled, so the second branch is only
                    // reached when items exist.
                    screenState.isZipValid && !screenState.hasItems -> {
                        // The zipcode is valid but there are no timeslots for the selected day
                        R.string.cf_time_slot_chooser_no_time_slots_for_date
                    }
                    screenState.isZipValid && screenState.isShoppingForZipDisabled() -> {
                        // The zipcode is valid but shopping for zip is prohibited
                        R.string.cf_time_slot_chooser_no_time_slots_for_zip
                    }
                    else -> {
                        // Show default helper text
                        R.string.cf_time_slot_helper_text_zip
                    }
                }

            @get:Bindable
            override val helperTextResId: Int
                get() = this.zipMessageResId

            @get:Bindable
            override val isNextEnabled: Boolean
                get() = this.zipValid
        }

        /**
         * Shown when the zip has several store options and none is selected, with the city from
         * the delivery options.
         */
        class DeliveryTypeScreenConfig(screenState: ScreenState) :
            ScreenConfig(
                helperTextResId = R.string.cf_time_slot_helper_text_delivery_type,
                isHelperVisible = true,
                city = screenState.deliveryOptionsForZip?.city,
                messageResId = R.string.empty
            )

        class StoreScreenConfig(screenState: ScreenState) :
            ScreenConfig(
                isStoreSelectionEnabled = true
            ) {

            /**
             * A title appears only when a store is selected and has slots; click-and-collect
             * stores get different terms text from home delivery.
             */
            private val titleResId: Int =
                if (screenState.hasSelectedStore && screenState.hasItems) {
                    when {
                        screenState.selectedStore!!.isClickCollect -> {
                            R.string.cf_time_slot_terms_click_collect_text
                        }
                        else -> {
                            R.string.cf_time_slot_terms_home_delivery_text
                        }
                    }
                } else {
                    R.string.empty
                }

            private val noSlotsResId: Int = if (!screenState.hasItems && screenState.isZipValid) {
                R.string.cf_time_slot_chooser_no_time_slots_for_date
            } else {
                R.string.empty
            }

            private val cityName = screenState.deliveryOptionsForZip?.city

            @get:Bindable
            override val city: String?
                get() = cityName

            @get:Bindable
            override val helperTextResId: Int
                get() = noSlotsResId

            @get:Bindable
            override val isHelperVisible: Boolean
                get() = noSlotsResId != R.string.empty

            /**
             * Reads the overridden messageResId, so it is enabled exactly when a title was chosen.
             */
            @get:Bindable
            override val isActionEnabled: Boolean
                get() = messageResId != R.string.empty

            @get:Bindable
            override val messageResId: Int
                get() = titleResId
        }
    }

    /**
     * Immutable snapshot of the screen; an empty timeslotItems list means either no slots or slots
     * not loaded yet.
     */
    data class ScreenState(
        val deliveryOptionsForZip: DeliveryOptionsForZip? = null,
        val selectedStore: StoreOption? = null,
        val timeslotItems: List<TimeSlotItem> = listOf()
    )

    /**
     * Inner class, so isSelected always reads the view model's current selectedTimeSlot rather
     * than a copy.
     */
    inner class TimeSlotItem(
        private val timeSlot: SelectableTimeSlot,
        val modeChanged: Boolean,
        val dayChanged: Boolean
    ) : DiffableItem {

        @get:Bindable
        val id: Int get() = timeSlot.id

        @get:Bindable
        val title: String get() = "kl. ${formatTimeRange(timeSlot.startTime, timeSlot.endTime)}"

        @get:Bindable
        val isSelected get() = timeSlot.id == selectedTimeSlot?.id

        @get:Bindable
        val priceText get() = "${formatPrice(timeSlot.price, currency = false)},-"

        @get:Bindable
        val isCheapSlot get() = timeSlot.isCheapSlot

        @get:Bindable
        val deliveryModeResId: Int get() = when (timeSlot.deliveryMode) {
            DeliveryMode.Sameday -> R.string.cf_time_slot_chooser_delivery_time_sameday
            DeliveryMode.Attended -> R.string.cf_time_slot_chooser_delivery_time_attended
            DeliveryMode.Unattended -> R.string.cf_time_slot_chooser_delivery_time_unattended
            DeliveryMode.ClickCollect -> R.string.cf_time_slot_chooser_delivery_time_click_collect
            // A slot without a delivery mode shows an empty label.
            null -> R.string.empty
        }

        override fun hasSameContents(other: DiffableItem) = (other as TimeSlotItem).id == id

        override fun isSameItem(other: DiffableItem) = (other as TimeSlotItem).run {
            isSelected == this@TimeSlotItem.isSelected && isCheapSlot == this@TimeSlotItem.isCheapSlot &&
                priceText == this@TimeSlotItem.priceText
        }

        /**
         * Changes the view model's selection, which every item reads through isSelected.
         */
        fun select() = selectTimeSlot(timeSlot)

        @get:Bindable
        val subtitle: String get() = when {
            // Same-day slots show the order deadline hour and the start hour, both formatted as
            // "HH"; other slots show their morning, afternoon or evening label.
            timeSlot.deliveryMode == DeliveryMode.Sameday -> stringResources.getStringFormatted(
                    R.string.cf_time_slot_chooser_delivery_time_sameday_subheader,
                    timeSlot.webDeadline.formatOrEmpty(DateFormats.buildFormatter("HH")),
                    timeSlot.startTime.formatOrEmpty(DateFormats.buildFormatter("HH")
                )
            )
            else -> stringResources.getString(
                when (timeSlot.deliveryTimeOfDay) {
                    DeliveryTimeOfDay.Morning -> R.string.cf_time_slot_chooser_delivery_time_morning
                    DeliveryTimeOfDay.Afternoon -> R.string.cf_time_slot_chooser_delivery_time_afternoon
                    DeliveryTimeOfDay.Evening -> R.string.cf_time_slot_chooser_delivery_time_evening
                }
            )
        }
    }
}
