/*
 * A ViewPager2 adapter for the details tabs: ingredients first, then how-to, with both fragments
 * given the same recipe LiveData. TABS sets both the page count and the title ids, so its order
 * must match the positions in createFragment.
 */
package dk.meldenia.coopplus.recipes.ui.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.ui.details.howto.HowToFragment
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsFragment

class RecipesTabsAdapter(
    fragment: Fragment,
    private val recipe: LiveData<Recipe>
) : FragmentStateAdapter(fragment) {

    companion object {
        private val TABS: Array<Int> = arrayOf(
            R.string.recipes_tab_ingredients,
            R.string.recipes_tab_how_to
        )

        fun tabTitle(position: Int): Int {
            // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
            return TABS[position]
        }
    }

    override fun getItemCount(): Int {
        return TABS.size
    }

    override fun createFragment(position: Int): Fragment {
        // FragmentStateAdapter decides when to call this; each call builds a new fragment
        // observing the shared LiveData.
        return when(position) {
            0 -> IngredientsFragment(recipe)
            1 -> HowToFragment(recipe)
            else ->  error("Unexpected recipes tab.")
        }
    }
}
