/*
 * Converts between core RetailGroup values and Chain in both directions. Each logo and pin
 * resource id becomes a URI string through the core component's usage catalog.
 */
package dk.meldenia.coopplus.stores.factory

import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.utils.extensions.getResourceUri

/**
 * The id takes canonicalName so that toRetailGroup can look the group up again by that name; rank
 * copies sortOrder.
 */
fun RetailGroup.toChain() = Chain(
    id = canonicalName,
    name = printableName,
    logoUrl = getResourceUri(logoResId, CoreComponent.getComponent().usageCatalog).toString(),
    logoWhiteUrl = getResourceUri(logoWhiteResId, CoreComponent.getComponent().usageCatalog).toString(),
    pinIconUrl = getResourceUri(pinResId, CoreComponent.getComponent().usageCatalog).toString(),
    color = color,
    rank = sortOrder
)

fun List<RetailGroup>.toChains() = map(RetailGroup::toChain)

/**
 * Chain equality uses only the id, so groups that share a canonicalName collapse into one set
 * element.
 */
fun Set<RetailGroup>.toChains() = map(RetailGroup::toChain).toSet()

fun Chain.toRetailGroup() = RetailGroup.fromName(id)

fun List<Chain>.toRetailGroups() = map(Chain::toRetailGroup)
