/*
 * Returns connectionInfo up to its first slash, or all of it when there is no slash.
 */
package dk.meldenia.coopplus.scanpay.core.session

import dk.meldenia.coopplus.scanpay.core.ScanPaySelfCheckoutCode

fun ScanPaySelfCheckoutCode.basketId(): String {
    return connectionInfo.split('/', limit = 2)[0]
}
