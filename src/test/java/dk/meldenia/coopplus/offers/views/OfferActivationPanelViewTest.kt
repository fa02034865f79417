/*
 * Drives OfferActivationPanelView only through its state property and reads its child views back
 * by id. An Opened state must show an activation button, clickable or disabled, with its info
 * text. An Activated state must hide that button's container in favour of the usage container. The
 * panel and the click counter are fields, and JUnit 4 builds a new test instance per test method,
 * so each test starts with a fresh panel and zero activations.
 */
package dk.meldenia.coopplus.offers.views

import android.app.Application
import android.view.View
import android.widget.TextView
import dk.meldenia.coopplus.offers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// OFF-2: a personal offer's panel offers activation while it can be activated, then shows its use.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferActivationPanelViewTest {

    private val panel = OfferActivationPanelView(RuntimeEnvironment.getApplication())
    private var activations = 0

    init {
        // Counts each action callback, so a click on the enabled button can be seen to reach the
        // listener exactly once.
        panel.setOnAction { activations++ }
    }

    private fun <V : View> view(id: Int) = panel.findViewById<V>(id)

    @Test
    fun `an open offer activates on its button, a disabled one does not`() {
        panel.state = OfferActivationState.Opened(isEnabled = true, actionText = "Aktivér", info = null)
        view<TextView>(R.id.activation_button).performClick()
        assertEquals(1, activations)

        // The same panel, given a new state, must now disable its button and show the info text in
        // place.
        panel.state = OfferActivationState.Opened(isEnabled = false, actionText = "Aktivér", info = "Kun for medlemmer")
        assertFalse(view<TextView>(R.id.activation_button).isEnabled)
        assertEquals("Kun for medlemmer", view<TextView>(R.id.activation_info).text.toString())
    }

    @Test
    fun `an activated offer shows its use instead of the button`() {
        // Only the Activated state is set here, so this also checks that the container
        // visibilities switch without any earlier Opened state.
        panel.state = OfferActivationState.Activated(isAvailable = true, descriptionText = "Aktiveret", usageText = "1 af 2 brugt")

        assertEquals(View.GONE, view<View>(R.id.activation_container).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.activated_container).visibility)
        assertEquals("1 af 2 brugt", view<TextView>(R.id.available_usage).text.toString())
    }
}
