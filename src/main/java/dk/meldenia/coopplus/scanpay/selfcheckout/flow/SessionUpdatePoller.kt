/*
 * Gives a session update stream that simply ticks on a fixed timer instead of listening for real
 * changes. The period is read once when the poller is built. connect and disconnect only flip a
 * flag, and observeSessionUpdates needs that flag set, so connect must come before it. release and
 * notifySessionUpdated do nothing.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout.flow

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.utils.extensions.toLongOrNull
import dk.meldenia.coopplus.scanpay.ScanFeature
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Emits a tick at the configured polling period (10 seconds unless the "poll_period"
 * feature attribute says otherwise) while connected to a session.
 */
class SessionUpdatePoller(featureManager: FeatureToggles) : SessionUpdateSource {

    /**
     * If toLongOrNull gives null for the attribute, the period falls back to 10000 ms.
     */
    private val pollPeriodMillis = featureManager.getAttributes(ScanFeature).get("poll_period").toLongOrNull() ?: 10000L
    private var connected = false

    init {
        Timber.d("Initializing session synchronizer with a %s ms polling period", pollPeriodMillis)
    }

    override fun release() {
    }

    override fun observeSessionUpdates(): Observable<String> {
        // The flag is checked only when the stream is built, so a later disconnect does not stop a
        // stream that is already subscribed.
        if (!connected) throw IllegalStateException("Attempting to load session updates without being connected to session")
        // interval waits one full period before its first value and then counts up from 0, so with
        // 10000 ms it emits "0" at 10 s and "1" at 20 s.
        return Observable.interval(pollPeriodMillis, TimeUnit.MILLISECONDS)
            .map(PollTickMapper.instance)
    }

    override fun connect(sessionId: String) {
        // The session id is ignored; only the flag changes.
        connected = true
    }

    override fun disconnect() {
        connected = false
    }

    /**
     * Nothing to do: the next tick re-reads the session anyway.
     */
    override fun notifySessionUpdated() {
    }

    private class PollTickMapper : Function<Long, String> {
        override fun apply(it: Long): String {
            return it.toString()
        }

        companion object {
            /**
             * The mapper holds no state, so one shared instance serves every stream.
             */
            val instance = PollTickMapper()
        }

    }
}
