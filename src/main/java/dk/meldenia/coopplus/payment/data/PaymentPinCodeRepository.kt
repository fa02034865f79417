/*
 * Answers PIN questions by calling the web service, with each request subscribed on the IO
 * scheduler. The user id is read when a method is called, not when the stream is subscribed to.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository
import io.reactivex.schedulers.Schedulers

internal class PaymentPinCodeRepository(
    private val webService: CoopPinCodeWebService,
    private val userRepository: UserSession
) : PinCodeRepository {

    override fun isPinCodeSet() = webService.hasHighSecurityAuth()
        .subscribeOn(Schedulers.io())

    /**
     * The result is the hasPin field of the fetched PIN status for the current user.
     */
    override fun isPinCodeLocked() = webService.fetchPinStatus(userRepository.userId)
        .subscribeOn(Schedulers.io())
        .map { it.hasPin }

    override fun setPinCode(pinCode: String) = webService.setPinCode(pinCode, userRepository.userId)
        .subscribeOn(Schedulers.io())
}
