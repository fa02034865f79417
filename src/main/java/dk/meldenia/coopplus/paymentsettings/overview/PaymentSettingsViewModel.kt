/*
 * Drives the payment settings overview screen. On activation it either loads the user's cards from
 * the repository or, when PaymentSettingsFeature is off, shows a placeholder card and a sign-up
 * dialog. The view model is the command handler for its section view models, so their taps call
 * back into its methods here. Actions that need a PIN first query the pin repository and then hand
 * off to the navigator. Results of those flows come back as Bundles on the navigator and are
 * routed by origin code in activate, while isInProgress carries the busy state to the binding.
 */
package dk.meldenia.coopplus.paymentsettings.overview

import android.app.Activity
import android.os.Bundle
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.getErrorResult
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.error.GenericError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.target.PhoneNavTarget
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.devicebinding.domain.SignatureError
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeleteDeviceBindingUseCase
import dk.meldenia.coopplus.payment.data.PaymentFeature
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository
import dk.meldenia.coopplus.paymentsettings.BR
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsFeature
import dk.meldenia.coopplus.paymentsettings.PaymentTrackingEvents
import dk.meldenia.coopplus.paymentsettings.R
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardEndpoint
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator
import dk.meldenia.coopplus.paymentsettings.data.changePinCodeResult
import dk.meldenia.coopplus.paymentsettings.data.creditCardResult
import dk.meldenia.coopplus.paymentsettings.overview.card.CancelCommand
import dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel
import dk.meldenia.coopplus.paymentsettings.overview.card.CardOverviewViewModel
import dk.meldenia.coopplus.paymentsettings.overview.card.ChangeCardCommand
import dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel
import dk.meldenia.coopplus.paymentsettings.pin.PinCodeType
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * userPreferences and mobilePayManager are not kept as fields; they are only passed into section
 * view models when those are built below.
 */
