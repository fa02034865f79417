/*
 * Maps bonus responses to BonusStatementItem. A transaction detail carries a state and from/to
 * names, but list rows have neither, so their state is UNKNOWN and their names are empty. Amounts
 * for list rows are always in DKK.
 */
package dk.meldenia.coopplus.bonus.data.coop.mapper

import dk.meldenia.coopplus.bonus.data.coop.AccountBonusTransactionDetail
import dk.meldenia.coopplus.bonus.data.coop.BonusItem
import dk.meldenia.coopplus.bonus.data.coop.getStateDisplayName
import dk.meldenia.coopplus.bonus.data.coop.getTypeDisplayName
import dk.meldenia.coopplus.bonus.data.coop.toDomainState
import dk.meldenia.coopplus.bonus.data.coop.toDomainTransactionType
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.bonus.domain.BonusTransactionState
import dk.meldenia.coopplus.core.model.domain.Amount
import dk.meldenia.coopplus.core.model.mapper.toDomain

/**
 * transactionId fills three identifying slots, one of them as text. The !! on amount,
 * transactionType and state throws NullPointerException when a value is absent, which fails the
 * Single. Passing null as the bonus type makes the label come from the transaction type itself.
 */
internal fun AccountBonusTransactionDetail.toStatementItem(): BonusStatementItem =
    BonusStatementItem(
        transactionId,
        transactionId.toString(),
        transactionId,
        "",
        getDate(),
        amount!!.toDomain(),
        transactionType!!.toDomainTransactionType(null),
        transactionType.getTypeDisplayName(null),
        state!!.toDomainState(),
        state.getStateDisplayName(),
        from.orEmpty(),
        to.orEmpty(),
        details,
        receiptId
    )

/**
 * The label uses bonusType when one is present, and receiptId is taken from orderCode.
 */
internal fun BonusItem.toStatementItemFromLine(): BonusStatementItem =
    BonusStatementItem(
        id,
        getUniqueKey(),
        entryId,
        title.orEmpty(),
        getCreatedAt(),
        Amount("DKK", amount),
        transactionType!!.toDomainTransactionType(bonusType),
        transactionType.getTypeDisplayName(bonusType),
        state = BonusTransactionState.UNKNOWN,
        stateDisplayName = "",
        fromDisplayName = "",
        toDisplayName = "",
        detailsDisplayName = null,
        receiptId = orderCode
    )

internal fun List<BonusItem>.toStatementItems(): List<BonusStatementItem> =
    map(BonusItem::toStatementItemFromLine)
