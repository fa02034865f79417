/*
 * Holds the serving count for a bound recipe and reports user changes through
 * numberOfPeopleCallback. Setting recipe refreshes the recipe, count and text bindings, and
 * setting the count refreshes the count and its text.
 */
package dk.meldenia.coopplus.recipes.ui.details

import androidx.annotation.AttrRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.domain.Recipe
import io.brivafen.utils.createBindableFields

class ServingsViewModel(
    private val stringResources: StringResolver,
    private val numberOfPeopleCallback: (Int) -> Unit
) : BaseObservable() {

    @get:Bindable
    var recipe: Recipe? by createBindableFields(null, BindingIds.recipe, BindingIds.numberOfPeople, BindingIds.peopleText)
        private set

    @get:Bindable
    var numberOfPeople: Int by createBindableFields(recipe?.persons ?: 1, BindingIds.numberOfPeople, BindingIds.peopleText)
        private set

    @get:Bindable
    val peopleText: String
        get() = stringResources.getStringFormatted(R.string.recipes_details_people, numberOfPeople.toLong())

    @get:Bindable
    val errorColor: Int
        @AttrRes
        get() = R.attr.colorError

    fun bindRecipe(recipe: Recipe) {
        this.recipe = recipe
        numberOfPeople = recipe.persons
    }

    fun decrementPeople() {
        // The count never drops below 1, yet decrementing at 1 still fires the callback with 1;
        // incrementing has no upper limit. The callback runs only once a recipe is bound.
        numberOfPeople = Math.max(1, numberOfPeople - 1)
        recipe?.let { numberOfPeopleCallback.invoke(numberOfPeople) }
    }

    fun incrementPeople() {
        numberOfPeople++
        recipe?.let { numberOfPeopleCallback.invoke(numberOfPeople) }
    }
}
