/*
 * Builds the payment choices for the pay screen and splits amountToPay across them. On activate it
 * checks that paymentFlowHandler is set and captures the amount once. On first activation it loads
 * the methods: the bonus balance is zipped with the repository list, and errors can be retried
 * after the user confirms. On later activations it only resubscribes to card selection changes.
 * Loading fills four bindable entries (bonus, e-money, mobile-pay, external card) that start as
 * one shared placeholder, and initPaymentMethods makes the first split. Each tap goes through
 * onMethodSelected, which restarts from the full amount and re-allocates in an order that depends
 * on the tapped entry; submitPayment then sends every entry with a positive payableAmount.
 */
package dk.meldenia.coopplus.paymentflow.methods

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.retry.userConfirmsRetryOfErrorsMatching
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.utils.extensions.formatToCash
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentMethod.Type.BONUS
import dk.meldenia.coopplus.payment.data.PaymentMethod.Type.CARD
import dk.meldenia.coopplus.payment.data.PaymentMethod.Type.EMONEY
import dk.meldenia.coopplus.payment.data.PaymentMethod.Type.MOBILE_PAY
import dk.meldenia.coopplus.payment.data.PaymentMethod.Type.UNDEFINED
import dk.meldenia.coopplus.payment.data.core.PaymentRepository
import dk.meldenia.coopplus.paymentflow.BasePaymentFlowViewModel
import dk.meldenia.coopplus.paymentflow.InsufficientFundsException
import dk.meldenia.coopplus.paymentflow.PaymentMethodManager
import dk.meldenia.coopplus.paymentflow.isPaymentOpRetriable
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorFragment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import kotlin.math.min

/**
 * Subscriptions made while active are passed to disposeOnInactive, and activate subscribes to card
 * selection again on every activation after the first load.
 */
