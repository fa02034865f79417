/*
 * Checks that the user has at least one usable payment method: MobilePay, an active card, or a
 * spendable e-money account. The merged checks succeed on the first true result. Network failures
 * go to DialogRetryErrorHandler. Any final error other than RetryRejectedException reaches the
 * caller as a MissingPaymentMethodsError AppException.
 */
package dk.meldenia.coopplus.scanpay.core.payment

import androidx.annotation.CheckResult
import dk.meldenia.coopplus.accounts.data.AccountData
import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.accounts.data.AccountType
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import dk.meldenia.coopplus.scanpay.BasketErrorMapper
import dk.meldenia.coopplus.scanpay.core.MissingPaymentMethodsError
import dk.meldenia.coopplus.scanpay.selfcheckout.DialogRetryErrorHandler
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class PaymentOptionsChecker(
    private val paymentCardRepo: CardRepository,
    private val mobilePayManager: MobilePayGateway,
    private val accountsRepository: AccountRepository,
    private val dialogManager: DialogPresenter
) {
    private val hasCards: Single<Boolean>
        @CheckResult
        get() = paymentCardRepo.hasActiveCard().onErrorResumeNext(::throwNetworkErrorsAndFailOnOtherErrors)

    private val hasEMoneyAccount: Single<Boolean>
        @CheckResult
        get() {
            // With defer, the forced account reload runs again on every subscription, including
            // retries. If the account stream completes without emitting, an empty AccountData is
            // used and the check yields false.
            return Completable.defer { accountsRepository.load(forceRefresh = true) }
                .andThen(accountsRepository.getAccountData().first(AccountData(listOf())))
                .map(HasSpendableEMoney)
                .onErrorResumeNext(::throwNetworkErrorsAndFailOnOtherErrors)
        }

    /**
     * This fallback is shared by both checks. Network errors stay errors so they can be retried,
     * and any other error becomes false, meaning not available.
     */
    @CheckResult
    private fun throwNetworkErrorsAndFailOnOtherErrors(e: Throwable): Single<Boolean> {
        return if (e.isNetworkError()) Single.error(e)
        else Single.just(false)
    }

    @CheckResult
    internal fun validate(): Completable {
        // isAvailableForUser is called once while the chain is built, so retries reuse that value.
        // mergeDelayError holds back errors until every check ends, so one failing check cannot
        // hide a true from another.
        return Single.mergeDelayError(
            Single.just(mobilePayManager.isAvailableForUser()),
            hasCards,
            hasEMoneyAccount
        )
            .filter(IsTrue)
            .firstOrError()
            .retryWhen(DialogRetryErrorHandler<Any, Any>(dialogManager, null, null, BasketErrorMapper))
            .ignoreElement()
            .onErrorResumeNext(PaymentErrorMapper)
    }

    private object HasSpendableEMoney : Function<AccountData, Boolean> {
        override fun apply(accounts: AccountData): Boolean =
            accounts.data.any { it.accountType == AccountType.EMONEY && it.isAllowedToSpend }
    }

    private object IsTrue : Predicate<Boolean> {
        override fun test(hasValidPaymentMethod: Boolean): Boolean = hasValidPaymentMethod
    }

    /**
     * RetryRejectedException passes through unchanged. Every other error that reaches this point,
     * including firstOrError's failure when no check was true, becomes MissingPaymentMethodsError.
     */
    private object PaymentErrorMapper : Function<Throwable, Completable> {
        override fun apply(it: Throwable): Completable {
            return Completable.error(
                if (it is RetryRejectedException) it
                else AppException(MissingPaymentMethodsError, "No valid payment options")
            )
        }
    }
}
