/*
 * Runs a payment screen that splits a store purchase across bonus, e-money, mobile-pay and one
 * external card method. On activation it reads the session amount, loads the payment methods,
 * turns them into a config through the factory, and fills four bindable slot view models from that
 * config. Later taps and pin changes take a snapshot of the four slots, pass it to the selector,
 * and write the selector's amounts back into the slots. Confirming gathers each slot with a
 * payable amount and hands those methods to the session controller. Errors show a dialog and then
 * cancel the payment, and isInProgress tracks every such request.
 */
package dk.meldenia.coopplus.payment.options

import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import dk.meldenia.coopplus.payment.BR
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.RetryErrors
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.money.NumberFormatter
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.data.Card
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.core.InsufficientFundsError
import dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionInfo
import dk.meldenia.coopplus.payment.data.card.maskCardNumber
import dk.meldenia.coopplus.payment.data.selection.PaymentOption
import dk.meldenia.coopplus.payment.data.selection.PaymentOptionData
import dk.meldenia.coopplus.payment.data.selection.PaymentOptionsConfig
import dk.meldenia.coopplus.payment.data.selection.PaymentOptionsConfigFactory
import dk.meldenia.coopplus.payment.data.selection.PaymentSelectionConfig
import dk.meldenia.coopplus.payment.data.selection.PaymentSelectionData
import dk.meldenia.coopplus.payment.data.selection.PaymentSelector
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The four slots start as noSelection and are filled only after activate has loaded the methods,
 * so a selection made before that works on empty slots.
 */
