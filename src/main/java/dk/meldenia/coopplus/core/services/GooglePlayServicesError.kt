/*
 * Error shown for a Play services version mismatch, using the Play services title and body texts.
 */
package dk.meldenia.coopplus.core.services

import dk.meldenia.coopplus.core.error.BaseResourceError

object GooglePlayServicesError : BaseResourceError(titleResId = R.string.error_google_play_services_title, bodyResId = R.string.error_google_play_services_body)
