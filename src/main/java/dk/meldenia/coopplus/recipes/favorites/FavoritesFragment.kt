package dk.meldenia.coopplus.recipes.favorites

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.databinding.RecipesListBinding
import javax.inject.Inject
import javax.inject.Provider

class FavoritesFragment : BaseViewModelFragment<FavoritesViewModel, RecipesListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<FavoritesViewModel>

    /**
     * Injection has to run first, because initViewModel takes viewModelProvider::get, and reading
     * that lateinit field before injection throws. The layout is wired to the favorites view
     * model, and only then is super.onAttach called.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.recipes_favorites_screen, BindingIds.viewModel, viewModelProvider::get)

        super.onAttach(context)
    }
}
