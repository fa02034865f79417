/*
 * Subscribes to the repository's associated-store stream when built and keeps the latest store, so
 * tracking calls can attach its kardex id as an extra parameter.
 */
package dk.meldenia.coopplus.profile.data

import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider
import dk.meldenia.coopplus.stores.factory.Store

class AssociatedStoreTracker(profileRepository: ProfileRepository) : ExtraParamsProvider {
	private var associatedStore: Store? = null

	init {
		profileRepository.associatedStoreStream.subscribe({ associatedStore = it })
	}

	override val extraParams: Map<String, String> get() {
		val params = mutableMapOf<String, String>()
		// A null store, null kardex id or -1 leaves the map empty, so no store parameter is sent.
		if (associatedStore?.kardexId != null && associatedStore?.kardexId != -1L) {
			params["consumer_associated_store_kardex"] = associatedStore?.kardexId.toString()
		}
		return params.toMap()
	}

}
