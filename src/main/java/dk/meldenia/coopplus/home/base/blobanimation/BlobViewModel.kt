/*
 * Holds the blob a screen currently shows in a BehaviorRelay and forwards transition events to
 * subclasses. Subclasses publish or clear the blob with postBlob and clearBlob, and views observe
 * it. The two dispatch methods call their hooks only when the incoming blob's type matches the
 * type of the held blob.
 */
package dk.meldenia.coopplus.home.base.blobanimation

import com.jakewharton.rxrelay2.BehaviorRelay
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.optional.Optional
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Observable

abstract class BlobViewModel : BaseViewModel<OverlayCommands>() {
	/**
	 * Starts absent, so a new observer first receives an absent value.
	 */
	private val blobRelay: BehaviorRelay<Optional<Blob>> = BehaviorRelay.createDefault(Optional.absent<Blob>())

	/**
	 * hide() keeps callers from pushing values into the relay.
	 */
	fun observeBlob(): Observable<Optional<Blob>> = blobRelay.hide()

	protected open fun onTransition(transitionSettings: TransitionSettings) = Unit

	protected abstract fun onTransitionRequired(transitionSettings: TransitionSettings)

	protected fun postBlob(blob: Blob) = blobRelay.accept(Optional.of(blob))

	protected fun clearBlob() = blobRelay.accept(Optional.absent<Blob>())

	// Only reacts when the transition targets the blob currently held by the relay
	fun dispatchTransition(
		blob: Blob,
		transitionSettings: TransitionSettings,
	) {
		if (blob.type == blobRelay.value?.orNull()?.type) onTransition(transitionSettings)
	}

	fun dispatchTransitionRequired(
		blob: Blob,
		transitionSettings: TransitionSettings,
	) {
		// Uses the same type check as dispatchTransition, so an absent relay value blocks the hook
		// for any blob with a non-null type.
		if (blob.type == blobRelay.value?.orNull()?.type) onTransitionRequired(transitionSettings)
	}
}
