/*
 * Supplies the two tabs of the recipes main pager. Position 0 is NovoFragment or SearchFragment
 * depending on the flag, and position 1 is favourites, with titles taken from an array in the same
 * order.
 */
package dk.meldenia.coopplus.recipes.ui.main

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.favorites.FavoritesFragment
import dk.meldenia.coopplus.recipes.injection.search.NovoFragment
import dk.meldenia.coopplus.recipes.injection.details.SearchFragment

class RecipesMainPagerAdapter(fragment: Fragment, private val isRecipesNovo: Boolean) : FragmentStateAdapter(fragment) {

    /**
     * The array's size is the item count, so a new tab needs both a title here and a case in
     * createFragment.
     */
    private val titles = arrayOf(
        if(isRecipesNovo) R.string.recipes_tab_novo else R.string.recipes_tab_popular,
        R.string.recipes_tab_favorites
    )

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> if (isRecipesNovo) NovoFragment() else SearchFragment()
        1 -> FavoritesFragment()
        else -> error("Unexpected recipes tab.")
    }

    @StringRes
    fun getTitleRes(position: Int) = titles[position]

}
