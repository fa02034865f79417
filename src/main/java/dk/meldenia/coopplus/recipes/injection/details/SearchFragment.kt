/*
 * Cross-fades the recipe screen between recipesList for results and popularRecipesList for the
 * suggestion pane, following the view model's search-mode flag. onAttach sets up the view model,
 * onViewCreated watches searchModeEnabled, and animatePane fades one pane in and the other out.
 */
package dk.meldenia.coopplus.recipes.injection.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.utils.extensions.hideSoftKeyboard
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.databinding.RecipesBinding
import javax.inject.Inject
import javax.inject.Provider

class SearchFragment : BaseViewModelFragment<SearchViewModel, RecipesBinding>(), OverlayCommands {

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var viewModelProvider: Provider<SearchViewModel>

    private var shortAnimDuration: Int = 0

    override fun onAttach(context: Context) {
        // Injection must run before initViewModel, which reads viewModelProvider, a lateinit field
        // that throws if still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.recipes_popular_screen, BindingIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shortAnimDuration = resources.getInteger(android.R.integer.config_shortAnimTime);
    }

    override fun onPause() {
        super.onPause()
        binding.searchBar.hideSoftKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recipesList.apply {
            // Without an item animator, changes to the results list appear without item
            // animations.
            itemAnimator = null
        }

        // Cross-fade to the pane matching the current search mode
        observePropertyChange(viewModel, BindingIds.searchModeEnabled) {
            // Each branch runs only when its target pane is not yet visible, so a repeated
            // notification for the same mode does not restart the fade.
            if (viewModel.isSearchModeEnabled && !binding.popularRecipesList.isVisible) {
                animatePane(PaneType.SUGGESTIONS)
            } else if (!viewModel.isSearchModeEnabled && !binding.recipesList.isVisible) {
                animatePane(PaneType.RESULTS)
            }
        }
    }

    private fun animatePane(nextPane: PaneType) {
        val currentView: View
        val nextView: View
        when (nextPane) {
            PaneType.RESULTS -> {
                currentView = binding.popularRecipesList
                nextView = binding.recipesList
            }
            PaneType.SUGGESTIONS -> {
                currentView = binding.recipesList
                nextView = binding.popularRecipesList
            }
        }

        // Starting from transparent and visible lets the fade-in show, even if the pane was GONE
        // or already opaque.
        nextView.alpha = 0f
        nextView.visibility = View.VISIBLE

        // A view keeps one animator listener across animations, so clearing it stops a
        // HideViewOnAnimationEnd left from an earlier fade-out from setting this pane GONE when
        // the fade-in ends.
        nextView.animate()
            .alpha(1f)
            .setDuration(shortAnimDuration.toLong())
            .setListener(null);

        currentView.animate()
            .alpha(0f)
            .setDuration(shortAnimDuration.toLong())
            .setListener(HideViewOnAnimationEnd(currentView))
    }

    enum class PaneType {
        SUGGESTIONS,
        RESULTS
    }

    /**
     * Sets the faded-out pane to GONE, so it no longer takes layout space.
     */
    class HideViewOnAnimationEnd(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }
}
