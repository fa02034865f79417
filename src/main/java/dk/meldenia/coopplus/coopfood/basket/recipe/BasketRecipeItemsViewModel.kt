/*
 * Drives the recipe basket screen. While the screen is active it shows pending basket errors as
 * dialogs and rebuilds the recipe and its common items on every basket emission. It can also
 * remove the whole recipe and then navigate back. recipeId must be set before activate,
 * removeRecipe or the first access to lazyState.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe

import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingEvents
import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.FoodRecipeModel
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.basket.RecipeData
import dk.meldenia.coopplus.coopfood.data.basket.isPartOfRecipe
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.resources.StringResolver
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class BasketRecipeItemsViewModel @Inject constructor(
    private val basketManager: BasketManager,
    private val stringRes: StringResolver,
    private val dialogManager: DialogPresenter,
    private val stringResources: StringResolver,
    private val tracker: ShopTracking,
    private val navigator: FeatureNavigator
) : BaseViewModel<OverlayCommands>() {

    /**
     * Set by the fragment on creation. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recipeId: String

    /**
     * Each assignment notifies portionsText, recipeName and recipeSubtitle.
     */
    private var recipe: FoodRecipeModel? by createBindableFields<FoodRecipeModel?>(
        null,
        *intArrayOf(BR.portionsText, BR.recipeName, BR.recipeSubtitle)
    )
    /**
     * True only while a recipe removal is running.
     */
    var isLoading by createBindableField(false, BR.loading)
        private set
    /**
     * Bound under both commonItems and hasItems, since hasItems is derived from it.
     */
    var commonItems: List<RecipeBasketItem> by createBindableFields<List<RecipeBasketItem>>(
        emptyList(),
        *intArrayOf(BR.commonItems, BR.hasItems), notifyOnChange =
        false
    )
        private set

    /**
     * Created on first access, using recipeId at that moment. One instance is shared by every
     * RecipeBasketItem and is invalidated on each basket emission.
     */
    val lazyState = lazy { RecipesListViewModel(recipeId, basketManager, navigator, tracker, stringResources) }

    val portionsText: String?
        get() = recipe?.let { stringRes.getStringFormatted(R.string.cf_basket_recipe_item_portions_text, it.portions) }

    val recipeName: String?
        get() = recipe?.imageUrl
    val recipeSubtitle: String?
        get() = recipe?.displayName

    val hasItems
        get() = commonItems.isNotEmpty()

    fun goBack() {
        navigator.shouldPopBackStack()
    }

    fun removeRecipe() {
        // Tracking parameters are captured before removal, while the recipe is still in the
        // basket.
        val trackingParams = tracker.recipeParameters(recipeId)
        // Loading starts on subscribe and is cleared in doFinally on both success and error. Back
        // navigation and the removal event happen only on completion, and failures are only
        // logged.
        val removal = basketManager.removeRecipe(recipeId)
            .doOnSubscribe { isLoading = true }
            .doOnComplete {
                tracker.trackEvent(TrackingEvents.removeRecipeEvent(), trackingParams)
                goBack()
            }
            .doFinally { isLoading = false }
        disposeOnInactive(removal.subscribeBy(onError = {
            Timber.e(it, "Failed removing recipe from basket")
        }))
    }

    override fun activate() {
        super.activate()
        // Each pending error is turned into an error dialog, and the subscription is disposed when
        // the screen becomes inactive.
        val pendingErrors = this.basketManager.getPendingErrors()
            .flatMapCompletable { pendingActionError ->
                Timber.d("PendingActionError received $pendingActionError")
                dialogManager.showError(pendingActionError.error)
            }.subscribe()
        disposeOnInactive(pendingErrors)
        val pendingMonitor = this.basketManager.basketObservable
            .subscribe { basket ->
                val recipeData = basket.recipeData
                // A basket without recipe data throws inside this subscriber.
                checkNotNull(recipeData) { "Recipe data cant be null - since we need it to navigate here" }
                // Stays null if no recipe has this coopId, which leaves the recipe texts null.
                recipe = recipeData.recipes?.firstOrNull { it.coopId == recipeId }
                commonItems = buildItems(recipeData, basket)
                // Invalidates the shared list view model so its rows are rebuilt from the new
                // basket.
                lazyState.value.invalidateViewModels()
            }
        disposeOnInactive(pendingMonitor)
    }

    /**
     * Keeps common items that are not in the basket and are part of this recipe. Each item's
     * quantity is looked up by id, and a default QuantityState is used when the id is absent.
     */
    private fun buildItems(recipeData: RecipeData, basket: Basket) = recipeData
        .commonItems
        .filter { !it.isInBasket && it.isPartOfRecipe(recipeId) }
        .map { RecipeBasketItem(it, lazyState.value, basket.quantityMap[it.id] ?: QuantityState()) }

}
