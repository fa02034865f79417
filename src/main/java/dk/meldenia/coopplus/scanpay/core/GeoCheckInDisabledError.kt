/*
 * Supplies the title and body string resources shown when geo check-in is disabled.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object GeoCheckInDisabledError : BaseResourceError(
    R.string.sp_geo_check_in_disabled_error_title,
    R.string.sp_geo_check_in_disabled_error_body
)
