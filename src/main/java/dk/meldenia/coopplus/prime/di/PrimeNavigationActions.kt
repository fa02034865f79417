/*
 * Declares the navigation operations the Prime screens rely on: forward navigation, backing out of
 * a flow, and reading results returned by earlier screens.
 */
package dk.meldenia.coopplus.prime.di

import android.os.Bundle
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatement

interface PrimeNavigationActions {
    fun openTopUp(eMoneyStatement: EMoneyStatement)

    fun getChangePinCodeResult(): Bundle?

    fun getCreditCardResult(): Bundle?

    fun goBack()

    fun closeFlow()

    fun openSubscriptions()

    fun openMain()
}
