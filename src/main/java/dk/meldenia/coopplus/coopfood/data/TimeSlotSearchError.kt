/*
 * Singleton resource error with the title and body strings for a failed time slot search.
 */
package dk.meldenia.coopplus.coopfood.data

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.core.error.BaseResourceError

object TimeSlotSearchError : BaseResourceError(
    R.string.cf_time_slot_search_error_title,
    R.string.cf_time_slot_search_error_body
)
