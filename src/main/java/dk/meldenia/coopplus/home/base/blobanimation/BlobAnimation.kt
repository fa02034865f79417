/*
 * Builds an AnimationBlob whose BlobView callbacks drive the balance text. The update callback
 * starts an animated count toward amount. The stop and load callbacks set amount at once and then
 * report completion through onBlobAnimationEnded. Each callback is a small class implementing
 * (BlobView) -> Unit that keeps its own copy of the inputs.
 */
package dk.meldenia.coopplus.home.base.blobanimation

import dk.meldenia.coopplus.blobs.AnimationBlob
import dk.meldenia.coopplus.blobs.BlobView
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewHelper.animateBalance
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewHelper.setAmount

class BlobAnimation(
    amount: Float,
    fileName: String,
    onEnded: (() -> Unit)?,
    onBlobAnimationEnded: () -> Unit,
) : AnimationBlob(
    fileName = fileName,
    priority = 0,
    color = 480,
    onUpdate = EndedAction(onEnded, amount),
    onStop = StartedAction(onBlobAnimationEnded, amount),
    onLoaded = ResetAction(onBlobAnimationEnded, amount)
) {


    /**
     * Used as onUpdate despite its name; onEnded, when given, runs before the balance animation
     * starts.
     */
    class EndedAction(
        private val onEnded: (() -> Unit)?,
        private val amount: Float,
    ) : (BlobView) -> Unit {
        override fun invoke(blobView: BlobView) {
            onEnded?.invoke()
            blobView.animateBalance(amount)
        }
    }

    class StartedAction(
        private val onBlobAnimationEnded: () -> Unit,
        private val amount: Float,
    ) : (BlobView) -> Unit {
        override fun invoke(blobView: BlobView) {
            blobView.setAmount(onBlobAnimationEnded, amount)
        }
    }

    class ResetAction(
        private val onBlobAnimationEnded: () -> Unit,
        private val amount: Float,
    ) : (BlobView) -> Unit {
        override fun invoke(blobView: BlobView) {
            blobView.setAmount(onBlobAnimationEnded, amount)
        }
    }
}
