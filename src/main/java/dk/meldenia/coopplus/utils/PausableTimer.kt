/*
 * Counts down a fixed time that can be paused and resumed, and it starts paused. pause stores the
 * time left, and resume records when the timer restarted. awaitTimeout starts a new Rx timer from
 * those two values on every change of running state.
 */
package dk.meldenia.coopplus.utils

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class PausableTimer(
        seconds: Long
) {

    @Volatile
    private var resumedAtMillis: Long = 0L // timestamp of last resume

    @Volatile
    private var remainingMillis: Long = seconds * 1000L // time left as of last pause

    private val timerRunningRelay = BehaviorRelay.createDefault(false)

    /**
     * @return a Completable that completes when the timer reaches 0 sec
     */
    fun awaitTimeout(): Completable =
            timerRunningRelay.distinctUntilChanged().switchMap {
                if (it) Observable.timer(remainingMillis - (System.currentTimeMillis() - resumedAtMillis), TimeUnit.MILLISECONDS) else Observable.never()
            }
                    .firstOrError()
                    .ignoreElement()

    fun isPaused() = !timerRunningRelay.value!!

    @Synchronized
    fun pause() {
        if (!isPaused()) {
            // For example, a 10 s timer resumed at 0 ms and paused at 4000 ms leaves 10000 - 4000
            // = 6000 ms.
            remainingMillis = remainingMillis - (System.currentTimeMillis() - resumedAtMillis)
            timerRunningRelay.accept(false)
        }
    }

    @Synchronized
    fun resume() {
        if (isPaused()) {
            resumedAtMillis = System.currentTimeMillis()
            timerRunningRelay.accept(true)
        }
    }
}