class PaymentMethodsViewModel(
    private val paymentManager: PaymentMethodManager,
    private val paymentRepository: PaymentRepository,
    private val stringRes: StringResolver,
    private val userRepository: UserSession,
    private val getBonusBalanceUseCase: ObserveAccountsUseCase
) : io.brivafen.mvvm.BaseViewModel<OverlayCommands>() {

    /**
     * Must be assigned before activate, which throws IllegalStateException otherwise. It supplies
     * flowType, amount, title, receiptId, store data, loading and error display, and
     * payWithMethods.
     */
    lateinit var paymentFlowHandler: ChooseMethodsView

    /** Collection of external (card) payment methods. */
    private var externalMethods : List<CoopPaymentMethod> = emptyList()

    /** Set once the payment methods have been loaded. */
    private var methodsLoaded = false

    /**
     * Shared placeholder for absent entries. PaymentMethodViewModel does not override equals, so
     * == against this value is an identity check. Because it is not adjustable and has maxAmount
     * 0, the allocation branches skip it, and allocatePayment gives it 0.
     */
    private val emptyPaymentMethod = PaymentMethodViewModel(
        "-",
        "-",
        "",
        0,
        maxAmount = 0f,
        isSelected = false,
        isEnabled = false,
        isAdjustable = false,
        paymentType = PaymentMethod.Type.UNDEFINED
    )

    /**
     * Total to split. activate copies it from paymentFlowHandler only while it is still 0f, so
     * later activations keep the first value.
     */
    @get:Bindable
    var amountToPay: Float by io.brivafen.utils.createBindableFields(0f, *intArrayOf(25, 26))
    /** Remaining amount to pay after payment has been applied. */
    private var remainingAmountToPay: Float by io.brivafen.utils.createBindableField(0f, 310)

    /**
     * submitPayment hides it to block a second submit, and only a failing payWithMethods shows it
     * again.
     */
    @get:Bindable
    var isConfirmationSliderVisible : Boolean by io.brivafen.utils.createBindableField(true, 116)

    /**
     * Set in activate from flowType, not from the user's role.
     */
    @get:Bindable
    var isFreemiumHeaderVisible : Boolean by io.brivafen.utils.createBindableField(false, 181)

    /**
     * Replaced wholesale on every load. For users with the FREEMIUM role it first becomes a
     * balance entry, which a BONUS method from the repository can then override.
     */
    @get:Bindable
    var bonusPaymentMethod : PaymentMethodViewModel by io.brivafen.utils.createBindableField(emptyPaymentMethod, 71)
        private set

    /**
     * Stays the placeholder unless the repository returns an EMONEY method available for this
     * flow.
     */
    @get:Bindable
    var eMoneyPaymentMethod : PaymentMethodViewModel by io.brivafen.utils.createBindableField(emptyPaymentMethod, 152)
        private set

    /**
     * When present, maxAmount is Float.MAX_VALUE, so any allocation gives it the whole remainder.
     */
    @get:Bindable
    var mobilePayPaymentMethod : PaymentMethodViewModel by io.brivafen.utils.createBindableField(emptyPaymentMethod, 264)
        private set

    /**
     * Rebuilt by buildExternalMethod on each selection change. It keeps the previous entry's
     * payableAmount.
     */
    @get:Bindable
    var externalPaymentMethod : PaymentMethodViewModel by io.brivafen.utils.createBindableField(emptyPaymentMethod, 167)
        private set

    // Convenience accessors for delegated paymentFlowHandler properties.
    private val flowType
        get() = paymentFlowHandler.flowType

    /**
     * Runs once after loading. It can only keep or drop the enabled flag, never turn it on. It
     * stays enabled if the amount is at least the bonus balance, the amount is below the e-money
     * balance, or any card exists. Example: amount 100, bonus 150, e-money 50, no cards gives
     * false, false, false, so the entry is disabled.
     */
    private fun refreshEMoneyPaymentMethod() {
        // Disable emoney when bonus alone covers the amount, emoney does not and no external method exists
        if (eMoneyPaymentMethod == emptyPaymentMethod)
            // No e-money method was loaded; the placeholder must stay the same instance for the
            // identity checks.
            return

        // True when the bonus balance alone is larger than the amount to pay.
        val emoneyBalanceTooLow = amountToPay < bonusPaymentMethod.maxAmount
        val emoneyAmountCoversTotal = amountToPay < eMoneyPaymentMethod.maxAmount
        val externalMethodsAvailable = !externalMethods.isEmpty()
        val enabled = eMoneyPaymentMethod.isEnabled && (
                !emoneyBalanceTooLow || emoneyAmountCoversTotal || externalMethodsAvailable
        )

        // A new instance is built, so payableAmount starts at 0. isSelected and isAdjustable go
        // back to their constructor defaults, and later identity checks refer to this object.
        this.eMoneyPaymentMethod = PaymentMethodViewModel(
            eMoneyPaymentMethod.id,
            eMoneyPaymentMethod.name,
            eMoneyPaymentMethod.description,
            eMoneyPaymentMethod.logoResId,
            maxAmount = eMoneyPaymentMethod.maxAmount,
            isEnabled = enabled,
            paymentType = eMoneyPaymentMethod.paymentType
        )
    }

    /**
     * Decided by the flow type from the handler, unlike the role check in loadPaymentMethods.
     */
    private fun isFreemium() = flowType == BasePaymentFlowViewModel.FlowType.FREEMIUM
    /**
     * Takes the balance from the first accounts emission. It yields 0f if the stream ends empty or
     * fails, so a bonus failure never fails the zip.
     */
    private fun loadBonusBalance(): Single<Float> =
        getBonusBalanceUseCase.execute().map { it.balance.value }.first(0f).onErrorReturnItem(0f)

    /**
     * Loading shows on subscribe and hides in doFinally. An error matching isPaymentOpRetriable is
     * retried only after the user confirms. The result is handled on the main thread.
     */
    private fun bindPaymentMethods(): Disposable {
        val disposable = loadPaymentMethods()
            .doOnSubscribe { paymentFlowHandler.setLoading(true) }
            .retryWhen(userConfirmsRetryOfErrorsMatching { it.toAppError().isPaymentOpRetriable() })
            .doFinally { paymentFlowHandler.setLoading(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Selection observing starts once externalMethods has been filled.
                methodsLoaded = true
                // Runs before observing selection, so the first split comes from the fixed
                // priority order; later selection changes redo it card-first.
                initPaymentMethods()
                observeSelectedExternalMethod()
            }, {
                // Reached for non-retriable errors, or when the user declines a retry.
                paymentFlowHandler.showError(it, "Failed to load payment options:")
            })
        // Also returned, although the caller in activate ignores it.
        disposeOnInactive(disposable)
        return disposable
    }

    /** Fill up the [PaymentMethodViewModel]'s [payableAmount] in order of transactions. */
    private fun allocatePayment(paymentMethod: PaymentMethodViewModel) {
        // Overwrites any earlier amount on the entry. Example: maxAmount 30 and remaining 100
        // gives payable 30 and remaining 70. An entry with Float.MAX_VALUE takes everything, and
        // the placeholder takes 0.
        paymentMethod.payableAmount = min(paymentMethod.maxAmount, remainingAmountToPay)
        remainingAmountToPay -= paymentMethod.payableAmount
    }

    /**
     * First split, in this order: bonus (only in freemium, or when nothing else is usable), then
     * e-money, then mobile-pay with auto-pay, then card, then mobile-pay, then a bonus fallback.
     * Example: non-freemium, amount 100, enabled e-money 40 and a card. Bonus is skipped, e-money
     * gets 40, and the card gets 60.
     */
    private fun initPaymentMethods() {
        Timber.i(
            "Available payment methods initialised: bonus=%s, emoney=%s, mobilePay=%s external=%s",
            bonusPaymentMethod, eMoneyPaymentMethod, mobilePayPaymentMethod, externalPaymentMethod
        )
        // Every entry below subtracts from this running remainder.
        remainingAmountToPay = amountToPay

        // Freemium flows must return usable payment methods
        val allowDirectBonusPayment = isFreemium() || (
            // Non-freemium flows have bonus as last resort
            !eMoneyPaymentMethod.isEnabled &&
            !externalPaymentMethod.isAdjustable &&
            !mobilePayPaymentMethod.isAdjustable
        )

        // Try use bonus balance (freemium or if unavailable payment methods)
        if (bonusPaymentMethod.isAdjustable && allowDirectBonusPayment) {
            // The balance entry made for freemium-role users is adjustable by default, so it can
            // be charged here even though it is disabled.
            bonusPaymentMethod.payableAmount = min(remainingAmountToPay, bonusPaymentMethod.maxAmount)
            remainingAmountToPay -= bonusPaymentMethod.payableAmount
        }
        // Try top up with emoney
        if (eMoneyPaymentMethod.isAdjustable && eMoneyPaymentMethod.isEnabled) {
            // Capped by the e-money balance; any rest falls through to the next steps.
            eMoneyPaymentMethod.payableAmount = min(eMoneyPaymentMethod.maxAmount, remainingAmountToPay)
            remainingAmountToPay -= eMoneyPaymentMethod.payableAmount
        }
        // Top up with mobilepay auto-payment
        if (remainingAmountToPay > 0 && mobilePayPaymentMethod.isAdjustable && paymentManager.isAutoPayEnabled) {
            // With auto-pay, mobile-pay takes the rest before any card is considered.
            mobilePayPaymentMethod.payableAmount = remainingAmountToPay
            remainingAmountToPay = 0f
        }
        // Top up with external method (if any)
        if (remainingAmountToPay > 0 && externalPaymentMethod.isAdjustable) {
            // A card has no limit, so it always clears the remainder.
            externalPaymentMethod.payableAmount = remainingAmountToPay
            remainingAmountToPay = 0f
        }
        // Top up with mobilePay
        if (remainingAmountToPay > 0 && mobilePayPaymentMethod.isAdjustable) {
            // Reached only when no card entry exists.
            mobilePayPaymentMethod.payableAmount = remainingAmountToPay
            remainingAmountToPay = 0f
        }
        // Top up with Bonus (if not already used directly)
        if ( remainingAmountToPay > 0
            && bonusPaymentMethod.isAdjustable
            && bonusPaymentMethod.maxAmount > remainingAmountToPay
            && !bonusPaymentMethod.hasPayableAmount())
        {
            // Applies only if the balance is strictly larger than what is left. Example: remaining
            // 50 with bonus 50 skips this step and leads to the error below.
            bonusPaymentMethod.payableAmount = remainingAmountToPay
            remainingAmountToPay = 0f
        }
        if (remainingAmountToPay > 0) {
            // Partial allocations stay on the entries, and isFullyPaid stays false. The exception
            // carries the e-money plus bonus balance.
            paymentFlowHandler.showError(
                InsufficientFundsException(
                    eMoneyPaymentMethod.maxAmount + bonusPaymentMethod.maxAmount
                ),
                "Failed to setup payment options:"
            )
        }
    }

    /**
     * Keeps the list for later selection changes and for the card selector.
     * paymentManager.selectMethod picks the starting card; null means no usable card, and the
     * placeholder is used.
     */
    private fun onExternalMethodsLoaded(methods: List<CoopPaymentMethod>) {
        externalMethods = methods
        val initiallySelected = paymentManager.selectMethod(methods, flowType)
        if (initiallySelected == null) {
            Timber.d("No usable external payment method found")
            externalPaymentMethod = emptyPaymentMethod
            return
        }
        // The stored choice was not usable here, so the manager's id is moved to the picked card.
        if (paymentManager.selectedId != initiallySelected.id) {
            paymentManager.setSelectedId(initiallySelected.id)
            Timber.i("Selected external payment method changed due to lack of availability")
        }
        // buildExternalMethod carries over the previous entry's payableAmount, normally 0 at this
        // point.
        externalPaymentMethod = buildExternalMethod(initiallySelected)
        Timber.d("Selected initial external payment method: %s", externalPaymentMethod)
    }

    /**
     * Unavailable methods are dropped, leaving the freemium balance entry or the placeholder.
     * isSelectable sets only the enabled flag.
     */
    private fun addBonusMethod(method: CoopPaymentMethod) {
        if (!paymentManager.isAvailableFor(method, flowType)) {
            return
        }
        val isEnabled = paymentManager.isSelectable(method, flowType)
        this.bonusPaymentMethod =
            PaymentMethodViewModel(
                method.id,
                stringRes.getString(R.string.payment_method_bonus),
                method.availableBalance.formatToCash(),
                R.drawable.ic_money,
                method.availableBalance,
                isEnabled = isEnabled,
                paymentType = method.type
            )
    }

    /**
     * Same rules as addBonusMethod. The balance becomes maxAmount and the formatted description.
     */
    private fun addEMoneyMethod(method: CoopPaymentMethod) {
        if (!paymentManager.isAvailableFor(method, flowType)) {
            return
        }
        val isEnabled = paymentManager.isSelectable(method, flowType)
        this.eMoneyPaymentMethod =
            PaymentMethodViewModel(
                method.id,
                stringRes.getString(R.string.payment_method_emoney),
                method.availableBalance.formatToCash(),
                R.drawable.ic_madkonto,
                method.availableBalance,
                isEnabled = isEnabled,
                paymentType = method.type
            )
    }

    /**
     * No description is set, and maxAmount is unlimited, so allocation never caps it.
     */
    private fun addMobilePayMethod(method: CoopPaymentMethod) {
        if (!paymentManager.isAvailableFor(method, flowType)) {
            return
        }
        val isEnabled = paymentManager.isSelectable(method, flowType)
        this.mobilePayPaymentMethod =
            PaymentMethodViewModel(
                method.id,
                method.name,
                null,
                R.drawable.ic_mobile_pay,
                Float.MAX_VALUE,
                isEnabled = isEnabled,
                paymentType = method.type
            )
    }

    private fun observeSelectedExternalMethod(replayCurrent: Boolean = false) {
        // Every selection change rebuilds the card entry and starts allocation over. Freemium
        // keeps its bonus share, e-money and MobilePay are cleared, and the card takes the rest.
        // A choice made while inactive (in the card selector) was not emitted, so it is replayed.
        val ids = paymentManager.idObservable
        // An emitted id only triggers the work. The card is re-picked from externalMethods by
        // selectMethod, so an id missing from that list gives the placeholder branch.
        disposeOnInactive((if (replayCurrent) ids.startWith(paymentManager.selectedId) else ids).subscribe {
            val currentExternalMethod = paymentManager.selectMethod(externalMethods, flowType)
            if (currentExternalMethod != null) {
                externalPaymentMethod = buildExternalMethod(currentExternalMethod)
                Timber.d("Selected external payment method: %s", externalPaymentMethod)

                // Revert existing payment allocations
                remainingAmountToPay = amountToPay
                // Allocate bonus/freemium (if available)
                if (isFreemium())
                    // Freemium bonus gets min(balance, amount) before the card takes the rest.
                    allocatePayment(bonusPaymentMethod)
                else
                    bonusPaymentMethod.clearPayableAmount()
                eMoneyPaymentMethod.clearPayableAmount()
                mobilePayPaymentMethod.clearPayableAmount()
                // Allocate external payment (if set)
                allocatePayment(externalPaymentMethod)
            } else {
                // Only the card entry is reset. remainingAmountToPay and the other entries keep
                // their amounts.
                this.externalPaymentMethod = emptyPaymentMethod
                externalPaymentMethod.clearPayableAmount()
            }
        })
    }

    /**
     * The source depends on flowType: freemium has its own fetch, and the others pass the
     * handler's title and receiptId. All results are stored on fields inside map, and the value is
     * then dropped by ignoreElement.
     */
    private fun loadPaymentMethods(): Completable {
        val flowTypeObs = when (flowType) {
            BasePaymentFlowViewModel.FlowType.FREEMIUM -> paymentRepository.fetchFreemiumPayments()
            else -> paymentRepository.fetchPaymentMethods(
                paymentFlowHandler.title,
                paymentFlowHandler.receiptId
            )
        }

        // Both requests must succeed; loadBonusBalance never fails, so only the method list can
        // fail.
        return Singles.zip(loadBonusBalance(), flowTypeObs)
            .map {
                val bonusBalance = it.first
                val availablePaymentMethods = it.second
                Timber.d("Available payment methods: %s", availablePaymentMethods)

                // Cards are filtered here, while bonus, e-money and mobile-pay are filtered inside
                // their add functions.
                val activeCardPaymentMethods = mutableListOf<CoopPaymentMethod>()
                // Users with 'freemium' role can always see freemium balance even if 0
                bonusPaymentMethod = if (userRepository.role == Role.FREEMIUM) {
                    createBalanceMethod(
                        R.string.payment_method_bonus,
                        R.drawable.ic_money,
                        bonusBalance
                    )
                } else {
                    emptyPaymentMethod
                }

                // Cleared so entries from an earlier load do not survive. If a type appears twice,
                // the later method wins.
                eMoneyPaymentMethod = emptyPaymentMethod
                mobilePayPaymentMethod = emptyPaymentMethod
                availablePaymentMethods.forEach { method ->
                    when (method.type) {
                        BONUS -> addBonusMethod(method)
                        EMONEY -> addEMoneyMethod(method)
                        MOBILE_PAY -> addMobilePayMethod(method)
                        CARD -> if (paymentManager.isAvailableFor(method, flowType))
                            activeCardPaymentMethods.add(method)
                        // Logged twice: once as a warning and once with an exception for error
                        // reporting.
                        UNDEFINED -> {
                            Timber.w("Unsupported method type: %s", method)
                            Timber.e(UnsupportedOperationException("Unsupported method type: $method"))
                        }
                    }
                }
                Timber.d("External methods available for payment: %s", activeCardPaymentMethods)
                // Must run before refreshEMoneyPaymentMethod, which reads externalMethods.
                onExternalMethodsLoaded(activeCardPaymentMethods)
                refreshEMoneyPaymentMethod()
            }
            .ignoreElement()
    }

    /**
     * Only CARD methods can be shown as the external entry. The entry is marked selected and has
     * no amount limit.
     */
    private fun buildExternalMethod(method: CoopPaymentMethod): PaymentMethodViewModel {
        // Preserve payable amount if set
        val payableAmount = externalPaymentMethod.payableAmount

        return when (method.type) {
            CARD -> {
                val stripeCard = PaymentMethodViewModel(
                    method.id,
                    stringRes.getString(method.cardType.nameResId),
                    method.cardPan,
                    method.cardType.logoResId,
                    Float.MAX_VALUE,
                    isSelected = true,
                    paymentType = method.type
                )
                stripeCard.payableAmount = payableAmount
                stripeCard
            }
            // Every other type is listed so the when stays exhaustive; reaching it throws.
            BONUS, EMONEY, MOBILE_PAY, UNDEFINED ->
                throw IllegalStateException("Not an external payment method: ${method.name}")
        }
    }

    private fun PaymentMethodViewModel.clearPayableAmount() {
        this.payableAmount = 0f
    }

    /**
     * Uses id "-" and type UNDEFINED. The entry is disabled but adjustable by default, so
     * allocation can still assign it an amount.
     */
    private fun createBalanceMethod(textResId: Int, iconResId: Int, balance: Float) =
        PaymentMethodViewModel(
            "-",
            stringRes.getString(textResId),
            balance.formatToCash(),
            iconResId,
            balance,
            isEnabled = false,
            paymentType = PaymentMethod.Type.UNDEFINED
        )

    /**
     * Inner class so that select can call onMethodSelected on the outer view model. With no equals
     * override, entries compare by identity.
     */
    inner class PaymentMethodViewModel(
        val id: String,
        val name: String,
        val description: String?,
        val logoResId: Int,
        val maxAmount: Float,
        val isSelected: Boolean = false,
        val isEnabled: Boolean = true,
        val isAdjustable: Boolean = true,
        val paymentType: PaymentMethod.Type
    ) : BaseObservable() {

        // Shown in the UI and read by submitPayment and isFullyPaid; all allocation logic writes
        // it.
        @get:Bindable
        var payableAmount: Float by io.brivafen.utils.createBindableFields(0f, *intArrayOf(309, 384))
        // Strictly positive; a cleared entry (0f) counts as unused.
        fun hasPayableAmount() = payableAmount > 0
        fun select() {
            onMethodSelected(this)
        }

        // Logs show only the id and the amount.
        override fun toString() = "PaymentMethodViewModel(id='$id', payableAmount=$payableAmount)"
    }

    @DrawableRes
    fun getStoreLogoResId(): Int {
        val retailGroup = paymentFlowHandler.retailGroup
        val name = paymentFlowHandler.storeName

        return RetailGroup.fromName(retailGroup.canonicalName, name).logoResId
    }

    /**
     * Sends the entries with a positive amount in the order bonus, e-money, card, mobile-pay. The
     * remember-choice flag is true only when mobile-pay is included.
     */
    fun submitPayment() {
        // Ensure it's not possible to swipe twice
        this@PaymentMethodsViewModel.isConfirmationSliderVisible = false

        val paymentMethods = mutableListOf<Pair<String, PaymentMethod.Type>>()
        if (bonusPaymentMethod.hasPayableAmount())
            paymentMethods.add(Pair(bonusPaymentMethod.id, bonusPaymentMethod.paymentType))
        if (eMoneyPaymentMethod.hasPayableAmount())
            paymentMethods.add(Pair(eMoneyPaymentMethod.id, eMoneyPaymentMethod.paymentType))
        if (externalPaymentMethod.hasPayableAmount())
            paymentMethods.add(Pair(externalPaymentMethod.id, externalPaymentMethod.paymentType))

        if (mobilePayPaymentMethod.hasPayableAmount()) {
            val mobilePayId = mobilePayPaymentMethod.id
            paymentMethods.add(Pair(mobilePayId, mobilePayPaymentMethod.paymentType))
            paymentManager.setRememberChoice(true)
        } else {
            paymentManager.setRememberChoice(false)
        }

        // Tied to disposeOnDestroy rather than disposeOnInactive. A success keeps the slider
        // hidden.
        disposeOnDestroy(
            paymentFlowHandler.payWithMethods(paymentMethods)
                .subscribeBy(onError = { this@PaymentMethodsViewModel.isConfirmationSliderVisible = true })
        )
    }

    /**
     * Compares by identity with the current entries, so a stale instance matches nothing. Each
     * branch restarts from the full amount. Tapping an entry with an amount removes it, and
     * tapping one without promotes it. Other entries keep a share only if they already had one,
     * and the card takes any rest.
     */
    fun onMethodSelected(item: PaymentMethodViewModel) {
        // Bonus/e-money interplay if both are set
        // Users with freemium can not change bonus - should only change external payments

        if (item == bonusPaymentMethod) {
            // The freemium bonus share is fixed.
            if (isFreemium())
                return

            remainingAmountToPay = amountToPay
            // Check that bonus allocation was applied
            if (item.hasPayableAmount()) {
                // Revert allocated bonus
                item.clearPayableAmount()

                // Allocate emoney first and external payments last
                if (eMoneyPaymentMethod.hasPayableAmount())
                    // Re-allocated from the full amount, so its share can grow. Example: amount
                    // 100 with bonus 30, e-money 40, card 30 → e-money 40, card 60.
                    allocatePayment(eMoneyPaymentMethod)
                else
                    eMoneyPaymentMethod.clearPayableAmount()

                if (remainingAmountToPay > 0 && mobilePayPaymentMethod.hasPayableAmount())
                    allocatePayment(mobilePayPaymentMethod)
                else
                    mobilePayPaymentMethod.clearPayableAmount()

                if (remainingAmountToPay > 0) {
                    allocatePayment(externalPaymentMethod)
                } else {
                    externalPaymentMethod.clearPayableAmount()
                }
            } else {
                // Reallocate with bonus prioritized first
                allocatePayment(bonusPaymentMethod)

                if (remainingAmountToPay > 0 && eMoneyPaymentMethod.hasPayableAmount()) {
                    allocatePayment(eMoneyPaymentMethod)
                } else {
                    eMoneyPaymentMethod.clearPayableAmount()
                }

                if (remainingAmountToPay > 0 && mobilePayPaymentMethod.hasPayableAmount()) {
                    allocatePayment(mobilePayPaymentMethod)
                } else {
                    mobilePayPaymentMethod.clearPayableAmount()
                }

                if (remainingAmountToPay > 0) {
                    allocatePayment(externalPaymentMethod)
                } else {
                    externalPaymentMethod.clearPayableAmount()
                }
            }
        } else if (item == eMoneyPaymentMethod) {
            remainingAmountToPay = amountToPay
            if (item.hasPayableAmount()) {
                // Revert allocation
                item.clearPayableAmount()
                // Allocate bonus first
                if (bonusPaymentMethod.hasPayableAmount()) {
                    allocatePayment(bonusPaymentMethod)
                } else {
                    bonusPaymentMethod.clearPayableAmount()
                }

                if (remainingAmountToPay > 0 && mobilePayPaymentMethod.hasPayableAmount()) {
                    allocatePayment(mobilePayPaymentMethod)
                } else {
                    mobilePayPaymentMethod.clearPayableAmount()
                }

                if (remainingAmountToPay > 0) {
                    allocatePayment(externalPaymentMethod)
                } else {
                    externalPaymentMethod.clearPayableAmount()
                }
            } else {
                // Reallocate
                if (bonusPaymentMethod.hasPayableAmount()) {
                    // remainingAmountToPay equals amountToPay here. A bonus larger than the amount
                    // is dropped in favour of e-money. Example: amount 100, bonus 150, e-money 40
                    // → e-money 40, bonus 0, and 60 left for mobile-pay or the card.
                    if (bonusPaymentMethod.maxAmount > remainingAmountToPay) {
                        // Allocate whole amount to emoney and clear bonus if reached
                        allocatePayment(eMoneyPaymentMethod)
                        bonusPaymentMethod.clearPayableAmount()
                    } else {
                        // Allocate fully both if enough bonus
                        allocatePayment(bonusPaymentMethod)
                        allocatePayment(eMoneyPaymentMethod)
                    }
                } else {
                    allocatePayment(eMoneyPaymentMethod)
                    bonusPaymentMethod.clearPayableAmount()
                }

                if (remainingAmountToPay > 0 && mobilePayPaymentMethod.hasPayableAmount()) {
                    allocatePayment(mobilePayPaymentMethod)
                } else {
                    mobilePayPaymentMethod.clearPayableAmount()
                }

                if (remainingAmountToPay > 0) {
                    allocatePayment(externalPaymentMethod)
                } else {
                    // FIXME: What if external not available?
                    externalPaymentMethod.payableAmount = 0f
                }
            }
        } else if (item == mobilePayPaymentMethod) {
            remainingAmountToPay = amountToPay

            if (item.hasPayableAmount()) {
                // Allocate prioritizing emoney first
                item.clearPayableAmount()
                // E-money is re-allocated first, then bonus, then the card.
                if (eMoneyPaymentMethod.hasPayableAmount()) {
                    allocatePayment(eMoneyPaymentMethod)
                } else {
                    eMoneyPaymentMethod.clearPayableAmount()
                }

                if (remainingAmountToPay > 0 && bonusPaymentMethod.hasPayableAmount()) {
                    allocatePayment(bonusPaymentMethod)
                } else {
                    bonusPaymentMethod.clearPayableAmount()
                }

                if (remainingAmountToPay > 0) {
                    allocatePayment(externalPaymentMethod)
                } else {
                    externalPaymentMethod.clearPayableAmount()
                }
            } else {
                // Prioritize mobilepay for all payment
                // - All other methods can be freely toggled again
                if (isFreemium()) {
                    // Allow users to always use their freemium balance
                    allocatePayment(bonusPaymentMethod)
                } else {
                    bonusPaymentMethod.clearPayableAmount()
                }
                eMoneyPaymentMethod.clearPayableAmount()
                externalPaymentMethod.clearPayableAmount()
                // Unlimited maxAmount, so mobile-pay takes everything left after any freemium
                // bonus.
                allocatePayment(mobilePayPaymentMethod)
            }
        } else if (item == externalPaymentMethod) {
            // Open card selector
            val navigationController: NavigationCommands = content
                ?: return

            // Opens the card selector with this flow type and the loaded cards. Nothing happens if
            // content is null. The choice comes back through paymentManager.idObservable.
            navigationController.navigateTo(
                CardSelectorFragment.createNavTarget(flowType, externalMethods)
            )
        }
    }

    /** Replaces all known retailer names in current store name. */
    fun getStoreName(): String {
        // A null name becomes empty. Each replace runs on the previous result in the listed order
        // and removes every occurrence, so the order decides what is left. Spaces are not trimmed.
        return paymentFlowHandler.storeName.orEmpty()
            .replace(",", "")
            .replace("Brugsen", "")
            .replace("Dagli'brugsen", "")
            .replace("Daglibrugsen", "")
            .replace("Fakta", "")
            .replace("Lille Irma", "")
            .replace("Irma", "")
            .replace("Kvickly", "")
            .replace("Lokalbrugsen", "")
            .replace("Superbrugsen", "")
    }

    /**
     * The first activation loads the methods. Later ones only resubscribe, replaying the stored id
     * when it differs from the shown card (for example, the placeholder id "-").
     */
    override fun activate() {
        super.activate()

        if (!this::paymentFlowHandler.isInitialized)
            throw IllegalStateException("PaymentFlowViewModel must be set before `onActive()`")

        this.isFreemiumHeaderVisible = flowType == BasePaymentFlowViewModel.FlowType.FREEMIUM

        // Assign amount only once to avoid calculation differences when resolved
        // from [ChooseMethodsView] each time user pauses or resumes view
        if (amountToPay == 0f) {
            // Captured once so that pausing and resuming cannot change the total mid-flow.
            this.amountToPay = paymentFlowHandler.amount
            // Until the methods are loaded, the whole amount counts as unpaid (the slider stays inactive).
            remainingAmountToPay = amountToPay
        }
        if (!methodsLoaded)
            bindPaymentMethods()
        else
            observeSelectedExternalMethod(replayCurrent = paymentManager.selectedId != externalPaymentMethod.id)
    }

    /**
     * Formats amountToPay with two digits, not remainingAmountToPay.
     */
    fun formatRemainingAmount(): String {
        return stringRes.getStringFormatted(
            R.string.format_amount_price,
            amountToPay.formatWithDigits(2)
        )
    }

    /**
     * True at zero or below; an unfinished split from initPaymentMethods leaves this false.
     */
    fun isFullyPaid(): Boolean = remainingAmountToPay <= 0
}
