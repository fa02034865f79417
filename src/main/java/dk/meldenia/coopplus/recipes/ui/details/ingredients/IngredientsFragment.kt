/*
 * Runs the ingredients part of a recipe's details screen. It binds the ingredients layout to an
 * injected IngredientsViewModel and passes each recipe from a LiveData to that view model's
 * bindRecipe. The recipe comes from the constructor argument or, when that is absent, from the
 * parent details fragment. Injection must happen in onAttach before the view model is set up.
 */
package dk.meldenia.coopplus.recipes.ui.details.ingredients

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.databinding.DetailButtonsBindingBase
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragment
import javax.inject.Inject
import javax.inject.Provider

class IngredientsFragment(private val recipeLiveData: LiveData<Recipe>? = null) :
    BaseViewModelFragment<IngredientsViewModel, DetailButtonsBindingBase>() {

    @Inject
    lateinit var viewModelProvider: Provider<IngredientsViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Evaluating viewModelProvider::get reads the lateinit property, so this line throws if
        // the injection above has not run first.
        super.initViewModel(this.layout, BindingIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with this fragment as lifecycle owner, so updates follow this fragment's
        // lifecycle. Recreated by the fragment manager, this fragment has no recipe passed in and
        // follows the details screen's recipe.
        (recipeLiveData ?: (requireParentFragment() as RecipesDetailsFragment).recipeData).observe(this) {
            // Each emission resets the serving count to the recipe's own persons value inside
            // bindRecipe.
            viewModel.bindRecipe(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listView.let {
            // With no item animator, list refreshes such as rescaled rows show without change
            // animations.
            it.itemAnimator = null
        }
    }

    private val layout: Int = R.layout.recipes_ingredients_screen
}
