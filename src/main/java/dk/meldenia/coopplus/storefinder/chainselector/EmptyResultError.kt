/*
 * Error shown when confirming would filter out every available chain.
 */
package dk.meldenia.coopplus.storefinder.chainselector

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.storefinder.R

class EmptyResultError : BaseResourceError(R.string.error_chain_selector_empty_result_title, R.string.error_chain_selector_empty_result_body)
