/*
 * Holds a conversion outcome: an optional order guid and an optional error.
 */
package dk.meldenia.coopplus.freemium.flow

import dk.meldenia.coopplus.core.error.AppError

data class ConversionResult(val guid: String?, val error: AppError?)
