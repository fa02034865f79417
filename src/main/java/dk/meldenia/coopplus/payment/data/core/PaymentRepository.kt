/*
 * Wraps PaymentWebService calls for payments, freemium membership, receipts and payment methods,
 * returning each as a Single or Completable subscribed on the RxJava io scheduler so the network
 * work runs off the caller's thread. Every call except createFreemiumReceipt passes the session's
 * userId as the named memberId argument. The userId is read each time a method is called, not once
 * when the repository is built, so a later session change reaches subsequent calls.
 */
package dk.meldenia.coopplus.payment.data.core

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.payment.data.Payment
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.FreemiumConversionPaymentRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.io

class PaymentRepository(
        private val service: PaymentWebService,
        private val userRepository: UserSession
) {
    fun createPayment(paymentInfo: NewPaymentInfo): Single<Payment> =
            service.createPayment2(paymentInfo, memberId = userRepository.userId)
                    .subscribeOn(io())

    fun createFreemiumReceipt(): Single<String> =
            service.createReceiptId2()
                    .subscribeOn(io())

    fun buyFreemiumMembership(request: FreemiumConversionPaymentRequest): Single<Optional<String>> =
            service.buyMembership2(request, memberId = userRepository.userId)
                    .subscribeOn(io())

    fun fetchFreemiumPayments(): Single<List<CoopPaymentMethod>> =
            service.fetchFreemiumMethods(memberId = userRepository.userId)
                    .subscribeOn(io())

    /**
     * The caller's memberId and frequentAddressHash go positionally to fetchPaymentMethods2, while
     * the named memberId argument is always filled from the session's userId, not from this
     * parameter, so the two may differ.
     */
    fun fetchPaymentMethods(memberId: String?, frequentAddressHash: String?): Single<List<CoopPaymentMethod>> =
            service.fetchPaymentMethods2(memberId, frequentAddressHash, memberId = userRepository.userId)
                    .subscribeOn(io())

    /**
     * Yields the PaymentStatus the service returns for the confirmation with the chosen options.
     */
    fun confirmPayment(payment: Payment, confirmPaymentBody: PaymentOptions): Single<PaymentStatus> =
            service.confirmPayment2(payment, confirmPaymentBody, memberId = userRepository.userId)
                    .subscribeOn(io())

    fun getPaymentStatus(payment: Payment): Single<PaymentStatus> =
            service.getPaymentStatus2(payment, memberId = userRepository.userId)
                    .subscribeOn(io())

    /**
     * This call and confirmMobilePayment signal only completion or an error, with no result value.
     */
    fun cancelPayment(payment: Payment): Completable =
            service.cancelPayment2(payment, memberId = userRepository.userId)
                    .subscribeOn(io())

    fun confirmMobilePayment(payment: Payment): Completable =
            service.completeMobilePayStep(payment, memberId = userRepository.userId)
                    .subscribeOn(io())
}
