/*
 * Keeps the three ids in UuidPreferences and publishes them as AppKeys. fetchKeysIfMissing either
 * calls the web service when any stored id is empty or republishes the stored ids. storeKeys
 * writes the response and then publishes it, so observeKeys sees values only after one of these
 * paths has run.
 */
package dk.meldenia.coopplus.core.uuid

import dk.meldenia.coopplus.core.prefs.AppPreferences
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class UuidRepository(
    private val webService: UUIDWebService,
    private val preferences: UuidPreferences,
    private val appPreferences: AppPreferences
) {

    /**
     * Holds the last published keys; new subscribers get that value at once.
     */
    private val subject = BehaviorSubject.create<AppKeys>()

    /**
     * Any empty id counts as missing, including ones saved as "" from an earlier response.
     */
    private val hasAllIds
        get() = splitAppId.isNotEmpty() && eventlogId.isNotEmpty() && aemId.isNotEmpty()

    // The split id falls back to the device id when the service returns none
    private fun storeKeys(map: Map<String, String>) {
        // Missing response keys become "" for eventlog and aem, so the next fetchKeysIfMissing
        // calls the service again.
        saveSplitAppId(map["app_split"] ?: appPreferences.getOrCreateDeviceId())
        saveEventlogId(map["eventlog_id"] ?: "")
        saveAemId(map["aem_id"] ?: "")
        Timber.d("Updating UUIDs:\n split: %s\n eventlog: %s\n AEM: %s", splitAppId, eventlogId, aemId)
        publishKeys()
    }

    private val aemId: String
        get() = preferences.aemId

    private fun saveAemId(id: String) {
        preferences.aemId = id
    }

    private val eventlogId: String
        get() = preferences.eventlogId

    private fun saveEventlogId(id: String) {
        preferences.eventlogId = id
    }

    private val splitAppId: String
        get() = preferences.splitAppId

    private fun saveSplitAppId(id: String) {
        preferences.splitAppId = id
    }

    /**
     * Arguments follow the AppKeys order: split, aem, then eventLog.
     */
    private fun publishKeys() {
        subject.onNext(AppKeys(splitAppId, aemId, eventlogId))
    }

    /**
     * Suppresses republishing identical keys, such as when stored ids are published again.
     */
    fun observeKeys() = subject.distinctUntilChanged()

    // Only calls the web service when one of the stored ids is missing
    fun fetchKeysIfMissing(): Completable {
        Timber.d("Existing UUIDs:\n split: %s\n eventlog: %s\n AEM: %s", splitAppId, eventlogId, aemId)

        return when {
            // Runs on the io scheduler; storeKeys publishes from that thread, and the returned map
            // result is discarded.
            !hasAllIds -> webService
                .fetchKeys(KEYS)
                .subscribeOn(Schedulers.io())
                .map { storeKeys(it) }
                .ignoreElement()
            else -> {
                // Publishes the stored ids so that observers get values without a network call.
                publishKeys()
                Completable.complete()
            }
        }
    }

    private companion object {
        /**
         * Names sent to the service and read back by storeKeys.
         */
        private val KEYS = listOf("app_split", "eventlog_id", "aem_id")
    }
}
