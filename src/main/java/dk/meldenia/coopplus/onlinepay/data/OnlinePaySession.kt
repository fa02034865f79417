package dk.meldenia.coopplus.onlinepay.data

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the online pay session state so that observers can react to it.
 */
class OnlinePaySession {

    /**
     * Replays the latest state to new observers. It has no initial value, so nothing is emitted
     * before the first postState.
     */
    private val stateSubject: BehaviorSubject<OnlinePaySessionState>
            = BehaviorSubject.create<OnlinePaySessionState>()

    fun postState(value: OnlinePaySessionState) {
        stateSubject.onNext(value)
    }

    fun observeState(): Observable<OnlinePaySessionState> = stateSubject
}
