/*
 * Hands a UuidManager to callers that need an ExtraParamsProvider; the cast always succeeds
 * because UuidManager implements that interface.
 */
package dk.meldenia.coopplus.core.uuid

import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider

class TrackingProvider {

    fun provide(uuidManager: UuidManager) = uuidManager as ExtraParamsProvider

}
