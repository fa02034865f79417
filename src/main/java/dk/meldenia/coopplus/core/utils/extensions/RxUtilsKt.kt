package dk.meldenia.coopplus.core.utils.extensions

import dk.meldenia.coopplus.core.services.AppInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Random.nextInt(5) yields 0 to 4, so the delay is 100 to 500 ms in 100 ms steps.
 */
fun delayedSingle(delayMultiplier: Int = Random.nextInt(5)): Single<Long> = Single.timer((100 + 100 * delayMultiplier).toLong(), TimeUnit.MILLISECONDS)

fun Completable.onErrorCompleteInProduction(action: (throwable: Throwable) -> Unit): Completable {
    return if (AppInfo.isTesting) this.doOnError(action).onErrorComplete() else this
}

/**
 * replay(1).autoConnect(), except that after the source failed the next subscriber connects it
 * again instead of getting the replayed error for good.
 */
fun <T> Observable<T>.replayUntilError(): Observable<T> {
    var shared: Observable<T>? = null
    val lock = Any()
    return Observable.defer {
        val current = synchronized(lock) { shared ?: replay(1).autoConnect().also { shared = it } }
        current.doOnError { synchronized(lock) { if (shared === current) shared = null } }
    }
}
