/*
 * Vibrates the device on each call. A waveform pattern is used when one is given; otherwise a
 * single pulse of durationMillis plays, 300 ms by default.
 */
package dk.meldenia.coopplus.scanner.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

sealed class Vibration(protected val context: Context) {

    abstract fun vibrate()

    class TimedVibration(
        context: Context,
        private val durationMillis: Long = 300L,
        private val pattern: LongArray? = null
    ) : Vibration(context) {

        @SuppressLint("MissingPermission")
        override fun vibrate() {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // From API 26 VibrationEffect is used; older releases fall back to the long-array and
            // duration overloads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (pattern != null) {
                    // Repeat index -1 plays the pattern once without looping.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            durationMillis,
                            -1 // -1 means use default amplitude
                        )
                    )
                }
            } else {
                if (pattern != null) {
                    // Same non-repeating -1 index as the waveform branch above.
                    vibrator.vibrate(pattern, -1)
                } else {
                    vibrator.vibrate(durationMillis)
                }
            }
        }
    }
}
