/*
 * Extension functions that turn the data-layer BonusState and BonusTransactionType into localized
 * display strings, through the navigator's getString, and into domain enums. Unqualified names
 * here are the data types, and the domain enums are written fully qualified to avoid the name
 * clash.
 */
package dk.meldenia.coopplus.bonus.data.coop

import dk.meldenia.coopplus.bonus.domain.BonusTransactionState
import dk.meldenia.coopplus.core.CoreComponent

internal fun BonusState.getStateDisplayName(): String = CoreComponent.getComponent().navigator.getString(resId)
internal fun BonusTransactionType.getTypeDisplayName(type: BonusType?): String =
    CoreComponent.getComponent().navigator.run {
        getString(
            when {
                // Example: a PAYMENT with a non-null bonus type shows the bonus type's label,
                // while a null type, or any INITIAL_BONUS_LOAD, shows the transaction type's own
                // label.
                type == null || this@getTypeDisplayName == BonusTransactionType.INITIAL_BONUS_LOAD -> resId
                else -> type.resId
            }
        )
    }

/**
 * Only SUCCESS, WAITING and CANCELLED have domain counterparts; every other state becomes UNKNOWN.
 */
internal fun BonusState.toDomainState(): BonusTransactionState =
    when (this) {
        BonusState.SUCCESS -> BonusTransactionState.SUCCESSFUL
        BonusState.WAITING -> BonusTransactionState.WAITING
        BonusState.CANCELLED -> BonusTransactionState.CANCELLED
        else -> dk.meldenia.coopplus.bonus.domain.BonusTransactionState.UNKNOWN
    }

/**
 * Only PAYMENT and REFUND map across; every other transaction type becomes UNKNOWN.
 */
internal fun BonusTransactionType.toDomainTransactionType(type: BonusType?): dk.meldenia.coopplus.bonus.domain.BonusTransactionType =
    when (this) {
        BonusTransactionType.PAYMENT -> dk.meldenia.coopplus.bonus.domain.BonusTransactionType.PAYMENT
        BonusTransactionType.REFUND -> dk.meldenia.coopplus.bonus.domain.BonusTransactionType.REFUND
        else -> dk.meldenia.coopplus.bonus.domain.BonusTransactionType.UNKNOWN
    }
