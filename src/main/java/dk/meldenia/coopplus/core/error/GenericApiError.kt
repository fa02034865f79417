/*
 * Generic data-load error whose title can carry extra diagnostic text such as an HTTP status.
 */
package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.R
import dk.meldenia.coopplus.core.services.AppInfo

class GenericApiError(
    private val errorInfo: String
) : BaseResourceError(
    titleResId = R.string.error_generic_data_load_title,
    bodyResId = R.string.error_generic_data_load_body
), GenericError {

    /**
     * When isNotTesting holds, appends the info, for example the resolved title plus " - HTTP
     * 404".
     */
    override val title: String
        get() = super.title + if (AppInfo.instance.isNotTesting) " - $errorInfo" else ""

    override fun toString(): String = "GenericApiError($errorInfo)"
}
