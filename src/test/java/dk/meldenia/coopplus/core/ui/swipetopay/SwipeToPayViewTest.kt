package dk.meldenia.coopplus.core.ui.swipetopay

import android.app.Activity
import android.app.Application
import dk.meldenia.coopplus.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// PAY-1 and SP-5: a payment is swiped only once its methods cover the amount; until then no slider takes the swipe
// (a swipe while the methods were loading confirmed the payment with none).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeToPayViewTest {

    @Test
    fun `the slider shows only while the view is active`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SwipeToPayView(activity).also(activity::setContentView)
        val slider = view.findViewById<SwipeToPayButton>(R.id.swipe_button)

        assertFalse(slider.isShown)
        view.activeStatus = true
        assertTrue(slider.isShown)
        view.activeStatus = false
        assertFalse(slider.isShown)
    }
}
