/*
 * Holds a list of statement items and a nullable next-cursor string.
 */
package dk.meldenia.coopplus.bonus.domain

data class BonusStatements(
    val statements: List<BonusStatementItem>,
    val nextCursor: String?,
)
