/*
 * Runs an asynchronous detector over camera frames, keeping at most one frame in detection and one
 * waiting, with each new frame replacing the waiting one. analyze stores the frame and starts work
 * only when nothing is in detection. Each successful detection then pulls in the latest waiting
 * frame. Result callbacks run on the main thread through a ThrottledExecutor, which drops them
 * after stop.
 */
package dk.meldenia.coopplus.scanner.mlkit.analyzer

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber
import java.nio.ByteBuffer

abstract class AsyncDetector<T> : FrameAnalyzer {
    private val executor = ThrottledExecutor(TaskExecutors.MAIN_THREAD)
    private var active = false
    private var stopped = false
    private var processingBuffer: ByteBuffer? = null
    private var processingMetadata: FrameMetadata? = null
    private var pendingBuffer: ByteBuffer? = null
    private var pendingMetadata: FrameMetadata? = null

    private fun startDetection(pendingBuffer: ByteBuffer, pendingMetadata: FrameMetadata) {
        val image = InputImage.fromByteBuffer(
            pendingBuffer,
            pendingMetadata.width,
            pendingMetadata.height, pendingMetadata.rotation,
            InputImage.IMAGE_FORMAT_NV21
        )
        val pendingDetection = detectAsync(image)
        // Only success chains to the next frame. After a failure the processing fields stay set,
        // so no further detection starts until isActive is set to true.
        pendingDetection.addOnSuccessListener(executor) { processPendingFrame() }
    }

    @Synchronized
    private fun processPendingFrame() {
        val tmpPendingBuffer = pendingBuffer
        val tmpPendingMetaData = pendingMetadata

        processingBuffer = tmpPendingBuffer
        processingMetadata = tmpPendingMetaData

        pendingBuffer = null
        pendingMetadata = null

        // When inactive or stopped, the frame still becomes the processing one but is not
        // detected, so later analyze calls only replace the pending frame.
        if (tmpPendingBuffer != null && tmpPendingMetaData != null && !stopped && isActive ) {
            startDetection(tmpPendingBuffer, tmpPendingMetaData)
        }
    }

    override fun analyze(data: ByteBuffer, metadata: FrameMetadata) {
        synchronized(this) {
            pendingBuffer = data
            pendingMetadata = metadata

            if (processingBuffer == null && processingMetadata == null) {
                processPendingFrame()
            }
        }
    }

    protected abstract fun detectInImage(image: InputImage?): Task<T>

    protected abstract fun onDetectionSuccess(result: T)

    protected abstract fun onDetectionFailed(e: Exception)

    private fun detectAsync(image: InputImage): Task<T> {
        return detectInImage(image)
            .addOnSuccessListener(executor) { results ->
                onDetectionSuccess(results)
            }
            .addOnFailureListener(
                executor
            ) { e ->
                Timber.d(e)
                e.printStackTrace()
                onDetectionFailed(e)
            }
    }

    open var isActive: Boolean
        get() = active
        set(active) {
            this.active = active
            // Turning detection on empties the processing slot, so the next analyze call starts a
            // detection at once.
            if (active) {
                //Clean fields
                processingBuffer = null
                processingMetadata = null
            }
        }

    override fun stop() {
        executor.shutdown()
        stopped = true
    }

}
