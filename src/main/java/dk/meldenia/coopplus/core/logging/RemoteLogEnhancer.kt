package dk.meldenia.coopplus.core.logging

/**
 * Adds its own details to each [RemoteLog] before RemoteLogManager stores it.
 */
interface RemoteLogEnhancer {
    fun onRemoteLog(remoteLog: RemoteLog)
}
