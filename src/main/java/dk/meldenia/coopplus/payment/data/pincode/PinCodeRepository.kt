package dk.meldenia.coopplus.payment.data.pincode

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Used to check if the pin code is set and locked and to set the pin code
 */
interface PinCodeRepository {

    /**
     * Checks whether or not the pin code is set
     */
    fun isPinCodeSet(): Single<Boolean>

    /**
     * Checks the pin code locked status
     *
     * @return a [Boolean] indicating whether or not the pin code is locked
     */
    fun isPinCodeLocked(): Single<Boolean>

    /**
     * Sets a new pin code
     * @param pinCode the new pin code to be set
     */
    fun setPinCode(pinCode: String): Completable
}
