/*
 * Runs work under overlays one at a time, queuing later overlays in arrival order. Callers use
 * runWithOverlay or runWithOverlaySingle, which wait for their turn, run the block, and on end or
 * disposal pass the slot on or leave the queue. An overlay equal to one shown or queued never runs
 * its block. All writes to the queue, current overlay and flag happen under the queue's lock.
 */
package dk.meldenia.coopplus.core.arch.dialogs

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean

class OverlayManager {

    /**
     * Waiting overlays in arrival order, each paired with the relay that releases its subscriber.
     */
    private var overlayQueue: Queue<Pair<Overlay, PublishRelay<Boolean>>> = LinkedList()
    private var currentOverlay: Overlay? = null
    /**
     * True while an overlay holds the slot; cleared only when showNext finds the queue empty.
     */
    private var showing = false

    /**
     * Hands the slot to the oldest waiter by emitting true on its relay, or frees the slot if
     * nobody waits.
     */
    private fun showNext() = synchronized(overlayQueue) {
        if (overlayQueue.isNotEmpty()) {
            val (nextOverlay, next) = overlayQueue.poll()!!
            currentOverlay = nextOverlay
            next.accept(true)
        } else {
            currentOverlay = null
            showing = false
        }
    }

    /**
     * If the overlay holds the slot, pass it on; otherwise it was still waiting, so just drop it
     * from the queue.
     */
    private fun dismissOrShowNext(overlay: Overlay) {
        if (currentOverlay == overlay) {
            showNext()
        } else {
            removeFromQueue(overlay)
        }
    }

    private fun removeFromQueue(overlay: Overlay) = synchronized(overlayQueue) {
        overlayQueue.removeAll { (blockQueuedOverlay, _) -> blockQueuedOverlay == overlay }
    }

    // Emits true once the overlay may be shown; emits false at once if it is already shown or queued.
    // Queued when subscribed, as it is released only through the subscription (dispose/terminate):
    // a caller disposed before subscribing (e.g. during a delay) would otherwise hold the queue for good.
    private fun showOverlay(
            overlay: Overlay
    ): Single<Boolean> = Single.defer { synchronized(overlayQueue) {
        if (currentOverlay != overlay) {
            if (overlayQueue.none { (queuedOverlay, _) -> queuedOverlay == overlay }) {
                if (!showing) {
                    showing = true
                    currentOverlay = overlay
                    Single.just(true)
                } else {
                    // The waiter's Single succeeds only when showNext emits on this relay.
                    val next = PublishRelay.create<Boolean>()
                    overlayQueue.add(Pair(overlay, next))
                    next.firstOrError()
                }
            } else { Single.just(false) }
        } else { Single.just(false) }
    } }

    fun runWithOverlay(overlay: Overlay, block: () -> Completable) : Completable {
        return runWithOverlaySingle(overlay) { block().toSingleDefault(Unit) }.ignoreElement()
    }

    fun <T> runWithOverlaySingle(overlay: Overlay, block: () -> Single<T>) : Single<T> {
        return Single.defer {
            // Set for a duplicate, so disposing its never-ending Single leaves the equal overlay
            // that is really showing alone.
            val duplicate = AtomicBoolean(false)
            showOverlay(overlay)
                    .doOnSuccess { duplicate.set(!it) }
                    .flatMap { if (it) block() else Single.never<T>() }
                    .doOnDispose { if (!duplicate.get()) dismissOrShowNext(overlay) }
                    .doOnTerminate { dismissOrShowNext(overlay) }
        }
    }

}
