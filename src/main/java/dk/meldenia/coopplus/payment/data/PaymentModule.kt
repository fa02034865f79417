/*
 * Provides payment dependencies by exposing concrete objects under the interfaces other code asks
 * for. A new CreditCardTracker is offered as ExtraParamsProvider, PaymentSessionController as
 * RemoteLogEnhancer, and MobilePayGatewayImpl as MobilePayGateway.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.logging.RemoteLogEnhancer
import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGatewayImpl
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController

/**
 * Dependencies for Payment module
 */
class PaymentModule {

  fun provideCreditCardTracker(repository: CardRepository): ExtraParamsProvider {
    return CreditCardTracker(repository)
  }

  /**
   * Hands back the given controller itself, so the log enhancer and the controller are one
   * instance.
   */
  fun provideRemoteLogEnhancer(paymentFlowManager: PaymentSessionController): RemoteLogEnhancer {
    return paymentFlowManager
  }

  fun providePaymentFlowRepository(implementation: MobilePayGatewayImpl): MobilePayGateway {
    return implementation
  }
}
