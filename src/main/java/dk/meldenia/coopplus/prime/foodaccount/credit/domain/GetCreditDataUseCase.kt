/*
 * Works out a customer's credit status as a single RxJava result. When the account feature is off
 * the answer is DISABLED at once. Otherwise the current credit is read first: if one exists it
 * becomes TAKEN or DUNNING, depending on its lastAttempt. If none exists, the benefits feature
 * decides whether credit availability is fetched, and only an allowed availability becomes
 * AVAILABLE.
 */
package dk.meldenia.coopplus.prime.foodaccount.credit.domain

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.prime.PrimeAccountFeature
import dk.meldenia.coopplus.prime.PrimeBenefitsFeature
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase.CreditStatus.AVAILABLE
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase.CreditStatus.DISABLED
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase.CreditStatus.DUNNING
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase.CreditStatus.TAKEN
import dk.meldenia.coopplus.prime.topup.data.CreditInfo
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import javax.inject.Inject

class GetCreditDataUseCase @Inject constructor(
    private val topUpRepository: TopUpRepository,
    private val featureManager: FeatureToggles
) {

    enum class CreditStatus {
        DISABLED, // The customer does not qualify for credit or the feature is disabled
        AVAILABLE, // The customer can take credit
        /**
         * Chosen when a current credit exists and its lastAttempt is null.
         */
        TAKEN,
        /**
         * Chosen when a current credit exists and its lastAttempt is set.
         */
        DUNNING
    }

    data class CreditData(
        val status: CreditStatus,
        val creditInfo: CreditInfo? = null
    )

    fun getCreditData(): Single<CreditData> = when {
        featureManager.isEnabled(PrimeAccountFeature) -> topUpRepository.getCurrentCredit().flatMap {
            when {
                it.isPresent -> creditDataFrom(it.get())
                else -> resolveCredit()
            }
        }
        else -> Single.just(CreditData(DISABLED))
    }

    /**
     * Only reached when getCurrentCredit returned an empty Optional, so a customer with no credit
     * but the benefits feature off still gets DISABLED.
     */
    private fun resolveCredit(): Single<CreditData> = when {
        featureManager.isEnabled(PrimeBenefitsFeature) -> {
            fetchCreditData()
        }
        else -> Single.just(CreditData(DISABLED))
    }

    /**
     * The availability Optional goes through CreditStatusMapper; errors from the repository pass
     * straight through to the caller's Single.
     */
    private fun fetchCreditData() = topUpRepository.getCreditAvailability().flatMap(CreditStatusMapper)

    /**
     * Held as a function value rather than a method, so getCreditData can call it inside its
     * flatMap lambda.
     */
    private val creditDataFrom: (CreditInfo) -> Single<CreditData> = {
        when (it.lastAttempt) {
            null -> Single.just(CreditData(TAKEN, it))
            else -> Single.just(CreditData(DUNNING, it))
        }
    }

    private object CreditStatusMapper : Function<Optional<CreditInfo>, SingleSource<out CreditData>> {

        override fun apply(creditInfo: Optional<CreditInfo>): Single<CreditData> = when {
            // Both checks are required: an empty Optional and a present but not allowed CreditInfo
            // both fall to DISABLED, with no CreditInfo attached.
            creditInfo.isPresent && creditInfo.get().isAllowed -> Single.just(
                CreditData(AVAILABLE, creditInfo.get())
            )
            else -> Single.just(CreditData(DISABLED))
        }
    }
}
