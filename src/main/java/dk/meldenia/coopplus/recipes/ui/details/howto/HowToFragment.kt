package dk.meldenia.coopplus.recipes.ui.details.howto

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.databinding.DetailListBindingBase
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragment
import javax.inject.Inject

class HowToFragment(
    private val recipe: LiveData<Recipe>? = null
) : BaseViewModelFragment<HowToViewModel, DetailListBindingBase>() {
    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<HowToViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first because initViewModel2 reads viewModelProvider.
        AndroidSupportInjection.inject(this)
        super.initViewModel2(R.layout.recipes_how_to_screen, BindingIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment is the lifecycle owner, so updates follow this fragment's lifecycle.
        // The latest recipe is delivered once it is active. Recreated by the fragment manager, this
        // fragment has no recipe passed in and follows the details screen's recipe.
        (recipe ?: (requireParentFragment() as RecipesDetailsFragment).recipeData).observe(this, Observer {
            viewModel.showRecipe(it)
        })
    }
}
