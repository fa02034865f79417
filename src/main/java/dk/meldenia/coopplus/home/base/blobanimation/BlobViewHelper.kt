/*
 * Extension helpers that push an amount into a BlobView's balance text, either at once or
 * animated.
 */
package dk.meldenia.coopplus.home.base.blobanimation

import dk.meldenia.coopplus.blobs.BlobView
import kotlin.random.Random

object BlobViewHelper {
    fun BlobView.setAmount(onBlobAnimationEnded: () -> Unit, amount: Float) {
        binding.balanceText.amount = amount
        onBlobAnimationEnded()
    }
    fun BlobView.animateBalance(amount: Float) {
        // The text animation is 350 shorter than the blob animation, and the blob also gets a
        // random rotation of 0 to 359 degrees.
        binding.balanceText.setBalanceAnimationDuration(
            binding.blobAnimation.duration - 350
        )
        binding.balanceText.targetAmount = amount

        binding.blobAnimation.rotation = Random.nextInt(0, 360).toFloat()
    }
}