class PaymentOptionsViewModel(
    private val paymentFlowManager: PaymentSessionController,
    private val paymentMethodsManager: PaymentMethodSelector,
    private val paymentOptionsConfigurator: PaymentOptionsConfigFactory,
    private val paymentOptionsSelectionConfigurator: PaymentSelector,
    private val dialogManager: DialogPresenter,
    private val navigator: PaymentNavigation,
    private val stringResources: StringResolver,
    private val getBonusBalanceUseCase: ObserveAccountsUseCase,
    private val userRepository: UserSession,
    private val moneyFormatProvider: NumberFormatter,
    private val currencyProvider: CurrencyProvider,
) : BaseViewModel<DialogCommands>() {

    /**
     * UNDEFINED-typed method that noSelection and createOption use, so every slot has a non-null
     * paymentMethod; applyConfigSelection turns an UNDEFINED external result into noSelection.
     */
    private val placeholderPaymentMethod: PaymentMethod = PaymentMethod("-", "", PaymentMethod.Type.UNDEFINED, Card(null, CardType.UNKNOWN), Amount("", -1f), false)

    /**
     * One instance fills every empty slot; it is hidden, cannot be selected, is not partial, and
     * has zero balance and icon id.
     */
    private val noSelection: PaymentMethodViewModel =
        PaymentMethodViewModel(placeholderPaymentMethod, "-", "", 0, 0f, false, false, false)

    /**
     * Read once at construction; the store name, logo, total amount and currency all come from
     * this snapshot.
     */
    private val storeInfo: PaymentSessionInfo = paymentFlowManager.getSessionInfo()

    @get:Bindable
    var isInProgress: Boolean by createBindableField(false, BR.inProgress)

    /**
     * Setting this also notifies formattedAmountToPay, so the formatted text follows the raw
     * amount.
     */
    @get:Bindable
    var amountToPay: Float by createBindableFields(0f, BR.amountToPay, BR.formattedAmountToPay)

    /**
     * Notifies fullyCovered, which isFullyCovered derives from this value.
     */
    @get:Bindable
    private var remainingAmountToPay: Float by createBindableField(0f, BR.fullyCovered)

    private var hasUserChanges: Boolean = false

    /**
     * Hidden while confirmPayment's request runs and shown again when it ends.
     */
    @get:Bindable
    var isConfirmationSliderVisible: Boolean by createBindableField(true, BR.confirmationSliderVisible)

    @get:Bindable
    var bonusPaymentMethod: PaymentMethodViewModel by createBindableField(noSelection, BR.bonusPaymentMethod)
        private set

    @get:Bindable
    var eMoneyPaymentMethod: PaymentMethodViewModel by createBindableField(noSelection, BR.eMoneyPaymentMethod)
        private set

    @get:Bindable
    var mobilePayPaymentMethod: PaymentMethodViewModel by createBindableField(noSelection, BR.mobilePayPaymentMethod)
        private set

    @get:Bindable
    var externalPaymentMethod: PaymentMethodViewModel by createBindableField(noSelection, BR.externalPaymentMethod)
        private set

    /**
     * External methods from the last loaded config; they go into the selector state and the
     * picker, and createExternalOption reads their count.
     */
    private var availableMethods: List<PaymentMethod> = emptyList()

    fun getStoreName(): String = storeInfo.storeName

    fun getStoreImageUri(): Uri = storeInfo.storeLogoUri

    /**
     * Formats the current amount with the symbol of the session amount's currency code.
     */
    fun getFormattedAmountToPay(): String {
        val currency = storeInfo.amount.currency
        return moneyFormatProvider.format(amountToPay, currencySymbol = currencyProvider.forCode(currency).symbol)
    }

    /**
     * A remaining amount of 0 or -5 counts as covered; 0.01 does not.
     */
    fun isFullyCovered() = remainingAmountToPay <= 0f

    /**
     * Inner class so a click can call the outer onOptionSelected and tie its timer to the outer
     * view model's lifetime.
     */
    inner class PaymentMethodViewModel(
        val paymentMethod: PaymentMethod,
        val name: String,
        val subtitle: String?,
        @DrawableRes val iconId: Int,
        val availableBalance: Float,
        val isSelectionAllowed: Boolean = false,
        val isPartial: Boolean = true,
        val isVisible: Boolean = true,
    ) : BaseObservable() {

        /**
         * Setting this also notifies hasPayableAmount, which confirmPayment uses to decide whether
         * the slot is paid with.
         */
        @get:Bindable
        var payableAmount: Float by createBindableFields(0f, BR.payableAmount, BR.hasPayableAmount)

        @get:Bindable
        val hasPayableAmount: Boolean get() = payableAmount > 0f

        /**
         * Computed once, because subtitle cannot change after construction.
         */
        @get:Bindable
        val hasSubtitle: Boolean = !subtitle.isNullOrEmpty()

        val id get() = paymentMethod.id

        @get:Bindable
        var isClickable: Boolean by createBindableField(true, BR.clickable)
            private set

        /**
         * The selection runs before the slot is disabled; the 300 ms re-enable timer is disposed
         * on destroy.
         */
        fun onClick() {
            onOptionSelected(this)
            isClickable = false
            // Block repeated clicks for a short moment
            Completable.timer(300, TimeUnit.MILLISECONDS).subscribe { isClickable = true }.disposeOnDestroy()
        }

        override fun toString(): String {
            return "PaymentMethodViewModel(id='${id}', payableAmount=${payableAmount})"
        }
    }

    /**
     * Each pin emission reruns the selector as if the card slot changed. The subscription is
     * disposed on inactive, so activate subscribes again on each activation.
     */
    @SuppressLint("CheckResult")
    private fun observeSelection() {
        paymentMethodsManager.getPinObservable()
            .subscribe {
                applyConfigSelection(paymentOptionsSelectionConfigurator.select(buildSelectionState(PaymentMethod.Type.CARD)))
            }
            .disposeOnInactive()
    }

    /**
     * Captures all four slots, the external method list, the total and the change flag;
     * modifiedType tells the selector which slot triggered the run.
     */
    private fun buildSelectionState(modifiedType: PaymentMethod.Type): PaymentSelectionData {
        return PaymentSelectionData(
            modifiedType,
            bonusPaymentMethod.toSelectionData(),
            eMoneyPaymentMethod.toSelectionData(),
            mobilePayPaymentMethod.toSelectionData(),
            externalPaymentMethod.toSelectionData(),
            availableMethods,
            amountToPay,
            hasUserChanges
        )
    }

    /**
     * A null config changes nothing. Bonus, e-money and mobile-pay only get new amounts in place,
     * while the external slot is rebuilt because the chosen method can differ. A null or UNDEFINED
     * external method gives noSelection.
     */
    private fun applyConfigSelection(config: PaymentSelectionConfig?) = config?.run {
        bonusPaymentMethod.payableAmount = bonusPaymentOption.payableAmount
        eMoneyPaymentMethod.payableAmount = eMoneyPaymentOption.payableAmount
        mobilePayPaymentMethod.payableAmount = mobilePayPaymentOption.payableAmount
        externalPaymentMethod =
            externalPaymentOption.paymentMethod?.takeIf { it.type != PaymentMethod.Type.UNDEFINED }
                ?.let { method -> createExternalOption(method).apply { payableAmount = externalPaymentOption.payableAmount } }
                ?: noSelection
    }

    /**
     * Balance is Float.MAX_VALUE, so the balance never caps this slot; the slot is partial only
     * when the method is both usable and available. A missing option gives noSelection.
     */
    private fun applyMobilePayOption(mobilePayPaymentOption: PaymentOption?) {
        mobilePayPaymentMethod = mobilePayPaymentOption?.let {
            it.paymentMethod.let { method ->
                PaymentMethodViewModel(
                    paymentMethod = method,
                    name = method.name,
                    subtitle = null,
                    iconId = R.drawable.ic_mobile_pay,
                    availableBalance = Float.MAX_VALUE,
                    isSelectionAllowed = false,
                    isPartial = paymentMethodsManager.isPaymentMethodUsable(method) && paymentMethodsManager.isPaymentMethodAvailable(method)
                ).apply { payableAmount = it.payableAmount }
            }
        } ?: noSelection
    }

    /**
     * The subtitle shows the formatted e-money balance. Being partial also requires
     * isExternalEligible, so the result depends on the bonus balance and the external methods in
     * the same config.
     */
    private fun applyEMoneyOption(config: PaymentOptionsConfig) {
        eMoneyPaymentMethod = config.eMoneyPaymentOption?.let {
            it.paymentMethod.let { method ->
                PaymentMethodViewModel(
                    paymentMethod = method,
                    name = stringResources.getString(R.string.payment_method_emoney),
                    subtitle = moneyFormatProvider.format(method.availableBalance.value),
                    iconId = R.drawable.ic_madkonto,
                    availableBalance = method.availableBalance.value,
                    isSelectionAllowed = false,
                    isPartial = isExternalEligible(config) && paymentMethodsManager.isPaymentMethodAvailable(method)
                ).apply { payableAmount = it.payableAmount }
            }
        } ?: noSelection
    }

    /**
     * If the config has a bonus option, the slot is built from it. If not, a FREEMIUM user gets a
     * display-only slot whose balance loads asynchronously, and anyone else gets noSelection.
     */
    private fun applyBonusOption(bonusPaymentOption: PaymentOption?) {
        when {
            bonusPaymentOption != null -> {
                bonusPaymentMethod = bonusPaymentOption.paymentMethod.let { method ->
                    PaymentMethodViewModel(
                        paymentMethod = method,
                        name = stringResources.getString(R.string.payment_method_bonus),
                        subtitle = moneyFormatProvider.format(method.availableBalance.value),
                        iconId = R.drawable.ic_money,
                        availableBalance = method.availableBalance.value,
                        isPartial = paymentMethodsManager.isPaymentMethodUsable(method) && paymentMethodsManager.isPaymentMethodAvailable(method),
                    ).apply { payableAmount = bonusPaymentOption.payableAmount }
                }
            }
            userRepository.getRole() == Role.FREEMIUM -> loadBonusOption()
            else -> bonusPaymentMethod = noSelection
        }
    }

    /**
     * availableMethods must be set before createExternalOption runs, because that call reads its
     * size to allow the picker.
     */
    private fun selectInitialExternalMethod(config: PaymentOptionsConfig) {
        availableMethods = config.externalPaymentMethods.orEmpty()

        // The manager picks a preferred method from the list; with an empty list or no usable
        // method, the slot becomes noSelection.
        val preferredMethod = paymentMethodsManager.selectPaymentMethod(availableMethods)
        if (preferredMethod == null) {
            Timber.d("No usable external payment method found")
            externalPaymentMethod = noSelection
            return
        }

        // When the stored choice differs from the preferred one, the preferred id is submitted as
        // the new pin so the stored choice matches what the screen shows.
        if (paymentMethodsManager.getSelectedMethodId() != preferredMethod.id) {
            paymentMethodsManager.submitPin(preferredMethod.id)
            Timber.i("Selected external payment method changed due to lack of availability")
        }

        // The amount copied from the previous external slot is kept unless the config has an
        // external option whose amount replaces it.
        externalPaymentMethod = createExternalOption(preferredMethod).apply {
            config.externalPaymentOption?.let { payableAmount = it.payableAmount }
        }
        Timber.d("Selected initial external payment method: %s", externalPaymentMethod)
    }

    /**
     * Methods load on the io scheduler, and the config is built and applied on the main thread
     * from the current amountToPay. Only completion or error leaves this method, because the
     * config itself is dropped.
     */
    private fun fetchPaymentOptions(): Completable {
        val paymentOptions = paymentFlowManager.observePaymentMethods()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { paymentMethods -> paymentOptionsConfigurator.create(amountToPay, paymentMethods) }
            .doOnSuccess { config ->
                remainingAmountToPay = config.remainingAmountToPay

                // Example: a total of 100 that the config leaves 20 short shows the
                // insufficient-funds dialog, which also cancels the payment, yet the slots below
                // are still filled.
                if (remainingAmountToPay > 0) {
                    showInsufficientFunds(config)
                }

                applyBonusOption(config.bonusPaymentOption)
                applyEMoneyOption(config)
                applyMobilePayOption(config.mobilePayPaymentOption)
                selectInitialExternalMethod(config)
            }
        return paymentOptions.ignoreElement()
    }

    /**
     * A network error asks the user through a dialog, and that dialog's result decides whether the
     * load is subscribed again. Any other error reaches the error handler. Success starts the
     * pin-driven selection, and progress shows from subscription until the load ends.
     */
    private fun bindPaymentMethods(): Disposable {
        return fetchPaymentOptions()
            // Network errors ask the user whether to retry; other errors pass through
            .retryWhen { errors ->
                errors.flatMap { throwable ->
                    if (throwable.isNetworkError()) {
                        RetryErrors.confirmRetryWithButtons(dialogManager, throwable, null, null) { it.toAppError() }
                    } else Flowable.error<Any>(throwable)
                }
            }
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe({ observeSelection() }, { showErrorDialog(it, "load payment options") })
            .also { it.disposeOnDestroy() }
    }

    /**
     * Missing balances count as 0. Example: e-money 30 and bonus 20 against 100 reports 50
     * available.
     */
    private fun showInsufficientFunds(config: PaymentOptionsConfig) {
        val totalAvailable = (config.eMoneyPaymentOption?.availableBalance ?: 0f) + (config.bonusPaymentOption?.availableBalance ?: 0f)
        val insufficientError = InsufficientFundsError(totalAvailable, amountToPay)
        showErrorDialog(AppException(insufficientError, "Insufficient available funds"), "preselect payment methods")
    }

    /**
     * Requires a usable e-money method, plus at least one of these: the bonus balance does not
     * exceed the amount, e-money alone exceeds it, or any external method exists. Example: amount
     * 100, bonus 150, e-money 50 and no external methods gives false.
     */
    private fun isExternalEligible(config: PaymentOptionsConfig): Boolean {
        val bonusExceedsAmount = amountToPay < (config.bonusPaymentOption?.availableBalance ?: 0f)
        val eMoneyExceedsAmount = amountToPay < (config.eMoneyPaymentOption?.availableBalance ?: 0f)
        val hasExternalPaymentMethods = !config.externalPaymentMethods.isNullOrEmpty()
        val paymentMethod = config.eMoneyPaymentOption?.paymentMethod

        return paymentMethod != null && paymentMethodsManager.isPaymentMethodUsable(paymentMethod)
            && (!bonusExceedsAmount || eMoneyExceedsAmount || hasExternalPaymentMethods)
    }

    /**
     * Takes the balance from the first emission; an empty stream or an error yields 0.
     */
    private fun loadBonusBalance(): Single<Float> = getBonusBalanceUseCase.execute()
        .map { bonus -> bonus.balance.value }
        .first(0f)
        .onErrorReturnItem(0f)

    /**
     * Builds the slot only for display: it has no real method and is never partial. A failure is
     * logged and the slot keeps its previous value.
     */
    private fun loadBonusOption() {
        loadBonusBalance()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ balance ->
                bonusPaymentMethod = createOption(R.string.payment_method_bonus, R.drawable.ic_money, balance)
            }, { Timber.e("Bonus loading failed") })
            .disposeOnInactive()
    }

    /**
     * Converts a slot into the form the selector reads: method, current amount, balance and
     * partial flag.
     */
    private fun PaymentMethodViewModel.toSelectionData() =
        PaymentOptionData(paymentMethod, payableAmount, availableBalance, isPartial)

    /**
     * Tapping the external slot opens the picker only when more than one external method exists;
     * any other tap reruns the selector with the tapped slot's type.
     */
    fun onOptionSelected(item: PaymentMethodViewModel) {
        if (item == externalPaymentMethod && externalPaymentMethod.isSelectionAllowed) {
            navigator.showPaymentMethods(availableMethods)
        } else {
            applyConfigSelection(paymentOptionsSelectionConfigurator.select(buildSelectionState(item.paymentMethod.type)))
        }
    }

    /**
     * Methods are added in the order bonus, e-money, external, mobile-pay. A pin is required only
     * when mobile-pay has an amount.
     */
    fun confirmPayment() {
        val paymentMethods = mutableListOf<PaymentMethod>()

        bonusPaymentMethod.takeIf { it.hasPayableAmount }?.paymentMethod?.let(paymentMethods::add)
        eMoneyPaymentMethod.takeIf { it.hasPayableAmount }?.paymentMethod?.let(paymentMethods::add)
        externalPaymentMethod.takeIf { it.hasPayableAmount }?.paymentMethod?.let(paymentMethods::add)

        if (mobilePayPaymentMethod.hasPayableAmount) {
            mobilePayPaymentMethod.paymentMethod.let(paymentMethods::add)
            paymentMethodsManager.setPinRequired(true)
        } else {
            paymentMethodsManager.setPinRequired(false)
        }

        // Success needs no handling here; a failure shows the error dialog and cancels the
        // payment.
        paymentFlowManager.confirmPayment(paymentMethods)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isInProgress = true
                isConfirmationSliderVisible = false
            }
            .doAfterTerminate {
                isInProgress = false
                isConfirmationSliderVisible = true
            }
            .subscribe({}, { showErrorDialog(it, "confirm payment") }).disposeOnDestroy()
    }

    /**
     * Without an active session the user is sent to the start screen, and no listener or load is
     * set up.
     */
    override fun activate() {
        super.activate()

        if (!paymentFlowManager.isSessionActive()) {
            navigator.navigateToStart()
            return
        }

        // Back press always counts as handled; it cancels the payment only when no request is
        // running.
        navigator.registerBackPressedListener {
            if (!isInProgress) refreshPaymentFlow()
            true
        }.disposeOnInactive()

        // A non-zero total means this screen already loaded once, so only selection observing
        // restarts and the user's split is kept.
        if (amountToPay != 0f) {
            observeSelection()
            Timber.d("User has already selected some options, so skipping re-configuration")
            return
        }

        // Remaining starts at the full total until the loaded config replaces it.
        amountToPay = storeInfo.amount.value
        remainingAmountToPay = amountToPay
        bindPaymentMethods()
    }

    /**
     * Cancels the payment and shows progress until the cancel request ends.
     */
    fun refreshPaymentFlow() {
        paymentFlowManager.cancelPayment()
            .doOnSubscribe { isInProgress = true }
            .doAfterTerminate { isInProgress = false }
            .subscribe()
    }

    /**
     * A RetryRejectedException skips the dialog; in every case the payment is then cancelled.
     */
    private fun showErrorDialog(error: Throwable, message: String) {
        Timber.e(error, "Failed to $message:")
        val appError = error.toAppError()
        val errorAction: Completable = if (error is RetryRejectedException) Completable.complete() else dialogManager.showErrorDialog(appError)
        errorAction.andThen(paymentFlowManager.cancelPayment())
            .doOnSubscribe { isInProgress = true }
            .doAfterTerminate { isInProgress = false }
            .subscribe()
    }

    /**
     * Uses the UNDEFINED method, so the slot cannot select anything real, and sets isPartial to
     * false.
     */
    private fun createOption(@StringRes nameResId: Int, @DrawableRes iconResId: Int, balance: Float): PaymentMethodViewModel = PaymentMethodViewModel(
        paymentMethod = placeholderPaymentMethod,
        name = stringResources.getString(nameResId),
        subtitle = moneyFormatProvider.format(balance),
        iconId = iconResId,
        availableBalance = balance,
        isPartial = false
    )

    /**
     * Only CARD methods are accepted; any other type throws IllegalStateException through error().
     */
    private fun createExternalOption(method: PaymentMethod): PaymentMethodViewModel = when (method.type) {
        PaymentMethod.Type.CARD -> {
            PaymentMethodViewModel(
                paymentMethod = method,
                name = stringResources.getString(method.card.type.nameResId),
                subtitle = method.card.pan?.let { pan -> maskCardNumber(pan, stringResources) },
                iconId = method.card.type.logoResId,
                availableBalance = Float.MAX_VALUE,
                isSelectionAllowed = availableMethods.size > 1
            ).apply {
                // Carries the current external slot's amount over, so rebuilding the slot does not
                // reset the split.
                payableAmount = externalPaymentMethod.payableAmount
            }
        }

        PaymentMethod.Type.BONUS, PaymentMethod.Type.EMONEY, PaymentMethod.Type.MOBILE_PAY, PaymentMethod.Type.UNDEFINED -> error("Not an external payment method: ${method.name}")
    }
}
