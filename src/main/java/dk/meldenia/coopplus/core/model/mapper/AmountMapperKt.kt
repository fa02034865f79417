/*
 * Copies currency and value field by field from the money Amount into the domain Amount.
 */
package dk.meldenia.coopplus.core.model.mapper

import dk.meldenia.coopplus.core.model.money.Amount

fun Amount.toDomain(): dk.meldenia.coopplus.core.model.domain.Amount =
    dk.meldenia.coopplus.core.model.domain.Amount(
        currency = currency,
        value = value
    )
