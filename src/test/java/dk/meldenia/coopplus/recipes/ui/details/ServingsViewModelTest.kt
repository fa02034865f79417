package dk.meldenia.coopplus.recipes.ui.details

import android.app.Application
import org.robolectric.RuntimeEnvironment
import dk.meldenia.coopplus.core.resources.StringResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// RE-4: the servings stepper of a recipe never goes below one person and has no upper bound.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServingsViewModelTest {

    @Test
    fun `servings floor at one`() {
        val reported = mutableListOf<Int>()
        val servings = ServingsViewModel(StringResolver(RuntimeEnvironment.getApplication())) { reported += it }

        servings.incrementPeople()
        servings.decrementPeople()
        servings.decrementPeople()

        assertEquals(1, servings.numberOfPeople)
        // No recipe is bound, so nothing is reported.
        assertEquals(emptyList<Int>(), reported)
    }
}
