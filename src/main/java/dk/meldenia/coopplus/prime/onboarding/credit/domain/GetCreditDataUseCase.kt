/*
 * Decides whether Prime credit is disabled, available or already taken. invoke first checks the
 * CREDIT feature flag, then asks the repository for existing credit info. Only when there is none
 * does it check whether top-up is allowed, and only then does it fetch credit availability. Any
 * path that finds neither taken nor available credit resolves to DISABLED, while repository errors
 * pass through as Single errors.
 */
package dk.meldenia.coopplus.prime.onboarding.credit.domain

import dk.meldenia.coopplus.core.common.optional.Optional
import dk.meldenia.coopplus.core.features.FeatureManager
import dk.meldenia.coopplus.prime.features.PrimeFeatures
import dk.meldenia.coopplus.prime.onboarding.credit.domain.GetCreditDataUseCase.CreditStatus.AVAILABLE
import dk.meldenia.coopplus.prime.onboarding.credit.domain.GetCreditDataUseCase.CreditStatus.DISABLED
import dk.meldenia.coopplus.prime.onboarding.credit.domain.GetCreditDataUseCase.CreditStatus.TAKEN
import dk.meldenia.coopplus.prime.topup.data.CreditInfo
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import io.reactivex.Single
import javax.inject.Inject

class GetCreditDataUseCase @Inject constructor(
    private val topUpRepository: TopUpRepository,
    private val featureManager: FeatureManager
) {

  operator fun invoke(): Single<CreditData> = if (featureManager.isEnabled(PrimeFeatures.CREDIT)) {
    topUpRepository.fetchCreditInfo().flatMap { creditInfoOptional: Optional<CreditInfo> ->
      when {
        // Existing credit info takes priority: TAKEN is returned without checking top-up
        // permission or availability.
        creditInfoOptional.isPresent -> Single.just(CreditData(TAKEN, creditInfoOptional.get()))
        else -> checkCreditAvailability()
      }
    }
  } else {
    Single.just(CreditData(DISABLED))
  }

  /**
   * Only the first value emitted by allowTopUp is used; firstOrError turns an empty stream into an
   * error instead of a result.
   */
  private fun checkCreditAvailability(): Single<CreditData> = topUpRepository.allowTopUp().firstOrError().flatMap {
    when {
      it -> getCreditAvailability()
      else -> Single.just(CreditData(DISABLED))
    }

  }

  private fun getCreditAvailability(): Single<CreditData> = topUpRepository.fetchCreditAvailability().flatMap { creditInfoOptional: Optional<CreditInfo> ->
    when {
      // Credit info that is present but not available is reported as DISABLED rather than
      // AVAILABLE.
      creditInfoOptional.isPresent && creditInfoOptional.get().isAvailable() -> Single.just(CreditData(AVAILABLE, creditInfoOptional.get()))
      else -> Single.just(CreditData(DISABLED))
    }
  }

  enum class CreditStatus {
    DISABLED,
    AVAILABLE,
    TAKEN
  }

  data class CreditData(
      val status: CreditStatus,
      val creditInfo: CreditInfo? = null
  )

}
