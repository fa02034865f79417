/*
 * Retrofit declarations for the account pin endpoint. A PUT sends a NewPinBody to set a new pin,
 * and a HEAD request checks the pin. Both return Completable and carry action-name and scope
 * headers.
 */
package dk.meldenia.coopplus.payment.data.pincode

import dk.meldenia.coopplus.payment.data.card.NewPinBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.PUT

interface PinCodeWebService {
    interface PinCodeApi {


        @PUT("api/v1/Account/pin")
        @Headers(
            "X-ActionName: setNewPin",
            "X-Scopes: profile.edit"
        )
        fun setNewPinCode(@Body newPinBody: NewPinBody): Completable

        @HEAD("api/v1/Account/pin")
        @Headers(
            "X-ActionName: checkPinCode",
            "X-Scopes: profile offline_access"
        )
        fun checkPinCode(): Completable
    }

}
