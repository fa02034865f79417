/*
 * Hosts a full-size SurfaceView and starts a CameraSource on its holder once a source has been
 * supplied and the surface exists. Setting a source raises a pending-start flag, and surface
 * creation and each layout pass retry the start until it succeeds. pausePreview stops the source,
 * and shutdown releases both the source and the surface.
 */
package dk.meldenia.coopplus.scanner.mlkit.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.IOException

/**
 * Preview SurfaceView wrapped in a ViewGroup.
 */
class CameraPreview(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    private val surfaceView = SurfaceView(context)
    private var startRequested = false
    private var surfaceReady = false
    private var cameraSource: CameraSource? = null

    init {
        surfaceView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        surfaceView.holder.addCallback(SurfaceListener())
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun setCameraSource(source: CameraSource?) {
        // Stops the old source when a different one, or null, is passed; passing the same instance
        // again leaves it running.
        if (source !== cameraSource) pausePreview()
        cameraSource = source
        if (source != null) {
            // The flag stays set until a start succeeds, so a later surfaceCreated or onLayout can
            // still start this source.
            startRequested = true
            startIfReady()
        }
    }

    fun pausePreview() {
        cameraSource?.stop()
    }

    // Starts the camera only once a source was set and the surface exists.
    private fun startIfReady() {
        if (startRequested && surfaceReady) {
            // The flag is cleared only after start returns, so an IOException leaves the start
            // pending for the next retry.
            cameraSource!!.start(surfaceView.holder)
            requestLayout()
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        for (i in 0 until childCount) {
            // Every child fills the whole view: for example, r - l = 1080 and b - t = 1920 give a
            // 1080x1920 surface.
            getChildAt(i).layout(0, 0, width, height)
        }
        try {
            startIfReady()
        } catch (e: IOException) {
            timber.log.Timber.e(e)
        }
    }

    fun shutdown() {
        cameraSource?.release()
        cameraSource = null
        // The source is released before its target surface.
        surfaceView.holder.surface?.release()
    }

    private inner class SurfaceListener : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceReady = true
            try {
                startIfReady()
            } catch (e: IOException) {
                timber.log.Timber.e(e, "Could not start camera source.")
            }
        }

        /**
         * This only blocks further starts until a new surface is created; it does not stop the
         * source.
         */
        override fun surfaceDestroyed(surface: SurfaceHolder) { surfaceReady = false }
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) { }
    }
}
