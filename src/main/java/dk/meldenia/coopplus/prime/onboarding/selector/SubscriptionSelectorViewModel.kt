/*
 * Drives the subscription picker: the user picks a price step and toggles benefits, and the picked
 * benefit points are checked against that step's limit before anything is saved or the flow moves
 * on. activate first resets the shared selection, then combines the repository overview with the
 * step published by the selection manager. Each emission stores primeData and the step, picks the
 * initial index once, and rebuilds the benefit items. selectStep and toggleBenefitSelection never
 * write local state directly; they publish to the manager, and the change comes back through that
 * same stream. onNextClicked runs the max check, then the min check, then routes by status and
 * amount.
 */
package dk.meldenia.coopplus.prime.onboarding.selector

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.data.PrimeData
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.data.PrimeStatus
import dk.meldenia.coopplus.prime.data.PrimeSubscriptionStep
import dk.meldenia.coopplus.prime.data.ProcessingAction
import dk.meldenia.coopplus.prime.data.SelectedSubscriptionStep
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingController
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingScreen
import dk.meldenia.coopplus.prime.onboarding.base.BaseOnboardingViewModel
import dk.meldenia.coopplus.prime.onboarding.benefits.TitleItem
import dk.meldenia.coopplus.prime.onboarding.pin.PinCodeScreenType
import dk.meldenia.coopplus.prime.topup.EMoneyState
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider
import dk.meldenia.coopplus.prime.trackSubscriptionChanged
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class SubscriptionSelectorViewModel(
    private val primeOnboardingCloseHandler: PrimeOnboardingController,
    private val primeRepository: PrimeRepository,
    private val getFoodAccountState: EMoneyStatusProvider,
    private val primeNavigator: PrimeNavigator,
    private val selectedSubscriptionManager: PrimeSelectedSubscriptionManager,
    private val dialogManager: DialogPresenter,
    private val stringResources: StringResolver,
    private val colorResources: ColorResources,
    private val tracker: TrackingManager
) : BaseOnboardingViewModel<OverlayCommands>(
    dialogManager, primeNavigator, primeRepository, selectedSubscriptionManager
) {

    /**
     * Read by onNextClicked and getSaveAction; this class never assigns it, so its value comes
     * from outside.
     */
    var saveEnabled = false

    /**
     * True only while the food account state is EMoneyState.Active; writing it notifies viewModel
     * and viewState so bindings that depend on canProceed refresh.
     */
    private var withFoodAccount: Boolean by createBindableFields(
        initialValue = false,
        bindableFieldIds = intArrayOf(
            BindingVariables.viewModel, BindingVariables.viewState
        )
    )

    /**
     * Stays null until the first overview emission, so every helper below falls back to 0, an
     * empty list or no item.
     */
    private var primeData: PrimeData? by createBindableFields(
        initialValue = null,
        bindableFieldIds = intArrayOf(
            BindingVariables.primeData, BindingVariables.viewModel, BindingVariables.viewState
        )
    )

    /**
     * Local copy of the manager's step; it is replaced on each emission and never edited in place.
     */
    private var selectedSubscriptionStep: SelectedSubscriptionStep by createBindableFields(
        initialValue = SelectedSubscriptionStep(),
        bindableFieldIds = intArrayOf(
            BindingVariables.selectedSubscriptionStep,
            BindingVariables.selectedAmount,
            BindingVariables.viewModel,
            BindingVariables.viewState
        )
    )

    /**
     * -1 means no step has been chosen yet, which activate uses to pick the initial step only
     * once.
     */
    var selectedIndex: Int = -1
        private set

    var benefits: List<DiffableItem> by createBindableField(
        initialValue = emptyList(),
        bindableFieldId = BindingVariables.benefits
    )

    var isInProgress: Boolean by createBindableField(
        initialValue = false,
        bindableFieldId = BindingVariables.isInProgress
    )

    /**
     * Limit is the points of the step at selectedIndex plus the food-account slot; e.g. a step
     * with 3 points and an allowed basic package gives 4. An index of -1 or out of range counts as
     * 0 points.
     */
    private fun getStepLimit(): Int {
        val steps = primeData?.subscriptionSteps
        val currentStep = steps?.getOrNull(selectedIndex)
        val subscriptionLimit = currentStep?.points ?: 0
        val codeCdciLimit = getFoodAccountCount()
        return subscriptionLimit + codeCdciLimit
    }

    fun getAmountText(): String = selectedSubscriptionStep.amount.formatWithDigits()

    fun getItems(): List<DiffableItem> = buildStepItems()

    fun getStepCount() = primeData?.subscriptionSteps?.size ?: 0

    /**
     * Removes the benefit if present, otherwise adds it, matching by equality. The new list is
     * published rather than stored, and activate's subscription applies it. The basic package and
     * DISABLED benefits are left unchanged.
     */
    private fun toggleBenefitSelection(benefit: PrimeBenefit) {
        if (isCurrentSubscription(benefit)) return
        val selectable = getBenefitState(benefit) in
                listOf(BenefitState.SELECTED, BenefitState.SELECTED_ERROR, BenefitState.NORMAL)
        if (!selectable) return
        val benefits = selectedSubscriptionStep.benefits.toMutableList()
        val removed = benefits.remove(benefit)
        if (!removed) {
            benefits.add(benefit)
        }
        selectedSubscriptionManager.publishStep(
            benefits = benefits
        )
    }

    /**
     * The max check runs first, so an over-limit selection gets that dialog instead of the min
     * one. For ACTIVE subscriptions, amount 0 asks for a PIN to cancel. An amount equal to the
     * effective amount saves straight away without a PIN. Any other amount asks for a PIN to
     * update. Both comparisons use exact float equality.
     */
    fun onNextClicked() {
        if (showMaxAlertIfNeeded()) return
        if (showMinAlertIfNeeded()) return
        if (primeData?.status == PrimeStatus.ACTIVE) {
            val selectedAmount = selectedSubscriptionStep.amount
            if (selectedAmount == 0F) {
                primeNavigator.openPinCode(PinCodeScreenType.CANCEL_SUBSCRIPTION)
            } else if (selectedAmount == (primeData?.subscription?.effectiveAmount ?: 0F)) {
                saveSubscriptionUpdate()
            } else {
                primeNavigator.openPinCode(PinCodeScreenType.UPDATE_SUBSCRIPTION)
            }
        } else {
            primeNavigator.resetSubscriptionSelection(isChecked = saveEnabled)
        }
    }

    /**
     * Publishes only when the step's amount differs from the current one, so re-selecting the same
     * amount causes no new emission; the selectedIndex notification is still sent.
     */
    fun selectStep(index: Int) {
        selectedIndex = index
        val step = primeData?.subscriptionSteps?.getOrNull(index)
        val selectedAmount = step?.amount
        if (selectedAmount != selectedSubscriptionStep.amount) {
            selectedSubscriptionManager.publishStep(amount = selectedAmount)
        }
        notifyPropertyChanged(BindingVariables.selectedIndex)
    }

    /**
     * Compares against the largest points among all steps, not the current step; e.g. steps worth
     * 2, 4 and 6 points with a food slot of 1 allow up to 7 before the hard max dialog appears.
     */
    private fun exceedsMaxSteps(): Boolean {
        val maxSteps = primeData?.subscriptionSteps?.maxByOrNull { it.points }?.points ?: 0
        return getSelectedCount() > maxSteps + getFoodAccountCount()
    }

    override fun activate() {
        super.activate()

        // combineLatest is only subscribed after the reset completes, so the first step it sees is
        // the reset one. It emits only after both the overview and the step have emitted at least
        // once.
        resetSelectedSubscription().andThen(
            io.reactivex.rxkotlin.Observables.combineLatest(
                primeRepository.observeOverview(),
                selectedSubscriptionManager.observeStep()
            )
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { (overview, step) ->
            primeData = overview.data
            selectedSubscriptionStep = step
            timber.log.Timber.d("onActive: selectedAmount: ${step.amount} primeData: ${primeData?.hashCode()}")
            // Runs only until an index is set; when the found index maps to the same amount,
            // selectStep publishes nothing new.
            if (selectedIndex == -1) {
                selectStep(overview.data.indexOfSubscriptionStep(step.amount))
            }
            // Rebuilt last, because item states read both primeData and the step just assigned.
            benefits = buildBenefitItems()
        }.also { disposeOnInactive(it) }

        // Errors go to ErrorLogger, so a failing state stream is logged instead of being left
        // unhandled.
        getFoodAccountState.observeState(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    withFoodAccount = it is EMoneyState.Active
                },
                ErrorLogger
            ).also { disposeOnInactive(it) }
    }

    /**
     * Amount 0 (the basic plan) is refused only when there is no subscription but a food account
     * exists, or when cancellation is scheduled; in every other case the user may proceed.
     */
    fun canProceed(): Boolean {
        val notBasicPlan = selectedSubscriptionStep.amount != 0F
        return if (primeData?.status == PrimeStatus.NOT_FOUND && withFoodAccount) {
            notBasicPlan
        } else if (primeData?.status == PrimeStatus.SCHEDULED_CANCELATION) {
            notBasicPlan
        } else {
            true
        }
    }

    /**
     * A refused selection takes precedence over the status-based labels.
     */
    fun getActionLabel(): String = when {
        !canProceed() -> stringResources.getString(R.string.prime_selector_action_already_selected)
        primeData?.status == PrimeStatus.ACTIVE -> {
            stringResources.getString(R.string.prime_selector_action_save)
        }
        else -> stringResources.getString(R.string.prime_selector_action_continue)
    }

    /**
     * Returns null when saveEnabled is false, so the binding gets no action.
     */
    fun getSaveAction(): (() -> Unit)? {
        return if (saveEnabled) {
            { primeNavigator.shouldPopBackStack() }
        } else {
            null
        }
    }

    /**
     * Each call of the returned lambda starts a new close observation, disposed when the view
     * model goes inactive.
     */
    fun getChangeSubscriptionAction(): () -> Unit {
        return {
            disposeOnInactive(
                primeOnboardingCloseHandler.observeOnboardingClose(
                    PrimeOnboardingScreen.CHANGE_SUBSCRIPTION
                )
            )
        }
    }

    fun isFoodAccountAvailable() = primeRepository.isProcessing()

    /**
     * Returns true whenever the selection is over the limit, so onNextClicked stops even when it
     * offers the next step; accepting that dialog changes the step, and the user must tap again.
     */
    private fun showMaxAlertIfNeeded(): Boolean {
        return if (isAboveMaximum()) {
            if (exceedsMaxSteps()) {
                dialogManager.showConfirmDialog(
                    title = stringResources.getString(R.string.prime_selector_alert_max_title),
                    message = stringResources.getString(R.string.prime_selector_alert_max_body),
                    confirmText = stringResources.getString(R.string.button_ok),
                    cancelText = ""
                ).subscribe().also { disposeOnInactive(it) }
            } else {
                showNextStepDialog()
            }
            true
        } else {
            false
        }
    }

    /**
     * Sorts steps by amount ascending and takes the cheapest one above the current amount whose
     * points plus food slot cover the selection. E.g. current amount 100, 5 points selected, food
     * slot 1, steps 150/3 and 200/5: 3+1=4 is too small, 5+1=6 fits, so 200 is offered. The food
     * slot is worked out for the current amount, not for the candidate.
     */
    private fun showNextStepDialog() {
        val selectedAmount = selectedSubscriptionStep.amount
        val selectedCount = getSelectedCount()
        val nextStep: PrimeSubscriptionStep? = primeData?.subscriptionSteps
            ?.sortedWith(StepComparator())
            // get next step with a larger amount
            ?.filter { it.amount > selectedAmount }
            // that is not too big
            ?.firstOrNull { (it.points + getFoodAccountCount()) >= selectedCount }
        // When no step fits, nothing is shown, but showMaxAlertIfNeeded still returns true.
        if (nextStep == null) {
            timber.log.Timber.d(IllegalStateException("Can't find next subscription step for $selectedAmount"))
            return
        }

        // Falls back to index 0 when primeData is null.
        val index = primeData?.indexOfSubscriptionStep(nextStep.amount) ?: 0
        dialogManager.showConfirmBooleanDialog(
            title = stringResources.getStringFormatted(
                R.string.prime_selector_alert_more_title, nextStep.points
            ),
            message = stringResources.getStringFormatted(
                R.string.prime_selector_alert_more_body, nextStep.points, nextStep.amount.formatWithDigits(
                )
            ),
            confirmText = stringResources.getString(R.string.prime_selector_alert_more_confirm),
            cancelText = stringResources.getString(R.string.prime_selector_alert_more_cancel)
        ).subscribe { result ->
            if (result) {
                // Accepting selects the offered step, which publishes its amount through the
                // manager.
                selectStep(index)
            }
        }.also { disposeOnInactive(it) }
    }

    /**
     * Together with isBelowMinimum, this means onNextClicked only proceeds when the selected count
     * exactly equals the limit.
     */
    private fun isAboveMaximum(): Boolean = getSelectedCount() > getStepLimit()

    /**
     * The basic package counts as the current subscription, matched by id.
     */
    private fun isCurrentSubscription(benefit: PrimeBenefit) =
        benefit.id == primeData?.basicPackage?.id

    /**
     * At amount 0 only the manual-plan title is shown. Otherwise the list holds a header, then the
     * basic package item, then every non-preview benefit from each extra category, in category
     * order.
     */
    private fun buildBenefitItems(): List<DiffableItem> {
        return if (selectedSubscriptionStep.amount == 0F) {
            listOf(
                TitleItem(
                    title = stringResources.getString(R.string.prime_selector_header_item_manual_title),
                    subtitle = stringResources.getString(R.string.prime_selector_header_item_manual_description)
                )
            )
        } else {
            val headerItems = listOf(
                TitleItem(
                    title = stringResources.getString(R.string.prime_selector_header_item_title),
                    subtitle = stringResources.getString(R.string.prime_selector_header_item_body)
                )
            )
            val basicItems = primeData?.basicPackage?.toBenefit()?.let {
                BenefitItem(
                    stringResources = stringResources, colorResources = colorResources,
                    benefit = it,
                    status = this.getBenefitAction(it),
                    state = this.getBenefitState(it),
                    onItemClick = this::toggleBenefitSelection,
                    onBenefitIconClick = this::showBenefitDetails
                )
            }
            val benefitItems = primeData?.extraPackage?.categories?.flatMap { category ->
                category.benefits.filterNot {
                    it.isPreview
                }.map {
                    BenefitItem(
                        stringResources = stringResources, colorResources = colorResources,
                        benefit = it,
                        status = this.getBenefitAction(it),
                        state = this.getBenefitState(it),
                        onItemClick = this::toggleBenefitSelection,
                        onBenefitIconClick = this::showBenefitDetails
                    )
                }
            }
            mutableListOf<DiffableItem>().apply {
                addAll(headerItems)
                basicItems?.let {
                    add(it)
                }
                benefitItems?.let {
                    addAll(it)
                }
            }
        }
    }

    /**
     * The basic package opens the subscription change screen; any other benefit opens its own
     * detail page.
     */
    private fun showBenefitDetails(benefit: PrimeBenefit) {
        if (isCurrentSubscription(benefit)) {
            primeNavigator.navigateToSubscriptionChange()
        } else {
            primeNavigator.openBenefit(benefit.id)
        }
    }

    /**
     * minBenefitCount is the points of the step matching the selected amount, or 0. It is used
     * both as the plural quantity and as a format argument, next to the amount text.
     */
    private fun showMinAlertIfNeeded(): Boolean {
        return if (isBelowMinimum()) {
            val minBenefitCount = primeData?.findSubscriptionStep(selectedSubscriptionStep.amount)?.points?.toLong() ?: 0L
            dialogManager.showConfirmDialog(
                title = stringResources.getString(R.string.prime_selector_alert_less_title),
                message = stringResources.getQuantityStringFormatted(
                    R.plurals.prime_selector_alert_less_body, minBenefitCount, getAmountText(), minBenefitCount
                ),
                confirmText = stringResources.getString(R.string.button_ok),
                cancelText = ""
            ).subscribe().also { disposeOnInactive(it) }
            true
        } else {
            false
        }
    }

    private fun isBelowMinimum(): Boolean {
        return getSelectedCount() < getStepLimit()
    }

    /**
     * One item per slot of the limit, with the first selectedCount filled; e.g. a limit of 4 with
     * 2 selected gives two filled and two empty. A count above the limit fills all four.
     */
    private fun buildStepItems(): List<DiffableItem> {
        return mutableListOf<DiffableItem>().apply {
            repeat(getStepLimit()) {
                add(
                    StepItem(
                        position = it,
                        selected = it < getSelectedCount()
                    )
                )
            }
        }
    }

    /**
     * Checks run in order: the basic package is always SELECTED. A selected benefit shows
     * SELECTED_ERROR while over the limit, and SELECTED otherwise, even if not allowed at this
     * amount. Only unselected benefits can be DISABLED, which happens for a disallowed amount or
     * any expiry date.
     */
    private fun getBenefitState(benefit: PrimeBenefit): BenefitState {
        val isSelected = selectedSubscriptionStep.benefits.contains(benefit)
        val benefitAllowed = benefit.isAmountAllowed(
            selectedSubscriptionStep.amount
        ) && benefit.expiresAt == null
        val aboveMaximum = isAboveMaximum()
        return when {
            isCurrentSubscription(benefit) -> BenefitState.SELECTED
            aboveMaximum && isSelected -> BenefitState.SELECTED_ERROR
            !aboveMaximum && isSelected -> BenefitState.SELECTED
            !benefitAllowed -> BenefitState.DISABLED
            else -> BenefitState.NORMAL
        }
    }

    /**
     * The first matching case wins. A removable, selected, allowed and unexpired benefit is active
     * now. A scheduled removal shows the next processing date. An expiry date comes before a
     * future activation. An amount restriction comes before the basic package's included label.
     */
    private fun getBenefitAction(benefit: PrimeBenefit): BenefitStatus {
        val isSelected = selectedSubscriptionStep.benefits.contains(benefit)
        val benefitAllowed = benefit.isAmountAllowed(
            selectedSubscriptionStep.amount
        )
        val nextProcessingDate = primeData?.subscription?.nextProcessingDate
        val removalDate = benefit.expiresAt
        return when {
            isSelected && benefit.isRemovable && benefitAllowed && removalDate == null -> {
                BenefitStatus.ActiveStatus
            }
            nextProcessingDate != null && benefit.isRemovable && benefit.processingAction == ProcessingAction.REMOVE -> {
                BenefitStatus.DeactivatedFrom(nextProcessingDate)
            }
            removalDate != null -> {
                BenefitStatus.ExpiredFrom(removalDate)
            }
            isSelected && nextProcessingDate != null && benefitAllowed -> {
                BenefitStatus.ActiveFrom(nextProcessingDate)
            }
            !benefitAllowed -> {

                BenefitStatus.MinAmountRestrictionStatus
            }
            isCurrentSubscription(benefit) -> {
                BenefitStatus.IncludedStatus
            }
            else -> {
                BenefitStatus.NoStatus
            }
        }
    }

    /**
     * Sums the points of availableBenefits, counting null as 0, and adds the food slot. The same
     * slot is also part of the step limit, so it appears on both sides of the comparison.
     */
    private fun getSelectedCount(): Int {
        val count = selectedSubscriptionStep.availableBenefits.fold(0) { sum, benefit ->
            sum + (benefit.points ?: 0)
        }
        return count + getFoodAccountCount()
    }

    /**
     * 1 when the basic package, as a benefit, is allowed at the selected amount, otherwise 0,
     * including when there is no data.
     */
    private fun getFoodAccountCount(): Int {
        return primeData?.basicPackage?.toBenefit()?.let {
            if (it.isAmountAllowed(selectedSubscriptionStep.amount)) 1 else 0
        } ?: 0
    }

    /**
     * The id-set comparison uses the subscription held before the update, so it tells whether the
     * chosen benefits differ from the current ones. The update is followed by a forced overview
     * refresh, and isInProgress covers the whole chain. A changed set opens the success screen; an
     * unchanged set returns to the overview.
     */
    private fun saveSubscriptionUpdate() {
        val selectedAmount = selectedSubscriptionStep.amount
        val updatedPackages = selectedSubscriptionStep.availableBenefits

        val categoriesAreEqual = (primeData?.subscription?.benefits?.map { it.id }?.toSet() ?: emptySet()) ==
                updatedPackages.map { it.id }.toSet()

        primeRepository.updateSubscription(selectedAmount, updatedPackages)
            .andThen(primeRepository.refreshOverview(isForced = true))
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    tracker.trackSubscriptionChanged(selectedAmount, updatedPackages)
                    if (!categoriesAreEqual) {
                        val title =
                            stringResources.getString(R.string.prime_success_update_subscription_benefits)
                        primeNavigator.openSuccess(successText = title)
                    } else {
                        primeNavigator.navigateToOverview()
                    }
                },
                {
                    timber.log.Timber.e(it, "Update subscription error")
                    dialogManager.showError(it.toAppError()).subscribe().also(this@SubscriptionSelectorViewModel::disposeOnInactive)
                }
            ).also { disposeOnDestroy(it) }
    }

    /**
     * Orders steps by ascending amount for showNextStepDialog.
     */
    private class StepComparator : Comparator<PrimeSubscriptionStep> {
        override fun compare(a: PrimeSubscriptionStep, b: PrimeSubscriptionStep): Int =
            compareValues(a.amount, b.amount)
    }

    /**
     * One slot in the step indicator built by buildStepItems.
     */
    class StepItem(private val position: Int, private val selected: Boolean) : DiffableItem {
        override fun hasSameContents(other: DiffableItem): Boolean =
            other is StepItem && position == other.position

        override fun isSameItem(other: DiffableItem): Boolean =
            other is StepItem && selected == other.selected

        fun isSelected() = selected
    }

    /**
     * Single shared error handler for the food account state stream; it only logs.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            timber.log.Timber.e(t, "Error while getting food account state")
        }
    }
}
