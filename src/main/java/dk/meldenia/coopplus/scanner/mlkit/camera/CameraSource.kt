/*
 * Runs the preview on the legacy Camera API: start opens the camera, points its preview at the
 * surface and registers a callback that tags each frame with size and rotation for the analyzer.
 * Size and rotation are read once per start, so a later display rotation needs stop and start.
 * Frames arriving with no analyzer set are dropped.
 */
package dk.meldenia.coopplus.scanner.mlkit.camera

import android.content.Context
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.google.mlkit.common.MlKitException
import dk.meldenia.coopplus.scanner.mlkit.analyzer.FrameAnalyzer
import dk.meldenia.coopplus.scanner.mlkit.analyzer.FrameMetadata
import timber.log.Timber
import java.io.IOException
import java.nio.ByteBuffer

/**
 * The back camera for the ML Kit scanner: shows the preview on the given surface and hands every
 * preview frame (NV21) to the analyzer.
 */
@Suppress("DEPRECATION")
class CameraSource(private val context: Context) {

    private var camera: Camera? = null
    private var analyzer: FrameAnalyzer? = null

    /**
     * The size of the preview frames, in the camera's landscape orientation; null until started.
     */
    var previewSize: Camera.Size? = null
        private set

    fun setAnalyzer(analyzer: FrameAnalyzer?) {
        this.analyzer = analyzer
    }

    @Throws(IOException::class)
    fun start(holder: SurfaceHolder) {
        // A second start while a camera is held does nothing, so the open camera is never
        // replaced.
        if (camera != null) return
        val camera = Camera.open() ?: throw IOException("No back-facing camera")
        try {
            previewSize = camera.parameters.previewSize
            val rotation = frameRotation()
            camera.setDisplayOrientation(rotation)
            camera.setPreviewDisplay(holder)
            camera.setPreviewCallback(FrameForwarder { data, _ -> onFrame(data, rotation) })
            camera.startPreview()
        } catch (e: Exception) {
            // On any failure the camera is released and the error rethrown; this.camera stays
            // null, so start can be retried.
            camera.setPreviewCallback(null)
            camera.release()
            throw e
        }
        this.camera = camera
    }

    fun stop() {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    fun release() {
        stop()
        analyzer = null
    }

    private fun onFrame(data: ByteArray, rotation: Int) {
        val size = previewSize ?: return
        val metadata = FrameMetadata.FrameMetadataBuilder()
            .setWidth(size.width)
            .setHeight(size.height)
            .setRotation(rotation)
            .build()
        try {
            // Only ML Kit errors are logged and swallowed; any other exception from the analyzer
            // reaches the preview callback.
            analyzer?.analyze(ByteBuffer.wrap(data), metadata)
        } catch (e: MlKitException) {
            Timber.e(e, "Could not analyze camera frame")
        }
    }

    /**
     * The rotation of the back camera's image relative to the screen, in degrees.
     */
    private fun frameRotation(): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(0, info)
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val degrees = when (display.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // Adding 360 keeps the result non-negative: orientation 90 with the display at 270 gives
        // (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360
    }
}
