/*
 * Drives the confirmation step of the subscription onboarding: it lists the basic package and the
 * chosen extra benefits, shows price and terms, and starts the subscription on confirm. activate
 * resets the selection, then keeps subscriptionState and selectedSubscriptionStep current from the
 * repository overview and the selection manager, and separately records whether an active food
 * account exists. onConfirmClicked goes through the terms check, an optional dialog and a consent
 * save into initiateSubscription, which opens a PIN code screen or a food account wizard. The
 * bound properties are computed on read from the two shared fields.
 */
package dk.meldenia.coopplus.prime.onboarding.confirmation

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.consent.domain.ConsentRepository
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.core.utils.extensions.toBoldSpannedText
import dk.meldenia.coopplus.core.utils.extensions.toClickableSpannedText
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.benefitsAsTrackingParam
import dk.meldenia.coopplus.prime.trackSubscriptionInitiated
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.data.PrimeData
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.data.PrimeStatus
import dk.meldenia.coopplus.prime.data.SelectedSubscriptionStep
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardType
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingController
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingScreen
import dk.meldenia.coopplus.prime.onboarding.base.BaseOnboardingViewModel
import dk.meldenia.coopplus.prime.onboarding.pin.PinCodeScreenType
import dk.meldenia.coopplus.prime.onboarding.selector.BenefitItem
import dk.meldenia.coopplus.prime.onboarding.selector.BenefitState
import dk.meldenia.coopplus.prime.onboarding.selector.BenefitStatus
import dk.meldenia.coopplus.prime.topup.EMoneyState
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PrimeConfirmationPresenter(
    private val stringResources: StringResolver,
    private val colorResources: ColorResources,
    private val getFoodAccountState: EMoneyStatusProvider,
    private val primeRepository: PrimeRepository,
    private val consentRepository: ConsentRepository,
    private val dialogManager: DialogPresenter,
    private val primeNavigator: PrimeNavigator,
    private val primeOnboardingCloseHandler: PrimeOnboardingController,
    private val selectedSubscriptionManager: PrimeSelectedSubscriptionManager,
    private val tracker: TrackingManager
) : BaseOnboardingViewModel<OverlayCommands>(dialogManager, primeNavigator, primeRepository, selectedSubscriptionManager) {

    // A new step refreshes every binding that is derived from it
    private var selectedSubscriptionStep: SelectedSubscriptionStep? by createBindableFields(
        null,
        BindingVariables.formattedPrice,
        BindingVariables.freeOfCharge,
        BindingVariables.foodAccountItems,
        BindingVariables.description
    )
    /**
     * Must be true before a paid confirmation proceeds; only onTermsToggled flips it.
     */
    var termsConfirmed: Boolean by createBindableField(false, BindingVariables.termsConfirmed)
    /**
     * True only while the paid initiation request runs: doOnSubscribe sets it and doFinally clears
     * it on success, error or disposal.
     */
    var isInProgress: Boolean by createBindableField(false, BindingVariables.inProgress)

    /**
     * Latest overview data; null until the first combined emission, and buildBenefitItems returns
     * an empty list while it is.
     */
    private var subscriptionState: PrimeData? = null
    /**
     * Stays false until the food account stream emits an Active state, so initiateSubscription
     * takes the wizard path until then.
     */
    private var hasFoodAccount = false

    /**
     * Limits trackSelection to one page report per activation; deactivate clears it.
     */
    private var benefitsTracked = false

    var cancellable: Boolean = false

    private val isPrimeAccount
        get() = primeRepository.isProcessing()

    private fun openFoodAccountWizard(type: FoodAccountWizardType) = primeNavigator.openFoodAccountWizard(type)

    /**
     * Saves the consent off the main thread and only after success continues into
     * initiateSubscription on the main thread; a failure shows an error dialog instead.
     */
    private fun acceptConsent(step: SelectedSubscriptionStep) {
        val disposable = consentRepository.saveConsent("PRIME")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                initiateSubscription(step)
            }, {
                showError(it, "Error while acceptConsent")
            })
        // Released through disposeOnInactive, unlike the initiation request, which uses
        // disposeOnDestroy.
        disposable.disposeOnInactive()
    }

    private fun showBenefitDetails(b: PrimeBenefit) {
        // Tapping the basic package leads to subscription change; any other benefit opens its own
        // detail page.
        if (b.id == subscriptionState?.basicPackage?.id) {
            primeNavigator.navigateToSubscriptionChange()
        } else {
            primeNavigator.openBenefit(b.id)
        }
    }

    private fun trackSelection(step: SelectedSubscriptionStep) {
        if (!benefitsTracked) {
            // Only extra package benefits whose id the step lists are reported, so the basic
            // package never appears in the parameter.
            val selectedIds = step.availableBenefits.map { it.id }
            val optionalBenefits = subscriptionState?.extraPackage?.categories.orEmpty().flatMap { it.benefits }
            val selectedBenefits = optionalBenefits.filter { selectedIds.contains(it.id) }
            // The amount goes through toInt, so 49.95f is sent as "49".
            tracker.trackPageWithParams(
                TrackingScreens.primeAcceptTerms,
                mapOf(
                    "coop.onboarding" to isPrimeAccount.toString(),
                    "coop.selectedFoodAccountType" to step.amount.toInt().toString(),
                    "coop.selectedBenefits" to selectedBenefits.benefitsAsTrackingParam()
                )
            )
            benefitsTracked = true
        }
    }

    /**
     * Only the basic package counts as included; extra benefits reach here already filtered to the
     * selected ids, so they show as selected.
     */
    private fun getBenefitSelectorState(b: PrimeBenefit): BenefitStatus {
        return if (b.id == subscriptionState?.basicPackage?.id) {
            BenefitStatus.IncludedStatus
        } else {
            BenefitStatus.SelectedStatus
        }
    }

    private fun buildBenefitItems(): List<DiffableItem> {
        // Nothing to show until both the selected step and the subscription state are known
        if (selectedSubscriptionStep == null || subscriptionState == null) {
            return emptyList()
        }

        // The basic package, when present, becomes the first row and is marked included.
        val basicListItem = subscriptionState
            ?.basicPackage
            ?.toBenefit()
            ?.let {
                BenefitItem(
                    stringResources,
                    colorResources,
                    it,
                    getBenefitSelectorState(it),
                    BenefitState.HIDDEN,
                    onItemClick = ::showBenefitDetails,
                    onBenefitIconClick = ::showBenefitDetails
                )
            }

        // Ids chosen in the current step; a missing list becomes empty, which filters out every
        // extra benefit.
        val selectedList = selectedSubscriptionStep
            ?.availableBenefits
            ?.map { it.id }
            .orEmpty()

        // Rows follow category order, then order within each category, not the order of the
        // selected ids. For categories [b1, b2] and [b3] with selected ids b3 and b1, the rows are
        // b1 then b3; a benefit listed in two categories yields two rows.
        val optionalListItems = subscriptionState
            ?.extraPackage
            ?.categories
            .orEmpty()
            .asSequence()
            .map(BenefitListExtractor)
            .flatten()
            .filter { selectedList.contains(it.id) }
            .map {
                BenefitItem(
                    stringResources,
                    colorResources,
                    it,
                    getBenefitSelectorState(it),
                    BenefitState.HIDDEN,
                    onItemClick = ::showBenefitDetails,
                    onBenefitIconClick = ::showBenefitDetails
                )
            }
            .toList()

        // A missing basic package only drops the first row; the extra rows still follow.
        return buildList {
            basicListItem?.let { add(it) }
            addAll(optionalListItems)
        }
    }

    private fun initiateSubscription(step: SelectedSubscriptionStep) {
        // With an active food account the status picks the PIN code flow, create for not found or
        // pending, renew for scheduled cancellation; any other status is only logged.
        if (hasFoodAccount) {

            when (subscriptionState?.status) {
                PrimeStatus.NOT_FOUND, PrimeStatus.PENDING -> primeNavigator.openPinCode(PinCodeScreenType.CREATE_SUBSCRIPTION)
                PrimeStatus.SCHEDULED_CANCELATION -> primeNavigator.openPinCode(PinCodeScreenType.RENEW_SUBSCRIPTION)
                else -> Timber.e(RuntimeException("Confirm subscription in ${subscriptionState?.status}"))
            }

        } else {
            val amount = step.amount
            val benefits = step.availableBenefits

            // A zero amount needs no server call: the initiation is tracked at once and the manual
            // wizard opens.
            if (amount == 0f) {
                tracker.trackSubscriptionInitiated(isPrimeAccount, amount, benefits)
                openFoodAccountWizard(FoodAccountWizardType.PRIME_MANUAL)
            } else {
                // A paid amount is first registered with the repository; tracking and the
                // subscription wizard follow only after it succeeds, and a failure shows an error
                // dialog.
                val disposable = primeRepository
                    .initiateSubscription(amount, benefits)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { isInProgress = true }
                    .doFinally { isInProgress = false }
                    .subscribe(
                        {
                            tracker.trackSubscriptionInitiated(isPrimeAccount, amount, benefits)
                            openFoodAccountWizard(FoodAccountWizardType.PRIME_SUBSCRIPTION)
                        },
                        { showError(it, "Error while initiateSubscription") }
                    )
                disposable.disposeOnDestroy()
            }
        }
    }

    /**
     * Logs the throwable and shows it as an app error dialog whose result is ignored.
     */
    private fun showError(t: Throwable, msg: String) {
        Timber.e(t, msg)
        dialogManager.showError(t.toAppError())
            .subscribe()
            .disposeOnDestroy()
    }

    val termsText: CharSequence
        get() {
            // The whole text is bold, with a clickable part taken from a second string; a tap
            // navigates to the terms page through content and does nothing when content is null.
            return stringResources.getString(R.string.prime_confirmation_terms_text)
                .toBoldSpannedText()
                .toClickableSpannedText(stringResources.getString(R.string.prime_confirmation_terms_clickable_text), color = null) {
                    (content as NavigationCommands?)?.navigateTo(UrlNavTarget("https://memberapp.example/faq/terms-and-policies/prime-account-terms/"))
                }
        }

    /**
     * Rebuilt on every read from the two shared fields, so each step update that refreshes this
     * binding yields a fresh list.
     */
    val foodAccountItems: List<DiffableItem>
        get() {
            return buildBenefitItems()
        }

    fun onConfirmClicked() {
        // A free selection skips the terms check, the dialog and the consent save.
        if (isFreeOfCharge) {
            selectedSubscriptionStep?.let { initiateSubscription(it) }
            return
        }

        if (termsConfirmed) {
            // The dialog is skipped only when a next processing amount exists and is zero or less;
            // a missing state, subscription or amount counts as needing it. An amount of 0 goes
            // straight to consent, while 49 or null asks first.
            if (subscriptionState?.subscription?.nextProcessingAmount?.let { it > 0 } != false) {
                dialogManager.showBooleanDialog(
                    titleRes = R.string.prime_confirmation_alert_title,
                    messageRes = R.string.prime_confirmation_alert_body,
                    positiveRes = R.string.prime_confirmation_alert_confirm_action,
                    negativeRes = R.string.prime_confirmation_alert_cancel_action
                )
                    .subscribe {
                        if (it) {
                            selectedSubscriptionStep?.let { acceptConsent(it) }
                        }
                    }
                    .disposeOnDestroy()
            } else {
                selectedSubscriptionStep?.let(::acceptConsent)
            }
        } else {
            // Unchecked terms only get an informational dialog; nothing is saved.
            dialogManager.showCompletable(
                R.string.prime_confirmation_missing_terms_accept_title,
                R.string.prime_confirmation_missing_terms_accept_body,
                R.string.button_ok
            )
                .subscribe()
                .disposeOnDestroy()
        }
    }

    fun onTermsToggled() {
        termsConfirmed = !termsConfirmed
    }

    override fun activate() {
        super.activate()

        // The selection reset must complete before the two streams are subscribed; combineLatest
        // then emits only after both have produced a value, and again on each later change of
        // either.
        val disposable = resetSelectedSubscription()
            .andThen(
                io.reactivex.rxkotlin.Observables.combineLatest(
                    primeRepository.observeOverview(),
                    selectedSubscriptionManager.observeStep()
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (state, step) ->
                subscriptionState = state.data
                // State is assigned before the step because setting the step refreshes bindings
                // whose getters read the state.
                selectedSubscriptionStep = step
                trackSelection(step)
            }
        disposable.disposeOnInactive()
        // Only an Active state counts as having a food account; errors are just logged and leave
        // the flag unchanged.
        getFoodAccountState.observeState(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hasFoodAccount = it is EMoneyState.Active
            }, FoodAccountErrorLogger)
            .disposeOnInactive()
    }

    override fun deactivate() {
        super.deactivate()
        // Lets the next activation report the page again.
        benefitsTracked = false
    }

    val description: String
        get() {
            // Scheduled cancellation takes precedence and shows the next processing date in long
            // date format; otherwise the free or paid text is chosen.
            return if (subscriptionState?.status == PrimeStatus.SCHEDULED_CANCELATION) {
                subscriptionState
                    ?.subscription
                    ?.nextProcessingDate
                    .formatOrEmpty(DateFormats.longDate)
                    .let { stringResources.getStringFormatted(R.string.prime_confirmation_description_cancellation, it) }
            } else if (isFreeOfCharge) {
                stringResources.getString(R.string.prime_confirmation_description_manual)
            } else if (!isFreeOfCharge) {
                stringResources.getString(R.string.prime_confirmation_description)
            } else {
                ""
            }
        }

    /**
     * True only for an amount of exactly 0f; with no step it is false, so the paid text and paid
     * confirmation path apply.
     */
    val isFreeOfCharge: Boolean
        get() = selectedSubscriptionStep?.amount == 0f

    /**
     * Offers a back-stack pop only when cancellable is set, otherwise null.
     */
    fun getCancelAction(): (() -> Unit)? = if (cancellable) {
        { primeNavigator.shouldPopBackStack() }
    } else {
        null
    }

    /**
     * Each call returns a lambda that, when run, subscribes to the onboarding close for this
     * screen and releases it through disposeOnInactive.
     */
    fun getDoneAction(): () -> Unit = { primeOnboardingCloseHandler.observeOnboardingClose(PrimeOnboardingScreen.CONFIRMATION).disposeOnInactive() }

    val formattedPrice: String?
        get() = selectedSubscriptionStep?.amount?.formatWithDigits()
}
