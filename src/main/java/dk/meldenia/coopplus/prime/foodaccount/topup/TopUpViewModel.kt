/*
 * Backs the manual top-up screen. It clears any pending top-up when created, then loads the first
 * payment card and the food account credit data each time it is activated. Results are pushed into
 * bindable fields for the layout. A top-up click stores the selected amount in the repository
 * before opening the PIN code screen, so the amount is already set when that screen starts.
 */
package dk.meldenia.coopplus.prime.foodaccount.topup

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase.CreditStatus.AVAILABLE
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase.CreditStatus.DUNNING
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase.CreditStatus.TAKEN
import dk.meldenia.coopplus.prime.onboarding.pin.PinCodeScreenType
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class TopUpViewModel(
    private val paymentCardRepository: CardRepository,
    private val topUpRepository: TopUpRepository,
    private val primeNavigator: PrimeNavigator,
    private val getCreditData: GetCreditDataUseCase,
    private val stringResources: StringResolver
) : BaseViewModel<OverlayCommands>() {

    /**
     * Runs once per instance, before any activation, so a top-up left over from an earlier visit
     * does not carry into this one.
     */
    init {
        topUpRepository.clearPendingTopUp()
    }

    /**
     * A change notifies both the cardLabel and hasCreditCard bindings, since both are derived from
     * this card.
     */
    private var creditCard: CreditCard? by createBindableFields(
        null,
        BindingVariables.cardLabel,
        BindingVariables.hasCreditCard
    )

    /**
     * Set when the credit request is subscribed. It is cleared in doFinally, which runs on
     * success, on error and on disposal.
     */
    var isInProgress by createBindableField(false, BindingVariables.inProgress)
        private set
    /**
     * Starts as EMPTY, so the credit section shows nothing until data arrives.
     */
    var creditState: CreditState by createBindableField(CreditState.EMPTY, BindingVariables.creditState)
        private set

    /**
     * Null when no card is loaded. Otherwise it formats the card type name and card number into
     * one label.
     */
    val cardLabel: String?
        get() = creditCard?.run {
            stringResources.getStringFormatted(
                R.string.prime_topup_credit_card,
                stringResources.getString(cardType.nameResId),
                cardNumber
            )
        }

    /**
     * Each read returns a new lambda, which simply navigates back.
     */
    val addCardAction: () -> Unit
        get() = {
            primeNavigator.goBack()
        }
    val payAction: () -> Unit
        get() = { primeNavigator.navigateToOverview() }

    fun onRepayClick() {
        primeNavigator.openHelp()
    }

    val creditLimit = 100 + 10000
    val minAmount = 100
    val maxAmount = 500

    var selectedAmount = 1000
    /**
     * Passes selectedAmount to the repository unchanged. It is not checked against minAmount,
     * maxAmount or creditLimit here.
     */
    fun onTopUpClick() {
        topUpRepository.setPendingTopUpAmount(selectedAmount)
        primeNavigator.openPinCode(PinCodeScreenType.MANUAL_TOPUP)
    }

    val hasCreditCard: Boolean
        get() = creditCard != null


    /**
     * Both requests are disposed when the view model goes inactive and run again on the next
     * activation.
     */
    override fun activate() {
        super.activate()

        // Only the first card is used. An empty list sets the card to null, so hasCreditCard
        // becomes false. On error the previous card stays and the error is only logged.
        paymentCardRepository.getCards()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { creditCard = it.firstOrNull() },
                { Timber.e(it, "Error while loading cards") }
            )
            .disposeOnInactive()

        // A failed request leaves creditState unchanged and only logs the error.
        getCreditData.getCreditData()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe(
                { creditState = it.toCreditState() },
                { Timber.e(it, "Error while getting credit info") }
            )
            .disposeOnInactive()
    }

    /**
     * A null receiver or an unmatched status both map to EMPTY. The three known statuses each
     * build their own icon, title, message and action.
     */
    private fun GetCreditDataUseCase.CreditData?.toCreditState(): CreditState {
        // A missing amount falls back to 0f and is formatted with zero digits, so absent credit
        // info still yields a title.
        val amount = (this?.creditInfo?.amount?.value ?: 0f).formatWithDigits(0)
        return when (this?.status) {
            AVAILABLE -> CreditState(
                R.drawable.ic_products_basket,
                stringResources.getStringFormatted(R.string.prime_topup_credit_available_title, amount),
                stringResources.getString(R.string.prime_topup_credit_available_message),
                stringResources.getString(R.string.prime_topup_credit_available_action)
            )
            TAKEN -> CreditState(
                R.drawable.ic_check_circled,
                stringResources.getStringFormatted(R.string.prime_topup_credit_taken_title, amount),
                stringResources.getString(R.string.prime_topup_credit_taken_message),
                stringResources.getString(R.string.prime_topup_credit_taken_action)
            )
            // Uses the "taken" title and action, but the repay message. The amount is computed
            // again in the same way as above.
            DUNNING -> CreditState(
                R.drawable.ic_check_circled,
                stringResources.getStringFormatted(
                    R.string.prime_topup_credit_taken_title,
                    (this?.creditInfo?.amount?.value ?: 0f).formatWithDigits(0)
                ),
                stringResources.getString(R.string.prime_topup_credit_repay_message),
                stringResources.getString(R.string.prime_topup_credit_taken_action)
            )
            else -> CreditState.EMPTY
        }
    }


    /**
     * equals and hashCode compare all four fields, so two states built with the same values count
     * as equal.
     */
    class CreditState(
        val iconResId: Int,
        val title: String,
        val message: String,
        val action: String
    ) {
        /**
         * Compares by value, so any state with the empty icon and three empty strings counts as
         * empty, not just the EMPTY instance itself.
         */
        val isNotEmpty: Boolean get() = this != EMPTY

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreditState) return false

            if (iconResId != other.iconResId) return false
            if (title != other.title) return false
            if (message != other.message) return false
            if (action != other.action) return false

            return true
        }

        /**
         * Combines the same four fields as equals, with multiplier 31, so equal states always
         * share a hash code.
         */
        override fun hashCode(): Int {
            var result = iconResId
            result = 31 * result + title.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + action.hashCode()
            return result
        }

        override fun toString(): String {
            return "CreditState(iconResId=$iconResId, title=$title, message=$message, action=$action)"
        }

        companion object {
            /**
             * Uses the empty drawable and empty strings. It is the default value and the fallback
             * for unknown credit data.
             */
            val EMPTY = CreditState(R.drawable.empty, "", "", "")
        }
    }

}
