/*
 * Loads credit data once the view model is activated and derives every screen value from its
 * status, the in-progress flag and the card details. The two delegated properties are given the
 * binding ids of the getters that read them, so each getter is tied to a change in its inputs. The
 * main button then branches on status: AVAILABLE stores the credit amount and opens the PIN screen
 * to request credit. TAKEN and DUNNING first ask for confirmation, then store the amount and open
 * the PIN screen to repay. A load failure shows an error dialog and pops the back stack.
 */
package dk.meldenia.coopplus.prime.foodaccount.credit

import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase
import dk.meldenia.coopplus.prime.onboarding.pin.PinCodeScreenType
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import io.brivafen.utils.bindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class CreditViewModel(private val dialogManager: DialogPresenter,
                      private val topUpRepository: TopUpRepository,
                      private val primeNavigator: PrimeNavigator,
                      private val getCreditData: GetCreditDataUseCase,
                      private val stringResources: StringResolver
) : BaseViewModel<OverlayCommands>() {

    /**
     * Stays null until a load succeeds, so the getters fall back to their defaults: empty strings,
     * the title-only screen state, and no request allowed.
     */
    private var creditData: GetCreditDataUseCase.CreditData? by bindableFields(
        null,
        BindingVariables.screenState, BindingVariables.canRequestCredit, BindingVariables.disabled, BindingVariables.repayDeadlineText, BindingVariables.accountLabel, BindingVariables.notInDunning
    )

    /**
     * Listed under canRequestCredit and disabled as well, because both read this flag.
     */
    @get:Bindable
    var isInProgress: Boolean by bindableFields(
        false,
        BindingVariables.inProgress, BindingVariables.canRequestCredit, BindingVariables.disabled
    )

    override fun activate() {
        super.activate()
        // The load runs on every activation, and both subscriptions are disposed when the view
        // model goes inactive. doFinally clears the spinner on success, on error and on disposal.
        getCreditData.getCreditData()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe({
                creditData = it
            }, {
                // The screen is left only after the error dialog's stream emits, not as soon as
                // the load fails.
                dialogManager.showError(it.toAppError()).subscribe {
                    primeNavigator.shouldPopBackStack()
                }.disposeOnInactive()
            }).disposeOnInactive()
    }

    data class ScreenState(
        val message: String,
        val creditInfoTitle: String,
        val creditInfoIcon: Int,
        val creditInfoMessage: String,
        val actionText: String,
        val screenTitle: String
    )

    /**
     * Example: AVAILABLE with an amount of 500 puts the formatted 500 into both the info title and
     * the action text, using the payment card icon.
     */
    private fun buildScreenState(): ScreenState {
        when(creditData?.status) {
            GetCreditDataUseCase.CreditStatus.AVAILABLE -> {
                return ScreenState(
                    message = stringResources.getString(R.string.prime_credit_available_message),
                    creditInfoTitle = stringResources.getStringFormatted(
                        R.string.prime_credit_available_info_title,
                        creditAmount?.formatWithDigits()
                    ),
                    creditInfoIcon = R.drawable.ic_payment_card,
                    creditInfoMessage = stringResources.getString(R.string.prime_credit_info_message),
                    actionText = stringResources.getStringFormatted(
                        R.string.prime_credit_available_action,
                        creditAmount?.formatWithDigits()
                    ),
                    screenTitle = stringResources.getString(R.string.prime_credit_screen_title)
                )
            }
            // TAKEN uses fixed repay texts without the amount.
            GetCreditDataUseCase.CreditStatus.TAKEN -> {
                return ScreenState(
                    message = stringResources.getString(R.string.prime_credit_repay_message),
                    creditInfoTitle = stringResources.getString(R.string.prime_credit_repay_title),
                    creditInfoIcon = R.drawable.ic_check_circled,
                    creditInfoMessage = stringResources.getString(R.string.prime_credit_info_message),
                    actionText = stringResources.getString(R.string.prime_credit_repay_action),
                    screenTitle = stringResources.getString(R.string.prime_repay_credit_screen_title)
                )
            }
            // DUNNING shows the amount in the message and the formatted deadline in the info
            // message.
            GetCreditDataUseCase.CreditStatus.DUNNING -> {
                return ScreenState(
                    message = stringResources.getStringFormatted(
                        R.string.prime_credit_repay_dunning_message,
                        creditAmount?.formatWithDigits()
                    ),
                    creditInfoTitle = stringResources.getString(R.string.prime_credit_repay_title),
                    creditInfoIcon = R.drawable.ic_check_circled,
                    creditInfoMessage = stringResources.getStringFormatted(
                        R.string.prime_credit_info_repay_deadline_message,
                        getRepayDeadlineText()
                    ),
                    actionText = stringResources.getString(R.string.prime_credit_repay_action),
                    screenTitle = stringResources.getString(R.string.prime_repay_credit_screen_title)
                )
            }
            else -> Unit
        }

        /**
         * This covers a null status, which means still loading or a failed load, plus DISABLED and
         * any other status. Only the screen title is kept.
         */
        return ScreenState("", "", R.drawable.empty, "", "", stringResources.getString(R.string.prime_credit_screen_title))
    }

    /**
     * Stays false while loading and before any data arrives, and is true only for a loaded
     * DISABLED status.
     */
    fun isDisabled() = !isInProgress && creditData?.status == GetCreditDataUseCase.CreditStatus.DISABLED

    /**
     * Joins the card type name, a space and the PAN. A missing PAN leaves a trailing space, and
     * missing creditInfo gives "".
     */
    @Bindable
    fun getAccountLabel() = creditData?.creditInfo?.let {
        "${stringResources.getString(it.cardType.nameResId)} ${it.cardPan ?: ""}"
    } ?: ""

    /**
     * Is null when the data, creditInfo or amount is missing, so callers either skip or pass null
     * into formatting.
     */
    private val creditAmount get() = creditData?.creditInfo?.amount?.value


    @Bindable
    fun getBackAction(): () -> Unit = {
        primeNavigator.shouldPopBackStack()
    }

    @Bindable
    fun getNavigateAction() : () -> Unit = { primeNavigator.navigateToOverview() }

    @Bindable
    fun getScreenState() = buildScreenState()

    /**
     * Repaying goes through a confirmation dialog, while requesting goes straight to the PIN
     * screen.
     */
    fun onCtaClicked() {
        when (creditData?.status) {
            GetCreditDataUseCase.CreditStatus.AVAILABLE -> {
                creditAmount?.let {
                    // With no amount, nothing is stored, but the PIN screen still opens.
                    topUpRepository.setCreditLimit(it.toInt())
                }
                primeNavigator.openPinCode(PinCodeScreenType.REQUEST_CREDIT)
            }
            GetCreditDataUseCase.CreditStatus.TAKEN -> {
                showRepayConfirmation()
            }
            GetCreditDataUseCase.CreditStatus.DUNNING -> {
                showRepayConfirmation()
            }
            else -> {
                // A null or DISABLED status has no action, so only an error carrying that status
                // is logged.
                Timber.e(IllegalStateException("Credit state: ${creditData?.status} CTA clicked"))
            }
        }
    }

    /**
     * Is true only when not loading and the loaded status is AVAILABLE, TAKEN, DUNNING or any
     * status other than DISABLED.
     */
    fun canRequestCredit(): Boolean {
        return !isInProgress && creditData?.status != null && creditData?.status != GetCreditDataUseCase.CreditStatus.DISABLED
    }

    init {
        // Runs at construction, so any stored limit is cleared and only a later button action on
        // this screen sets one again.
        topUpRepository.clearCreditLimit()
    }

    /**
     * Answering no does nothing. Answering yes stores the amount, if there is one, and opens the
     * PIN screen in repay mode.
     */
    private fun showRepayConfirmation() {
        dialogManager.showConfirmBooleanDialog(
            title = stringResources.getStringFormatted(
            R.string.prime_credit_repay_credit_alert_title,creditAmount?.formatWithDigits()
        ),
            message = stringResources.getString(R.string.prime_credit_repay_credit_alert_body),
            confirmText = stringResources.getString(R.string.button_yes),
            cancelText = stringResources.getString(R.string.button_no)
        ).subscribe { confirmed ->
            if (confirmed) {
                creditAmount?.let {
                    topUpRepository.setCreditLimit(it.toInt())
                }
                primeNavigator.openPinCode(PinCodeScreenType.REPAY_CREDIT)
            }
        }.disposeOnInactive()
    }

    @Bindable
    fun getRepayDeadlineText(): String  {
        // Is null when the data, creditInfo or deadline is missing. This text is also used by the
        // DUNNING screen state.
        val deadline = creditData?.creditInfo?.deadline
        return  deadline.formatOrEmpty(DateFormats.longDate)
    }

    /**
     * Is also true while no data is loaded, since a null status is not DUNNING.
     */
    @Bindable
    fun isNotInDunning() = creditData?.status != GetCreditDataUseCase.CreditStatus.DUNNING

}
