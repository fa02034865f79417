package dk.meldenia.coopplus.scanpay.selfcheckout.flow

import io.reactivex.Observable

interface SessionUpdateSource {
    /**
     * Callers must connect() first; SessionUpdatePoller throws otherwise.
     */
    fun observeSessionUpdates(): Observable<String>
    fun connect(sessionId: String)
    fun release()
    fun disconnect()

    /**
     * Tells the source that this app changed the session itself.
     */
    fun notifySessionUpdated()
}
