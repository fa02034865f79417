/*
 * Packs chain ids and a store id into Bundles under fixed keys and reads them back; both readers
 * return null when their key is absent.
 */
package dk.meldenia.coopplus.storefinder.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import dk.meldenia.coopplus.stores.factory.Store

fun chainIdsToBundle(chainIds: Collection<String>): Bundle = bundleOf(
    "selected_chains_id" to chainIds.toTypedArray()
)
fun storeToBundle(store: Store): Bundle = bundleOf(
    "selected_store_id" to store.id
)

/**
 * The ids travel as an array, so their order is kept and duplicates survive the round trip.
 */
fun chainIdsFromBundle(bundle: Bundle): Collection<String>? = bundle.getStringArray("selected_chains_id")?.toList()

fun storeIdFromBundle(bundle: Bundle): String? = bundle.getString("selected_store_id")
