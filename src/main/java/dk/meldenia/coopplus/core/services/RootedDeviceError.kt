/*
 * Error with the generic title and rooted-device body, chosen by toCoreServicesError for
 * SecurityException.
 */
package dk.meldenia.coopplus.core.services

import dk.meldenia.coopplus.core.error.BaseResourceError

object RootedDeviceError : BaseResourceError(titleResId = dk.meldenia.coopplus.core.R.string.error_generic_title, bodyResId = R.string.error_rooted_device_detected_body)
