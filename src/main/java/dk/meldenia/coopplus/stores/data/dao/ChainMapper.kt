/*
 * Converts field by field between stored ChainEntity records and Chain values, for single items or
 * whole lists.
 */
package dk.meldenia.coopplus.stores.data.dao

import dk.meldenia.coopplus.stores.factory.Chain

/**
 * Arguments are positional, so Chain's constructor order must match this field order.
 */
fun ChainEntity.toChain() =
        dk.meldenia.coopplus.stores.factory.Chain(
                id,
                name,
                color,
                logoUrl,
                logoWhiteUrl,
                pinIconUrl,
                rank)


/**
 * The list forms map each element through the single-item converters and keep the list order.
 */
fun List<Chain>.toChainEntities() = map { it.toChainEntity() }

fun Chain.toChainEntity() =
        ChainEntity(
                id,
                name,
                color,
                logoUrl,
                logoWhiteUrl,
                pinIconUrl,
                rank)

fun List<ChainEntity>.toChains() = map { it.toChain() }
