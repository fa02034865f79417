/*
 * Shows the basket items that belong to one recipe. On attach it injects its dependencies and
 * creates the view model with the recipe id from the navigation arguments. It also reports the
 * recipe details page and the recipe's cart parameters for tracking.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.RecipeItemBaseBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class BasketRecipeItemsFragment : BaseViewModelFragment<BasketRecipeItemsViewModel, RecipeItemBaseBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<BasketRecipeItemsViewModel>

    @Inject
    lateinit var trackingHelper: Provider<ShopTracking>

    private val args : BasketRecipeItemsFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection must run first, because the factory lambda below reads viewModelProvider,
        // which is lateinit.
        AndroidSupportInjection.inject(this)
        // The lambda sets recipeId on each new view model before it is used, since recipeId is
        // lateinit there.
        initViewModel(R.layout.cf_basket_recipe_items_screen, BR.viewModel) {
            viewModelProvider.get().also {
                it.recipeId = args.recipeId
            }
        }
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage get() {
        return TrackingPages.recipeDetailsPage()
    }

    override val trackingParams: Map<String, String> get() {
        // Sets the helper's current page before building the recipe cart parameters, so the
        // parameters refer to this screen.
        return trackingHelper.get().apply { currentPage = trackingPage }.recipeCartParameters(args.recipeId)
    }


}
