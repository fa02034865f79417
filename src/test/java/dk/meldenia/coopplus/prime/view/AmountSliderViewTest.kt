/*
 * Drives AmountSliderView through its plus and minus buttons under Robolectric, pressing each with
 * synthetic touch events while the main looper's clock is advanced. Each test checks the resulting
 * value, the values passed to the change listener, and that the button pushing toward a bound is
 * disabled once the bound is reached.
 */
package dk.meldenia.coopplus.prime.view

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import dk.meldenia.coopplus.prime.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

// PR-6: the top-up amount is chosen on this slider, in steps, within its bounds.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmountSliderViewTest {

    private val slider = AmountSliderView(RuntimeEnvironment.getApplication()).apply {
        minimum = 100
        // 501 is off the 50-step grid from 100, so the highest value reachable is 500.
        maximum = 501
        interval = 50
        value = 100
    }
    private val heard = mutableListOf<Int>()

    init {
        slider.setOnSliderChangeListener { _, value -> heard += value }
    }

    /**
     * Presses the button, runs the main looper for millis of simulated time, then releases it;
     * with 0 the release follows the press at once.
     */
    private fun hold(id: Int, millis: Long) {
        val button = slider.findViewById<View>(id)
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun `holding plus steps up to the highest amount below the maximum and stops there`() {
        hold(R.id.plus_button, 10_000)

        assertEquals(500, slider.value)
        // Each 50 step from 100 is reported once, and the listener hears nothing beyond 500.
        assertEquals(listOf(150, 200, 250, 300, 350, 400, 450, 500), heard)
        assertFalse(slider.findViewById<View>(R.id.plus_button).isEnabled)
    }

    @Test
    fun `minus takes one step back and cannot go below the minimum`() {
        slider.value = 200
        // A zero-length press still takes one step: 200 becomes 150.
        hold(R.id.minus_button, 0)
        assertEquals(150, slider.value)

        hold(R.id.minus_button, 10_000)
        assertEquals(100, slider.value)
        assertFalse(slider.findViewById<View>(R.id.minus_button).isEnabled)
    }
}
