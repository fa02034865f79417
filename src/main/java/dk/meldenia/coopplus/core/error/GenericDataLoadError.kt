/*
 * Singleton generic data-load error with GenericApiError's strings but no appended detail.
 */
package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.R

object GenericDataLoadError : BaseResourceError(
    titleResId = R.string.error_generic_data_load_title,
    bodyResId = R.string.error_generic_data_load_body
), GenericError
