/*
 * Shows a recipe's details: an image inside a MotionLayout and a two-tab pager, ingredients and
 * how-to, both fed from the same recipeData LiveData. onAttach injects dependencies and builds the
 * view model from navigation arguments. A recipe passed directly is loaded and published at once,
 * while a recipe id is handed to the view model to load. Recipes reach the tabs through
 * onRecipeLoaded, which this fragment implements as RecipeLoadedListener. The screen stays awake
 * only while resumed. The first inset dispatch grows the image by the top system inset in both
 * motion states, then installs a pass-through listener.
 */
package dk.meldenia.coopplus.recipes.ui.details

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.databinding.RecipesMainFragmentBinding
import dk.meldenia.coopplus.recipes.domain.Recipe
import javax.inject.Inject

class RecipesDetailsFragment : BaseViewModelFragment<RecipeDetailsViewModel, RecipesMainFragmentBinding>(),
                               RecipeDetailsViewModel.RecipeLoadedListener {

    /**
     * Shared with RecipesTabsAdapter, so the tab fragments observe every recipe set here.
     */
    val recipeData = MutableLiveData<Recipe>()

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<RecipeDetailsViewModel>

    override fun onAttach(context: Context) {
        // Injection must happen before the factory lambda reads viewModelProvider, and before
        // super.onAttach.
        AndroidSupportInjection.inject(this)
        initViewModel2(
            R.layout.recipes_details_screen,
            BindingIds.viewModel
        ) {
            viewModelProvider.get().apply {
                // navArgs is lazy; the fragment's arguments are read only when args is first
                // accessed below.
                val args by navArgs<RecipesDetailsFragmentArgs>()

                // A full recipe takes precedence over recipeId; if neither is present, attaching
                // fails with IllegalStateException.
                args.recipe?.let { recipe ->
                    loadRecipe(recipe)
                    // A recipe passed directly is published to recipeData without waiting for the
                    // view model.
                    this@RecipesDetailsFragment.onRecipeLoaded(recipe)
                } ?: args.recipeId?.let { recipeId ->
                    loadRecipeById(recipeId)
                } ?: throw IllegalStateException("We need a recipe or recipeId to init this screen")
            }
        }

        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()

        activity?.let {
            // Paired with onResume, so the keep-screen-on flag is set only while this screen is
            // resumed.
            AndroidUtils.clearKeepScreenOnFlag(it)
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            AndroidUtils.addKeepScreenOnFlag(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enterTransition = Slide(Gravity.BOTTOM)

        binding.motionLayout.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
                // Swapping the listener first makes any later dispatch return the insets
                // untouched. For example, a 200px image with a 24px inset becomes 224px once;
                // without the swap, a second dispatch would make it 248px.
                installWindowInsetsListener()

                // Grow the chef image by the top inset in both motion states
                val startConstraintSet = ConstraintSet()
                startConstraintSet.clone(binding.motionLayout.getConstraintSet(R.id.start))
                // The new height is based on the image's current height, so it depends on the
                // image having been laid out when insets arrive.
                startConstraintSet.constrainHeight(
                    binding.imageView.id,
                    binding.imageView.height + windowInsets.systemWindowInsetTop
                )
                // The start and end constraint sets are both updated, so the image keeps the extra
                // height on both sides of the motion transition.
                binding.motionLayout.updateState(R.id.start, startConstraintSet)

                val endConstraintSet = ConstraintSet()
                endConstraintSet.clone(binding.motionLayout.getConstraintSet(R.id.end))
                endConstraintSet.constrainHeight(
                    binding.imageView.id,
                    binding.imageView.height + windowInsets.systemWindowInsetTop
                )
                binding.motionLayout.updateState(R.id.end, endConstraintSet)

                // The insets are returned unconsumed, so they still reach child views.
                return windowInsets
            }
        })

        val detailsTabsAdapter = RecipesTabsAdapter(this, recipeData)
        binding.viewPager.adapter = detailsTabsAdapter

        // Titles come from the adapter's table, so tab order and titles stay in step with the
        // pages.
        TabLayoutMediator(binding.recipeTabs, binding.viewPager) { tab, position ->
            tab.setText(getText(RecipesTabsAdapter.tabTitle(position)))
        }.attach()
    }

    override fun onRecipeLoaded(recipe: Recipe) {
        // setValue requires the main thread; a caller on a background thread would make it throw.
        recipeData.setValue(recipe)
    }

    private fun installWindowInsetsListener() {
        binding.motionLayout.setOnApplyWindowInsetsListener(InsetsPassThroughListener)
    }

    /**
     * Stateless singleton that returns insets as given, so it can be shared.
     */
    private object InsetsPassThroughListener : View.OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(v: View?, windowInsets: WindowInsets?): WindowInsets? {
            return windowInsets
        }
    }
}
