/*
 * Supplies the title and body string resources for the error dialog shown when a store search
 * fails.
 */
package dk.meldenia.coopplus.storefinder.map

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.storefinder.R

class StoresDownloadError : BaseResourceError(
    R.string.error_stores_download_failed_title,
    R.string.error_stores_download_failed_body
)
