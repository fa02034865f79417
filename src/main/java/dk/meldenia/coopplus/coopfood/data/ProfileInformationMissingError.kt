/*
 * Singleton resource error with the title and body strings shown when profile information is
 * missing.
 */
package dk.meldenia.coopplus.coopfood.data

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.core.error.BaseResourceError

object ProfileInformationMissingError : BaseResourceError(
    R.string.cf_profile_information_missing_title,
    R.string.cf_profile_information_missing_body
)
