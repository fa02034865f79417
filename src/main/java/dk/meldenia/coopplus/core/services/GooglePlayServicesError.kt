package dk.meldenia.coopplus.core.services

import dk.meldenia.coopplus.core.error.BaseResourceError

object GooglePlayServicesError : BaseResourceError(titleResource = R.string.error_google_play_services_title, bodyResource = R.string.error_google_play_services_body)
