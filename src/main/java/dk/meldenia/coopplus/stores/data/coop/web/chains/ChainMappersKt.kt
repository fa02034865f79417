/*
 * Maps chain models to Chain, using retailGroupName, empty when null, as both id and name.
 */
package dk.meldenia.coopplus.stores.data.coop.web.chains

import dk.meldenia.coopplus.stores.factory.Chain

internal fun ChainModel.toChain() = Chain(
    id = retailGroupName.orEmpty(),
    name = retailGroupName.orEmpty(),
    rank = rank
   )

internal fun List<ChainModel>.toChains() = map { it.toChain() }
