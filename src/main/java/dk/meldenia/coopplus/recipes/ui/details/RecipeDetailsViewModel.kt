/*
 * Backs the recipe details screen: one Recipe field feeds every bindable getter, and user actions
 * become navigation, favorite and tracking calls. loadRecipe shows a passed recipe at once and, if
 * it was built from the simple model, fetches the full one by id, which replaces it and goes to
 * the listener. activate subscribes to the favorites stream and starts a cooking timer. All
 * subscriptions are disposed when the view model goes inactive, so activate must run again to
 * resume them.
 */
package dk.meldenia.coopplus.recipes.ui.details

import android.net.Uri
import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.Locations
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.RecipeTracker
import dk.meldenia.coopplus.recipes.domain.GetRecipeUseCase
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.domain.RecipeTag
import dk.meldenia.coopplus.recipes.domain.containsId
import dk.meldenia.coopplus.recipes.domain.formatRating
import dk.meldenia.coopplus.recipes.domain.ratingWithDecimals
import dk.meldenia.coopplus.recipes.domain.roundedRating
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator
import dk.meldenia.coopplus.recipes.model.RecipesRepository
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RecipeDetailsViewModel(
    private val navigator: RecipeNavigator,
    private val stringResources: StringResolver,
    private val recipesRepository: RecipesRepository,
    private val getRecipeUseCase: GetRecipeUseCase,
    private val dialogManager: DialogPresenter,
    private val trackingHelper: RecipeTracker
) : BaseViewModel<RecipeDetailsViewModel.RecipeLoadedListener>() {

    interface RecipeLoadedListener {
        fun onRecipeLoaded(recipe: Recipe)
    }

    @get:Bindable
    val chefIconUrl: String?
        get() = recipe?.chefIconUrl

    @get:Bindable
    val chefImageUrl: String?
        get() = recipe?.chefImageUrl

    @get:Bindable
    val totalTime: Int?
        get() = roundedRating(recipe)

    @get:Bindable
    val ratingText: String
        get() {
            // Falls back to the no-ratings text when there is no recipe, no metrics or a rating
            // count of zero; a count of 12 gives the formatted rating with 12 as the second
            // argument.
            recipe?.metrics?.let { metrics ->
                if (metrics.ratingCount > 0) {
                    return stringResources.getStringFormatted(
                        R.string.recipes_rating_text,
                        formatRating(metrics.ratingWithDecimals()),
                        metrics.ratingCount
                    )
                }
            }
            return stringResources.getString(R.string.recipes_no_ratings_text)
        }

    @get:Bindable
    val imageUrl: Uri?
        get() = recipe?.imageUrl

    @get:Bindable
    val tags: List<RecipeTag>?
        get() = recipe?.tags

    @get:Bindable
    val videoUrl: String?
        get() = recipe?.video?.iconUrl

    @get:Bindable
    val videoImageUrl: String?
        get() = recipe?.video?.videoUrl

    fun hasVideo(): Boolean {
        // True only when both the icon URL and the video URL are present; no video, or either URL
        // null, gives false.
        recipe?.video?.let { video ->
            return video.iconUrl != null && video.videoUrl != null
        }
        return false
    }

    @get:Bindable
    val title: String?
        get() = recipe?.title

    /**
     * Replacing this field through loadRecipe, loadRecipeById or the favorites subscription is how
     * the screen refreshes; it is registered with BindingIds._all.
     */
    @get:Bindable
    private var recipe: Recipe? by createBindableField(null, BindingIds._all)

    @get:Bindable
    val isFavorite: Boolean
        get() = recipe?.isFavorite ?: false

    /**
     * Set only after the cooking event is tracked, so later activations skip the timer.
     */
    private var reminderShown: Boolean = false

    override fun activate() {
        super.activate()
        recipesRepository.favoritesSerialized
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Emissions before a recipe is loaded are ignored; otherwise the favorite flag
                // follows whether the emitted favorites contain this recipe's id.
                recipe?.let { recipeNonNull ->
                    recipe = recipeNonNull.copy(isFavorite = it.containsId(recipeNonNull.id))
                    notifyPropertyChanged(BindingIds.favorite)
                }
            }
            .disposeOnInactive()

        // Tracks the recipe as being cooked once it has been open for three minutes
        if (!reminderShown) {
            // Leaving the screen within three minutes disposes the timer, and the next activate
            // starts a fresh three-minute wait; if no recipe is loaded when it fires, nothing is
            // tracked and reminderShown stays false.
            Completable.timer(3, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    recipe?.let { recipeNonNull ->
                        reminderShown = true
                        trackingHelper.trackCookingRecipe(recipeNonNull)
                    }
                }
                .disposeOnInactive()
        }
    }

    fun goBack() {
        navigator.shouldPopBackStack()
    }

    fun toggleFavorite() {
        // Tracks the state being switched to; the recipe itself changes only when the favorites
        // stream in activate emits.
        recipe?.let { recipeNonNull ->
            trackingHelper.trackFavoriteToggled(recipeNonNull, !recipeNonNull.isFavorite, Locations.DETAIL)
            recipesRepository.toggleFavorite(recipeNonNull)
        }
    }

    fun openVideo() {
        videoImageUrl?.let { navigator.openUrl(it) }
    }

    fun loadRecipe(recipe: Recipe) {
        this.recipe = recipe
        // A simple-model recipe is shown while the full one is fetched, and the details-opened
        // event is tracked after that fetch instead of here.
        if (recipe.isCreatedFromSimpleModel) {
            loadRecipeById(recipe.id)
        } else {
            trackingHelper.trackDetailsOpened(recipe)
        }
    }

    fun loadRecipeById(recipeId: String) {
        getRecipeUseCase.getRecipe(recipeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recipe ->
                this.recipe = recipe
                // Only fetched recipes reach the listener; one passed to loadRecipe without a
                // fetch is not forwarded.
                content?.onRecipeLoaded(recipe)
                trackingHelper.trackDetailsOpened(recipe)
            }, { throwable ->
                Timber.e(throwable, "Failed fetching details of recipe")
                // On failure any recipe already shown stays, the error is logged and a dialog is
                // shown.
                dialogManager
                    .showErrorDialog(throwable.toAppError())
                    .subscribe()
                    .disposeOnInactive()
            }).disposeOnInactive()
    }
}
