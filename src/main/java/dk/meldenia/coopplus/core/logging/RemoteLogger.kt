/*
 * Hands out a fresh RemoteLog from its Provider per call; log() starts one with its event id
 * already set.
 */
package dk.meldenia.coopplus.core.logging

import javax.inject.Inject
import javax.inject.Provider

class RemoteLogger @Inject internal constructor(private val remoteLogProvider: Provider<RemoteLog>) {
    internal fun create(): RemoteLog = remoteLogProvider.get()

    fun log(group: String, action: String, code: String) = create()
        .eventId(group, action, code)
}
