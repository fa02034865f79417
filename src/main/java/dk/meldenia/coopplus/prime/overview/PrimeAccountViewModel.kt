/*
 * Backs the Prime account screen by combining two loads, the Prime subscription overview from
 * primeRepository and the food account state from getFoodAccountState, into bindable properties
 * such as labels, the benefit list, the error banner and the loading flags. loadAccounts
 * subscribes to both sources and stores each outcome as a loading, success or error Result. Every
 * derived getter reads those two results when it is read, so nothing else is cached except
 * errorState, refreshing and balanceLoaded. Click handlers branch on the current Prime status or
 * food account state and hand off to primeNavigator, and a page view is tracked once the Prime
 * data has finished loading.
 */
package dk.meldenia.coopplus.prime.overview

import dk.meldenia.coopplus.prime.BR
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.benefitsAsTrackingParam
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.model.Result2 as Result
import dk.meldenia.coopplus.core.model.hasData
import dk.meldenia.coopplus.core.model.isLoading
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.core.utils.extensions.toBoldSpannedText
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.data.PrimeData
import dk.meldenia.coopplus.prime.data.PrimeError
import dk.meldenia.coopplus.prime.data.PrimeOverview
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager.ResetMarker
import dk.meldenia.coopplus.prime.data.PrimeStatus
import dk.meldenia.coopplus.prime.data.PrimeSubscription
import dk.meldenia.coopplus.prime.data.ProcessingAction
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardType
import dk.meldenia.coopplus.prime.onboarding.pin.PinCodeScreenType
import dk.meldenia.coopplus.prime.onboarding.selector.BenefitState
import dk.meldenia.coopplus.prime.onboarding.selector.BenefitStatus
import dk.meldenia.coopplus.prime.onboarding.selector.BenefitItem
import dk.meldenia.coopplus.prime.onboarding.selector.InfoItem
import dk.meldenia.coopplus.prime.onboarding.selector.SpaceItem
import dk.meldenia.coopplus.prime.topup.EMoneyState
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class PrimeAccountViewModel(
    private val dialogManager: DialogPresenter,
    private val getFoodAccountState: EMoneyStatusProvider,
    private val primeRepository: PrimeRepository,
    private val primeFeatureCallbacks: PrimeNavigationActions,
    private val primeNavigator: PrimeNavigator,
    private val stringResources: StringResolver,
    private val colorResources: ColorResources,
    private val tracker: TrackingManager,
) : BaseViewModel<OverlayCommands>() {

    /**
     * Null until the first load starts. The listed ids name the bound properties that read this
     * value, for example topUpAmount, needsAttention and errorState.
     */
    private var foodAccountStateResult: Result<EMoneyState>? by createBindableFields(
        null,
        *intArrayOf(
            BR.needsSignup, BR.topUpAmount, BR.topUpIdle, BR.balanceActionLabel, BR.hasPrime,
            BR.shouldShowSecondaryAction, BR.needsAttention, BR.primeActive, BR.loading, BR.hasErrorState,
            BR.errorState
        )
    )

    /**
     * Same pattern as foodAccountStateResult. The ids that appear in both lists (needsSignup,
     * hasPrime, loading, errorState and others) belong to getters that read both results.
     */
    private var primeDataResult: Result<PrimeData>? by createBindableFields(
        null,
        *intArrayOf(
            BR.needsSignup, BR.balanceText, BR.hasPrime, BR.shouldShowSecondaryAction, BR.needsAttention,
            BR.primaryActionTitle, BR.benefitsText, BR.benefitItems, BR.primeActive, BR.loading,
            BR.hasErrorState, BR.errorState
        )
    )

    /**
     * Holds only the current pair of load subscriptions, so that loadAccounts can drop the
     * previous pair before it subscribes again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Cached result of createErrorState, reassigned only by hasErrorState. ErrorState.empty means
     * that no banner applies.
     */
    var errorState : ErrorState = ErrorState.empty
        private set

    /**
     * Set to true only by refresh, and cleared by updateLoadingState once neither result is
     * loading.
     */
    var refreshing: Boolean by createBindableField(false, BR.refreshing)
        private set

    /**
     * Last value returned by applyTrackingState. The success handler in loadAccounts passes this
     * flag back in as forceReload.
     */
    private var balanceLoaded = true

    /**
     * The two outcomes of the balance button. getBalanceAction chooses between them, and both
     * balanceActionLabel and onBalanceClick use that choice.
     */
    enum class BalanceAction {
        TRY_AGAIN, MANUAL_TOP_UP
    }

    /**
     * Null before the first load and whenever the current Result carries no data.
     */
    private val primeDataOrNull get() = primeDataResult?.data

    private val primeStatus get() = primeDataOrNull?.status

    /**
     * True for every food account state except Active, including before the food account result
     * exists.
     */
    val isTopUpIdle get() = foodAccountStateResult?.data !is EMoneyState.Active

    /**
     * True if either source reports an active account: an Active food account, or a Prime status
     * whose hasPrime() is true.
     */
    val isPrimeActive
        get() = (foodAccountStateResult?.data is EMoneyState.Active) || (primeStatus?.hasPrime() ?: false)

    val hasPrime get() = primeStatus?.hasPrime() ?: false

    /**
     * Because && binds tighter than ||, this reads as (food account Terminal or InProgress, and no
     * Prime) or (food account Active and Prime NOT_FOUND). For example, an InProgress account with
     * status null gives true.
     */
    val needsAttention
        get() = (foodAccountStateResult?.data is EMoneyState.Terminal ||
            foodAccountStateResult?.data is EMoneyState.InProgress) &&
            (primeStatus == null || !hasPrime) ||
            foodAccountStateResult?.data is EMoneyState.Active &&
            primeStatus == PrimeStatus.NOT_FOUND

    /**
     * A null status or any status that is not listed falls into the else branch, which gives the
     * register label.
     */
    val primaryActionTitle
        get() = when (primeStatus) {
            PrimeStatus.SCHEDULED_CANCELATION -> stringResources.getString(
                R.string.prime_main_account_restore_subscription_action)
            PrimeStatus.ACTIVE -> stringResources.getString(
                R.string.prime_main_account_change_subscription_action)
            else -> stringResources.getString(
                R.string.prime_register_prime_action)
        }

    /**
     * With an Active food account, the inner let always yields a Boolean, so the elvis chain only
     * reaches the Terminal case for other states. Active combined with NOT_FOUND or
     * SCHEDULED_CANCELATION shows the action, and ACTIVE shows it only when the subscription has
     * no error. Terminal shows it only with NOT_FOUND, and every other state hides it.
     */
    val shouldShowSecondaryAction
        get() = (primeDataOrNull?.subscription?.error == null).let { noError ->
            ((foodAccountStateResult?.data as? EMoneyState.Active)?.let {
                when (primeDataOrNull?.status) {
                    PrimeStatus.NOT_FOUND -> true
                    PrimeStatus.SCHEDULED_CANCELATION -> true
                    PrimeStatus.ACTIVE -> noError
                    else -> false
                }
            }) ?: ((foodAccountStateResult?.data as? EMoneyState.Terminal)?.let {
                primeDataOrNull?.status == PrimeStatus.NOT_FOUND
            }) ?: false
        }

    /**
     * Kept in step with onBalanceClick, because both switch on getBalanceAction.
     */
    val balanceActionLabel
        get() = when (getBalanceAction()) {
            BalanceAction.TRY_AGAIN -> stringResources.getString(R.string.prime_main_account_try_again_action)
            BalanceAction.MANUAL_TOP_UP -> stringResources.getString(R.string.prime_main_account_manual_top_up_action)
        }

    /**
     * True for NOT_FOUND, or whenever the food account result has data, whatever the Prime status
     * is.
     */
    val needsSignup
        get() = primeStatus == PrimeStatus.NOT_FOUND || foodAccountStateResult.hasData

    /**
     * The balance of an Active food account, otherwise null.
     */
    val topUpAmount
        get() = (foodAccountStateResult?.data as? EMoneyState.Active)?.balance

    /**
     * ACTIVE fills the next processing amount (no decimals) and the long-form next processing date
     * into its text. SCHEDULED_CANCELATION uses only the date, NOT_FOUND and PENDING use a fixed
     * text, and any other status, including null, gives an empty string.
     */
    val balanceText
        get() = when (primeDataOrNull?.status) {
            PrimeStatus.ACTIVE -> {
                stringResources.getStringFormatted(
                    R.string.prime_main_account_balance_text_active,
                    primeDataOrNull?.subscription?.nextProcessingAmount?.formatWithDigits(0),
                    primeDataOrNull?.subscription?.nextProcessingDate.formatOrEmpty(DateFormats.longDate)
                )
            }
            PrimeStatus.SCHEDULED_CANCELATION -> {
                stringResources.getStringFormatted(
                    R.string.prime_main_account_balance_text_scheduled_for_cancelation,
                    primeDataOrNull?.subscription?.nextProcessingDate.formatOrEmpty(DateFormats.longDate)
                )
            }
            PrimeStatus.NOT_FOUND, PrimeStatus.PENDING -> {
                stringResources.getString(R.string.prime_main_account_balance_text_manual)
            }
            else -> ""
        }

    /**
     * Rebuilt on every read from the current Prime data.
     */
    val benefitItems get() = buildBenefitItems()

    /**
     * Compares against the amount that will apply next: nextProcessingAmount when the status is
     * ACTIVE, otherwise the current subscription amount. It then looks up the subscription step
     * with exactly that amount.
     */
    val benefitsText : CharSequence?
        get() {
            val nextAmount = when(primeDataOrNull?.status) {
                PrimeStatus.ACTIVE -> primeDataOrNull?.subscription?.nextProcessingAmount
                else -> primeDataOrNull?.subscription?.amount
            }
            // singleOrNull yields null when no step matches or when several steps do, and so does
            // a matching step whose points are null. All of those cases return an empty text.
            val points = primeDataResult?.data?.subscriptionSteps?.filter {
                it.amount == nextAmount
            }?.singleOrNull()?.points ?: return ""

            // Example: the steps are 100 with 0 points, 200 with 0 points and 300 with 50 points,
            // and the current amount is 100. The matching step has 0 points, and the cheapest step
            // with points above zero is 300, so the suggestion text is filled with "300".
            return if (points == 0) {
                // Suggest the cheapest step that comes with extra benefits
                val extraSuggestion = primeDataResult?.data?.subscriptionSteps
                    ?.sortedBy { it.amount }
                    ?.firstOrNull {
                        (it.points ?: 0) > 0
                    }
                // When no step has points above zero, the whole expression, and so the text, is
                // null.
                extraSuggestion?.amount?.formatWithDigits(0)?.let {
                    stringResources.getStringFormatted(
                        R.string.prime_main_account_benefits_without_extra,
                        it
                    )
                }
            } else {
                // points is passed both as the plural quantity and as the format argument, and the
                // formatted result is turned into bold spanned text.
                stringResources.getQuantityStringFormatted(R.plurals.prime_main_account_benefits_with_extra, points, points.toLong()).toBoldSpannedText()
            }
        }

    /**
     * Each activation starts a load that is not forced.
     */
    override fun activate() {
        super.activate()
        loadAccounts(false)
    }

    /**
     * Maps the Prime status to the ResetMarker passed to the navigator. A null status, or any
     * status not listed, is only logged.
     */
    fun onAccountClick() {
        when(primeStatus) {
            PrimeStatus.PENDING,
            PrimeStatus.NOT_FOUND -> primeNavigator.resetSelection(ResetMarker.DEFAULT)
            PrimeStatus.ACTIVE -> primeNavigator.resetSelection(ResetMarker.LATEST)
            PrimeStatus.SCHEDULED_CANCELATION -> primeNavigator.resetSelection(ResetMarker.CURRENT)
            else -> Timber.w("Account action click with status: '%s' not handled", primeStatus)
        }
    }

    fun openAccountSettings() {
        primeNavigator.openPrimeMain()
    }

    /**
     * While the food account is not Active, this retries the load. Once it is Active, it opens the
     * details screen.
     */
    fun onBalanceClick() {
        when (getBalanceAction()) {
            BalanceAction.TRY_AGAIN -> loadAccounts(false)
            BalanceAction.MANUAL_TOP_UP -> primeNavigator.openDetails()
        }
    }

    private fun getBalanceAction() = if (isTopUpIdle) {
        BalanceAction.TRY_AGAIN
    } else {
        BalanceAction.MANUAL_TOP_UP
    }

    /**
     * Used as both click callbacks of every BenefitItem. The basic package benefit, matched by id,
     * opens the subscription chooser, and every other benefit opens its own page by id.
     */
    fun showBenefitDetails(benefit: PrimeBenefit) {
        if (benefit.id == primeDataResult?.data?.basicPackage?.id) {
            primeNavigator.openChooseSubscription()
        } else {
            primeNavigator.openBenefit(benefit.id)
        }
    }

    /**
     * Produces, in this order: the info messages followed by a spacer, the basic package benefit,
     * and then the extra package benefits that are part of the current subscription, ordered by
     * actionRank. Without Prime data, the result is an empty list.
     */
    private fun buildBenefitItems() : List<DiffableItem> {
        primeDataResult?.data?.let {
            val infos = it.infoMessages?.map {
                InfoItem(it)
            }
            val basicBenefitItem = it.basicPackage?.toBenefit()
                ?.let {
                    BenefitItem(
                        stringResources, colorResources, it,
                        getBenefitState(it), BenefitState.HIDDEN,
                        ::showBenefitDetails, ::showBenefitDetails
                    )
                }
            // Without a subscription this list is empty, so no extra benefits are shown.
            val activeIds = it.subscription?.benefits?.map { it.id } ?: emptyList()
            val extraItems = it.extraPackage?.categories.orEmpty()
                .asSequence()
                .map { category -> category.benefits }
                .flatten()
                .filter { benefit -> benefit.id in activeIds }
                .sortedBy(::actionRank)
                .map {
                    return@map BenefitItem(
                        stringResources, colorResources, it, getBenefitState(it), BenefitState.HIDDEN,
                        ::showBenefitDetails, ::showBenefitDetails)
                }.toList()

            return mutableListOf<DiffableItem>().apply {
                // The spacer depends only on infoMessages being non-null. An empty message list
                // still adds it.
                if (infos != null) {
                    addAll(infos)
                    add(SpaceItem())
                }
                if (basicBenefitItem != null) {
                    add(basicBenefitItem)
                }
                addAll(extraItems)
            }
        }

        return emptyList()
    }

    /**
     * KEEP sorts first, then REMOVE, then ADD. Any other action, or none, sorts last.
     */
    private fun actionRank(benefit: PrimeBenefit) =
        when (benefit.processingAction) {
            ProcessingAction.KEEP -> 0
            ProcessingAction.REMOVE -> 1
            ProcessingAction.ADD -> 2
            else -> 3
        }

    /**
     * The first matching branch wins, so the order of the branches matters. For example, a REMOVE
     * benefit that also has expiresAt shows DeactivatedFrom when a next processing date exists,
     * and ExpiredFrom when it does not. An ADD benefit without a next processing date gets
     * NoStatus.
     */
    private fun getBenefitState(benefit: PrimeBenefit): BenefitStatus {
        val nextProcessing = primeDataOrNull?.subscription?.nextProcessingDate
        return when {
            benefit.id == primeDataResult?.data?.basicPackage?.id &&
                primeDataOrNull?.status == PrimeStatus.SCHEDULED_CANCELATION &&
                nextProcessing != null -> BenefitStatus.DeactivatedFrom(nextProcessing)
            benefit.processingAction == ProcessingAction.REMOVE &&
                nextProcessing != null -> BenefitStatus.DeactivatedFrom(nextProcessing)
            // The !! relies on the null check at the start of this same condition.
            benefit.expiresAt != null -> BenefitStatus.ExpiredFrom(benefit.expiresAt!!)
            benefit.id == primeDataResult?.data?.basicPackage?.id &&
                primeDataOrNull?.status == PrimeStatus.ACTIVE -> BenefitStatus.IncludedStatus
            benefit.processingAction == ProcessingAction.KEEP -> BenefitStatus.ActiveStatus
            benefit.processingAction == ProcessingAction.ADD &&
                nextProcessing != null -> BenefitStatus.ActiveFrom(nextProcessing)
            else -> BenefitStatus.NoStatus
        }
    }

    /**
     * Forces a reload from both sources and raises the refreshing flag, which updateLoadingState
     * clears later.
     */
    fun refresh() {
        refreshing = true
        loadAccounts(true)
    }

    /**
     * Remembers the outcome in balanceLoaded, which loadAccounts feeds back in after each Prime
     * success.
     */
    fun applyTrackingState(forceReload: Boolean): Boolean {
        balanceLoaded = trackAccountState(forceReload)
        return balanceLoaded
    }

    /**
     * forceReload true returns true without tracking anything. Otherwise the page is tracked only
     * when a Prime result exists and is no longer loading, whether it succeeded or failed, and the
     * return value reports whether that happened.
     */
    private fun trackAccountState(forceReload: Boolean): Boolean {
        if (forceReload) return true

        return if (primeDataResult != null && primeDataResult?.isLoading == false) {
            val data = primeDataResult?.data

            tracker.trackPageWithParams(
                TrackingScreens.primeMyAccount, mapOf(
                    "coop.inboundFoodAccountAmount" to formatAmount(data),
                    "coop.inboundFoodAccountBenefits" to benefitsToAdd(data).benefitsAsTrackingParam(),
                    "coop.outboundFoodAccountBenefits" to benefitsToRemove(data).benefitsAsTrackingParam()
                )
            )
            true
        } else {
            false
        }
    }

    /**
     * Reports the next processing amount as a whole number only when it differs from the current
     * amount. For example, amount 300 with next 500 gives "500", and equal amounts give "".
     */
    private fun formatAmount(data: PrimeData?) =
        data?.subscription?.let {
            if (it.nextProcessingAmount != it.amount) {
                it.nextProcessingAmount?.toInt().toString()
            } else ""
        } ?: ""

    /**
     * Scans every extra package category, whether or not the benefit belongs to the subscription,
     * unlike buildBenefitItems.
     */
    private fun benefitsToRemove(data: PrimeData?) = data?.extraPackage?.categories.orEmpty().map {
        it.benefits
    }.flatten().filter {
        it.processingAction == ProcessingAction.REMOVE
    }

    private fun benefitsToAdd(data: PrimeData?) = data?.extraPackage?.categories.orEmpty().map {
        it.benefits
    }.flatten().filter {
        it.processingAction == ProcessingAction.ADD
    }

    /**
     * Only these two error codes count as payment errors. Any other code is ignored here.
     */
    private fun hasPaymentError(subscription: PrimeSubscription) =
        subscription.error == PrimeError.PAYMENT_CARD_NOT_FOUND.code ||
            subscription.error == PrimeError.DECLINED_TOP_UP.code

    /**
     * Recomputes the banner and caches it, so the errorState property reflects the results as of
     * the most recent call. The comparison uses ErrorState.equals, so only a banner with empty
     * texts and no listeners counts as empty.
     */
    fun hasErrorState(): Boolean {
        errorState = createErrorState()
        return errorState != ErrorState.empty
    }

    // Picks the error banner from the food account state and the prime status, in order of priority
    private fun createErrorState() = when {
        // With a PENDING or NOT_FOUND Prime status, the manual completion banner gets an action
        // that opens an external page through content. Any other status gets the same kind of
        // banner without an action.
        foodAccountStateResult?.data is EMoneyState.InProgress.ManualCompletion -> {
            if (primeStatus == PrimeStatus.PENDING || primeStatus == PrimeStatus.NOT_FOUND) {
                ErrorState(stringResources.getString(R.string.prime_main_account_pending_manual_completion_hidden_address_title),
                    stringResources.getString(R.string.prime_main_account_pending_manual_completion_hidden_address_body),
                    stringResources.getString(R.string.prime_main_account_pending_manual_completion_hidden_address_action),
                    {
                        content?.navigateTo(
                            UrlNavTarget("https://bank.example/account/"))
                    })
            } else {
                ErrorState(stringResources.getString(R.string.prime_main_account_pending_manual_completion_title),
                    stringResources.getString(R.string.prime_main_account_pending_manual_completion_body))
            }
        }
        (foodAccountStateResult?.data is EMoneyState.InProgress.Pending ||
                foodAccountStateResult?.data is EMoneyState.Terminal &&
                primeStatus == PrimeStatus.PENDING) -> {
            // Parsed as Pending, or (Terminal and Prime PENDING). The lambda reads primeStatus
            // when it is clicked, not when the banner is built, and uses that to choose the wizard
            // type.
            ErrorState(stringResources.getString(R.string.prime_main_account_pending_title),
                stringResources.getString(R.string.prime_main_account_pending_body),
                stringResources.getString(R.string.prime_main_account_pending_action),
                {
                    primeNavigator.openFoodAccountWizard(
                        if (primeStatus == PrimeStatus.PENDING) {
                            FoodAccountWizardType.PRIME_SUBSCRIPTION
                        } else {
                            FoodAccountWizardType.PRIME_MANUAL
                        }
                    )
                })
        }
        (foodAccountStateResult?.data is EMoneyState.Terminal.Declined ||
                foodAccountStateResult?.data is EMoneyState.Terminal.Failed) -> {
            ErrorState(stringResources.getString(R.string.prime_main_account_declined_title),
                stringResources.getString(R.string.prime_main_account_declined_body))
        }
        // A PENDING subscription counts only with one of the two payment errors, while an ACTIVE
        // subscription counts with any error. A missing subscription makes the whole condition
        // false.
        primeDataOrNull?.subscription?.let {
            (primeDataOrNull?.status == PrimeStatus.PENDING &&
                    hasPaymentError(it) || primeDataOrNull?.status == PrimeStatus.ACTIVE && it.error != null)
        } ?: false -> {
            // The date is formatted when the banner is built, so it stays fixed until
            // hasErrorState runs again.
            val date = primeDataResult?.data?.subscription?.nextProcessingDate.formatOrEmpty(DateFormats.longDate)
            ErrorState(stringResources.getString(R.string.prime_processing_error_title),
                stringResources.getStringFormatted(R.string.prime_processing_error_body, date),
                stringResources.getString(R.string.prime_try_transfer_now),
                {
                    primeNavigator.openPinCode(PinCodeScreenType.PROCESS_MANUALLY)
                },
                stringResources.getString(R.string.prime_cards_updated_action),
                {
                    primeFeatureCallbacks.goBack()
                })
        }
        else -> {
            // A PENDING status that matched none of the cases above gets a banner offering retry
            // or cancellation of the pending subscription.
            if (primeStatus == PrimeStatus.PENDING) {
                ErrorState(stringResources.getString(R.string.prime_main_account_general_error_title),
                        stringResources.getString(R.string.prime_main_account_pending_general_body),
                        stringResources.getString(R.string.prime_main_account_try_again_action),
                        {
                            primeNavigator.retrySubscription(ResetMarker.CURRENT)
                        },
                        stringResources.getString(R.string.prime_main_account_cancel_subscription_action),
                        {
                            showCancelSubscriptionDialog(PinCodeScreenType.CANCEL_PENDING_SUBSCRIPTION)
                        })
            } else {
                // The general error needs either a NOT_FOUND status together with food account
                // data, or Prime data. If neither holds, the result is the empty banner.
                val tryAgain = {
                    loadAccounts(false)
                }
                when {
                    (primeStatus == PrimeStatus.NOT_FOUND &&
                            foodAccountStateResult.hasData) ||
                            primeDataResult.hasData -> {
                        ErrorState(stringResources.getString(R.string.prime_main_account_general_error_title),
                            stringResources.getString(R.string.prime_main_account_general_error_body),
                            stringResources.getString(R.string.prime_main_account_try_again_action),
                            tryAgain)
                    }
                    else -> ErrorState.empty
                }
            }
        }
    }

    /**
     * Opens the PIN screen only when the user confirms. Dismissing or cancelling does nothing, and
     * the dialog subscription is handed to disposeOnInactive in the same way as the load
     * subscriptions.
     */
    private fun showCancelSubscriptionDialog(type: PinCodeScreenType) {
        val disposable = dialogManager.showBooleanDialog(
            R.string.prime_main_account_cancel_subscription_alert_title,
            R.string.prime_main_account_cancel_subscription_alert_body,
            R.string.prime_main_account_cancel_subscription_action,
            R.string.button_cancel
        ).subscribe { confirmed ->
            if (confirmed) {
                primeNavigator.openPinCode(type)
            }
        }

        disposeOnInactive(disposable)
    }

    /**
     * Clearing first drops the previous pair, so repeated taps or refreshes never leave two pairs
     * of subscriptions writing the same fields. For Prime, the refresh completes first and then
     * the overview stream is observed, with results delivered on the main thread.
     */
    private fun loadAccounts(isForceRefresh: Boolean) {
        disposables.clear()
        val primeDisposable = primeRepository
                .refreshOverview(isForceRefresh)
                .andThen(primeRepository.observeOverview())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Marks Prime as loading, building the new value from the previous result.
                    primeDataResult = Result.loadingFrom(primeDataResult)
                }
                .subscribe({ primeOverview: PrimeOverview ->
                    primeDataResult = Result.success(primeOverview.data)
                    // Every Prime success can trigger page tracking. The stored flag is passed as
                    // forceReload, so tracking only happens after a call in which it came out
                    // false.
                    applyTrackingState(balanceLoaded)
                }, { error ->
                    primeDataResult = Result.error(error)
                })
        // Each subscription is registered with both disposeOnInactive and the local composite. The
        // composite is what lets the next load cancel this one.
        disposeOnInactive(primeDisposable)
        primeDisposable.addTo(disposables)

        // Follows the same loading, success and error pattern as the Prime load, with the force
        // flag passed through to the provider.
        val foodAccountDisposable = getFoodAccountState.observeState(isForceRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    foodAccountStateResult = Result.loadingFrom(foodAccountStateResult)
                }
                .subscribe({
                    foodAccountStateResult = Result.success(it)
                }, {
                    foodAccountStateResult = Result.error(it)
                })
        disposeOnInactive(foodAccountDisposable)
        foodAccountDisposable.addTo(disposables)
    }

    /**
     * Loading counts as true while either result is loading. refreshing can only be cleared here,
     * never set. For example, while a refresh runs and the food account is still loading, it stays
     * true until both have finished.
     */
    fun updateLoadingState(): Boolean {
        val primeResultLoading = primeDataResult?.isLoading == true
        val foodAccountStateResultLoading = foodAccountStateResult?.isLoading == true
        val isLoading = primeResultLoading || foodAccountStateResultLoading
        refreshing = refreshing && isLoading
        return isLoading
    }

    /**
     * Banner model. An empty action label means no button, and each listener runs only when its
     * button is clicked.
     */
    class ErrorState(
        val title: String,
        val body: String,
        val primaryAction: String = "",
        private val primaryClickListener: (() -> Unit)? = null,
        val secondaryAction: String = "",
        private val secondaryClickListener: (() -> Unit)? = null
    ) {
        /**
         * Derived from the label alone, so a label without a listener still shows a button, which
         * does nothing when clicked.
         */
        val hasPrimaryAction = primaryAction.isNotEmpty()
        val hasSecondaryAction = secondaryAction.isNotEmpty()

        fun onPrimaryClick() {
            primaryClickListener?.invoke()
        }

        fun onSecondaryClick() {
            secondaryClickListener?.invoke()
        }

        companion object {
            /**
             * Empty texts and no listeners. hasErrorState compares against this value to decide
             * that no banner is shown.
             */
            val empty = ErrorState("", "")
        }

        /**
         * The listeners take part in equality, so two banners with identical texts are unequal if
         * their listeners differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false

            if (title != other.title) return false
            if (body != other.body) return false
            if (primaryAction != other.primaryAction) return false
            if (primaryClickListener != other.primaryClickListener) return false
            if (secondaryAction != other.secondaryAction) return false
            if (secondaryClickListener != other.secondaryClickListener) return false

            return true
        }

        /**
         * Combines the same six fields that equals compares, so equal banners always hash alike.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + body.hashCode()
            result = 31 * result + primaryAction.hashCode()
            result = 31 * result + (primaryClickListener?.hashCode() ?: 0)
            result = 31 * result + secondaryAction.hashCode()
            result = 31 * result + (secondaryClickListener?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ErrorState(title=$title, body=$body, primaryAction=$primaryAction, primaryClickListener=$primaryClickListener, secondaryAction=$secondaryAction, secondaryClickListener=$secondaryClickListener)"
        }
    }
}
