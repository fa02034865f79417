/*
 * Declares the screen and flow operations the scan-and-pay navigator hands to its host; the
 * navigator code here calls only showCheckOut, closeFlow and openUrl.
 */
package dk.meldenia.coopplus.scanpay.factories

import androidx.fragment.app.Fragment
import dk.meldenia.coopplus.payment.data.NewPaymentInfo

interface NavigationCallbacks {
    fun showScanScreen()
    fun showBasket()
    fun showCheckIn()
    fun showLoading(isLoading: Boolean)
    fun showMessage(message: String)
    fun openUrl(url: String)
    fun showBasketDetails(paymentInfo: NewPaymentInfo)
    fun createFragment(): Fragment
    fun showCheckOut()
    fun showSuccess()
    fun closeFlow()
}
