/*
 * Bundles an animation file name, priority and color with optional BlobView callbacks for load,
 * start, update and stop.
 */
package dk.meldenia.coopplus.blobs

open class AnimationBlob(
    val fileName: String,
    val priority: Int,
    val color: Int,
    val onStop: ((BlobView) -> Unit)? = null,
    val onUpdate: ((BlobView) -> Unit)? = null,
    val onLoaded: ((BlobView) -> Unit)? = null,
    val onStart: ((BlobView) -> Unit)? = null
) : BlobEffect