class PaymentSettingsViewModel(
    private val paymentCardRepository: CardRepository,
    private val pinCodeRepository: PinCodeRepository,
    private val navigator: PaymentSettingsNavigator,
    private val stringResources: StringResolver,
    private val tracker: TrackingManager,
    private val featureManager: FeatureToggles,
    private val dialogManager: DialogPresenter,
    private val deleteUserBindingUseCase: DeleteDeviceBindingUseCase,
    userPreferences: StorePreferences,
    mobilePayManager: MobilePayGateway
) : BaseViewModel<OverlayCommands>(), CardOverviewViewModel.CardOverviewCommands, CardItemViewModel.CardCommands, CancelCommand.CancelHandler,
    ChangeCardCommand.ChangeCardHandler, MobilePayViewModel.MobilePayCommands {

    /**
     * Set to true by setPaymentFields; once true, later card loading failures are dropped instead
     * of showing an error dialog and leaving the screen.
     */
    private var cardsLoaded = false
    // The origin reauthorize was last called with; the PIN screen's result is handled under it.
    private var pinCodeOrigin = 1300
    // The overview binding reads these under the names of its layout: noCards, inProgress, card and
    // mobilePay.
    @get:JvmName("getNoCards")
    var hasNoCards = false
        private set

    @get:JvmName("getInProgress")
    var isInProgress: Boolean by createBindableField(false, BR.inProgress)

    /**
     * Each section gets this view model as its handler and is built during construction, so it
     * exists before activate fills it.
     */
    val cardInfoSection = CardOverviewViewModel(this, dialogManager, userPreferences, tracker)
    val bindingSection = ChangeCardCommand(this)
    val pinSection = CancelCommand(this)
    /**
     * Starts with no card; setPaymentFields later sets it to the first loaded card, or back to
     * null for an empty list.
     */
    @get:JvmName("getCard")
    val cardSection = CardItemViewModel(null, this, stringResources)

    /**
     * The MobilePay toggle is read once here as a Boolean, so a later change to
     * PaymentFeature.MOBILE_PAY only shows in a new instance.
     */
    @get:JvmName("getMobilePay")
    val mobilePaySection = MobilePayViewModel(this, mobilePayManager, featureManager.isEnabled(PaymentFeature.MOBILE_PAY))

    override fun activate() {
        super.activate()
        // With the feature off, a fixed Dankort placeholder fills the card section and the dialog
        // opens the membership page only if confirmed; on either answer the screen is left.
        if (featureManager.isEnabled(PaymentSettingsFeature)) {
            loadPaymentCards()
        } else {
            setPaymentFields(listOf(CreditCard(1, "XXXX-XXXX-XXXX-1234", CardType.DANKORT)))
            dialogManager.showBooleanDialog(
                titleRes = R.string.payment_settings_anonymous_cta_title,
                messageRes = R.string.payment_settings_anonymous_cta_body,
                positiveRes = R.string.payment_settings_anonymous_cta_button_confirm,
                negativeRes = R.string.button_close
            ).subscribe { isConfirmed ->
                if (isConfirmed) openUrl("https://membership.example/standard/forside?utm_campaign=membership_signup&utm_source=app&utm_medium=menu_profil")
                navigator.navigateBack()
            }
        }
        // Flow results are read on every activation; a credit card result is always handled as
        // origin 1200, while a PIN result uses whichever origin reauthorize stored last, or 1300
        // if it never ran.
        navigator.creditCardResult?.let { handleResult(1200, it) }
        navigator.changePinCodeResult?.let { handleResult(pinCodeOrigin, it) }
    }

    fun goBack() {
        navigator.navigateBack()
    }

    override fun openUrl(url: String) {
        content?.navigateTo(UrlNavTarget(url))
    }

    override fun navigateToCreditCardFlow(endpoint: CreditCardEndpoint) {
        // isInProgress stays true until the locked check ends either way. A false answer stores
        // origin 1400 and opens PIN setup; when that screen returns RESULT_OK, handleFlowCancel
        // opens the flow with CreditCardEndpoint.ADD, whatever endpoint was asked for here. A true
        // answer opens the flow at once.
        val disposable = pinCodeRepository.isPinCodeLocked()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe(
                { hasPin ->
                    if (!hasPin) reauthorize(1400, hasPin) else openCreditCardFlow(endpoint)
                },
                {
                    handleError(it, "fetching pin code")
                }
            )
        disposeOnInactive(disposable)
    }

    override fun onCancelRequested() {
        // Always goes to reauthorize with origin 1300; the locked answer only picks CHANGE (true)
        // or CREATE (false) as the PIN screen type.
        val disposable = pinCodeRepository.isPinCodeLocked()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe(
                { hasPin ->
                    reauthorize(1300, hasPin)
                },
                { handleError(it, "fetching pin code") }
            )
        disposeOnInactive(disposable)
    }

    override fun onChangeCardRequested() {
        content?.navigateTo(
            PhoneNavTarget(stringResources.getString(R.string.payment_settings_block_card_phone_number))
        )
    }

    override fun removeCard() {
        tracker.trackEvent(PaymentTrackingEvents.removeCardClickedEvent)
        val selectedCard = cardSection.card
        // With no card selected, selectedCard?.id is null and toString() turns it into the string
        // "null", which is then sent as the id.
        val cardDeleteDisposable = paymentCardRepository.deleteCard(selectedCard?.id.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnError { isInProgress = false }
            .subscribe(
                {
                    // On success nothing here clears isInProgress; it stays true until the
                    // reload's doFinally clears it, so the busy state spans delete and reload.
                    deleteUserBindingUseCase.deleteBinding()
                    loadPaymentCards()
                },
                { handleError(it, "deleting credit card") }
            )

        disposeOnInactive(cardDeleteDisposable)
    }

    override fun showConfirmDialog(title: Int, body: Int, positiveBtn: Int, negativeBtn: Int): Single<Boolean> {
        return dialogManager.showBooleanDialog(title, body, positiveBtn, negativeBtn)
    }

    private fun loadPaymentCards() {
        // doOnSubscribe and doFinally sit above observeOn, so doFinally may run on the
        // repository's thread; only the success and error callbacks are moved to the main thread.
        val disposable = paymentCardRepository.getCards()
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cards ->
                    setPaymentFields(cards)
                },
                { onCardLoadingFailed(it) }
            )
        disposeOnInactive(disposable)
    }

    private fun reauthorize(origin: Int, pinCodeSet: Boolean) {
        // Stored before the check, so the PIN screen's result that activate reads later is routed
        // under this origin.
        pinCodeOrigin = origin
        val disposable = pinCodeRepository.isPinCodeSet()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { authenticated ->
                    val pinCodeType = if (pinCodeSet) PinCodeType.CHANGE else PinCodeType.CREATE
                    // The PIN screen opens only when isPinCodeSet emits true; on false nothing
                    // happens. The screen type comes from the caller's flag, not from this answer.
                    if (authenticated) {
                        navigator.navigateToPinCode(pinCodeType)
                    }
                },
                {
                    timber.log.Timber.e(it, "Re-authorization dialog error")
                    disposeOnInactive(dialogManager.showError(it.toAppError()).subscribe())
                }
            )
        // Unlike the other requests, this subscription is released on destroy rather than on
        // inactive.
        disposeOnDestroy(disposable)
    }

    private fun openCreditCardFlow(cardType: CreditCardEndpoint) {
        navigator.navigateToCreditCard(cardType)
    }

    private fun onCardLoadingFailed(e: Throwable) {
        // Only a failure before any cards were set shows an error and leaves the screen. A
        // SignatureError is shown as it is, and any other error is shown as GenericDataLoadError.
        if (!cardsLoaded) {
            timber.log.Timber.e(e, "Payment card data loading failed permanently:")
            dialogManager
                .showError(e.toAppError() as? SignatureError ?: GenericDataLoadError)
                .subscribe {
                    navigator.navigateBack()
                }
        }
    }

    // Origins: 1200 credit card flow, 1300 pin code change, 1400 pin code setup before adding a card
    private fun handleResult(origin: Int, result: Bundle) {
        // RESULT_OK goes to handleFlowCancel and RESULT_FIRST_USER to handleFlowError; any other
        // code is ignored. Example: RESULT_OK from the PIN screen after origin 1400 was stored
        // opens the add-card flow.
        when (result.getInt("key_args_result_code")) {
            Activity.RESULT_OK -> handleFlowCancel(origin)
            Activity.RESULT_FIRST_USER -> handleFlowError(origin, result.getErrorResult())
        }
    }

    private fun handleFlowCancel(origin: Int) {
        // Origin 1300 has no action on this path, so a finished PIN change only returns to the
        // overview.
        when (origin) {
            1200 -> deleteUserBindingUseCase.deleteBinding()
            1400 -> openCreditCardFlow(CreditCardEndpoint.ADD)
        }
    }

    private fun handleFlowError(origin: Int, error: AppError?) {
        when (origin) {
            1200 -> showErrorDialog(error, R.string.error_credit_card_add_title, R.string.error_credit_card_add_body)
            1300, 1400 -> showErrorDialog(
                error,
                R.string.error_change_pin_code_update_failed_title,
                R.string.error_change_pin_code_update_failed_body
            )
        }
    }

    private fun showErrorDialog(error: AppError?, title: Int, message: Int) {
        val dialogObject =
            if (error == null || error is GenericError) {
                BaseResourceError(
                    title,
                    message
                )
            } else error
        dialogManager.showMessage(
            title = dialogObject.title,
            message = dialogObject.body,
            buttonText = dialogObject.buttonText
        ).subscribe()
    }

    private fun setPaymentFields(cards: List<CreditCard>) {
        cardsLoaded = true
        // Only the first card is shown. An empty list shows the holder info section and sets
        // noCards to true.
        if (cards.isEmpty()) {
            cardInfoSection.holderVisibility = true
            hasNoCards = true
            cardSection.card = null
        } else {
            hasNoCards = false
            cardInfoSection.holderVisibility = false
            cardSection.card = cards[0]
        }
        // A full notifyChange is needed because hasNoCards is a plain field with no bindable
        // notification of its own.
        notifyChange()
    }

    private fun handleError(e: Throwable, info: String) {
        timber.log.Timber.e(e, "Error while %s", info)
        isInProgress = false
        // The two CppApiError values for removal blocked by active credit or prime get a dialog
        // whose secondary button starts the CHANGE card flow. The cast holds because the when
        // matched those constants; every other error goes to the standard error dialog.
        when (val error = e.toAppError()) {
            CppApiError.CARD_NOT_REMOVED_ACTIVE_CREDIT, CppApiError.CARD_NOT_REMOVED_ACTIVE_PRIME -> {
                error as CppApiError
                dialogManager.showDialogAction(
                    error.titleResId,
                    error.bodyResId,
                    R.string.button_ok,
                    R.string.payment_settings_card_change_button
                ).subscribe { action ->
                    when (action) {
                        DialogAction.SECONDARY -> navigateToCreditCardFlow(CreditCardEndpoint.CHANGE)
                        else -> {}
                    }
                }
            }
            else -> dialogManager.showError(error).subscribe()
        }
    }
}
