/*
 * Adapts a lambda to Camera.PreviewCallback, passing each preview frame and camera straight
 * through.
 */
package dk.meldenia.coopplus.scanner.mlkit.camera

import android.hardware.Camera

internal class FrameForwarder(
    private val callback: (ByteArray, Camera) -> Unit,
) : Camera.PreviewCallback {
    override fun onPreviewFrame(data: ByteArray, camera: Camera) { callback(data, camera) }
}
