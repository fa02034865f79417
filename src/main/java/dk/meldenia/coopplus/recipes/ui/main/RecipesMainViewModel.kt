/*
 * Backs the recipes main screen. It stores the isRecipesNovo flag used by bindings and by the
 * title choice, forwards close and search clicks to the navigator, and refreshes favourite ids
 * each time it becomes active.
 */
package dk.meldenia.coopplus.recipes.ui.main

import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator
import dk.meldenia.coopplus.recipes.model.RecipesRepository
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class RecipesMainViewModel(
    private val navigator: RecipeNavigator,
    private val recipesRepository: RecipesRepository
) : BaseViewModel<OverlayCommands>() {

    /**
     * The flag is tied to both the IS_RECIPES_SCREEN and IS_RECIPES_NOVO binding ids, and it stays
     * false until init is called.
     */
    var isRecipesNovo by createBindableFields<Boolean>(false, *intArrayOf(BindingIds.IS_RECIPES_SCREEN, BindingIds.IS_RECIPES_NOVO))
        private set
    @StringRes
    fun getTitleRes() = if (isRecipesNovo == true) R.string.recipes_novo_main_screen_title else R.string.recipes_main_screen_title

    fun init(isRecipesNovo: Boolean) {
        this.isRecipesNovo = isRecipesNovo
    }

    /**
     * The toolbar's close button leaves the recipes screen.
     */
    fun onCloseClicked() {
        navigator.shouldPopBackStack()
    }

    fun onSearchClick() {
        navigator.openMainScreen(false)
    }

    override fun activate() {
        super.activate()

        // The refresh subscription is disposed when the view model becomes inactive, and an error
        // is only logged, so a failed refresh does not reach the screen.
        disposeOnInactive(
            recipesRepository.refreshFavorites()
                .subscribeBy(onError = { Timber.e(it, "Failed refreshing favorite ids") })
        )
    }
}
