/*
 * Supplies the how-to tab's bindings from one recipe set through showRecipe, turning its steps
 * into list rows with section headers and per-section numbering. Until a recipe arrives, steps
 * returns placeholder rows and the text getters fall back to empty or null values.
 */
package dk.meldenia.coopplus.recipes.ui.details.howto

import android.net.Uri
import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.adapter.HeaderItem
import dk.meldenia.coopplus.recipes.adapter.HowToItem
import dk.meldenia.coopplus.recipes.adapter.ListItem
import dk.meldenia.coopplus.recipes.adapter.PlaceholderItem
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.domain.RecipeStep
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import kotlin.random.Random

class HowToViewModel(
    private val stringRes: StringResolver
) : BaseViewModel<OverlayCommands>() {

    @get:Bindable
    private var recipe: Recipe? by createBindableField(null, BindingIds._all)

    @get:Bindable
    val photographerCredit: String?
        get() {
            // Null unless recipeBy exists with both author and photographer non-blank;
            // hasPhotographerCredit relies on this.
            return recipe?.recipeBy?.let {
                if (it.author.isNotBlank() && it.photographer.isNotBlank()) {
                    stringRes.getStringFormatted(R.string.recipes_footer_photographer, it.author, it.photographer)
                } else null
            }
        }

    @get:Bindable
    val hasIntroduction: Boolean
        get() = introduction.isNotBlank()

    @get:Bindable
    val steps: List<ListItem>
        get() {
            return recipe?.let {
                buildSteps(it)
            } ?: buildPlaceholderSteps()
        }

    @get:Bindable
    val introduction: String
        get() = recipe?.introduction ?: ""

    @get:Bindable
    val developedByText: String
        get() = stringRes.getStringFormatted(R.string.recipes_developed_by, recipe?.owner)

    @get:Bindable
    val doneImageUrl: Uri?
        get() = recipe?.doneImageUrl

    @get:Bindable
    val doneStepText: String
        get() = resolveDoneStepText()

    /**
     * False while no recipe is set, since null does not equal false.
     */
    @get:Bindable
    val isFullRecipe: Boolean
        get() = recipe?.isCreatedFromSimpleModel == false

    @get:Bindable
    val tips: String?
        get() = recipe?.tips

    fun showRecipe(recipe: Recipe) {
        this.recipe = recipe
    }

    fun hasPhotographerCredit(): Boolean {
        return photographerCredit != null
    }

    fun hasTips(): Boolean {
        return tips != null
    }

    private fun buildPlaceholderSteps(): List<ListItem> {
        val steps = mutableListOf<ListItem>()
        // Indices 0, 2, 4, 6 and 8 give five placeholder rows.
        for (i in 0 until 10 step 2) {
            steps.add(PlaceholderItem())
        }
        return steps
    }

    private fun buildSteps(recipe: Recipe): List<ListItem> {
        val steps = mutableListOf<ListItem>()
        // The linked map keeps titles in first-appearance order and merges steps sharing a title
        // even when they are not adjacent in recipe.steps.
        val groupedSteps = linkedMapOf<String, MutableList<RecipeStep>>()

        recipe.steps.forEach { step ->
            groupedSteps.getOrPut(step.title) { mutableListOf() }.add(step)
        }

        // Numbering restarts at 1 after each non-blank header, while a blank-titled group gets no
        // header and continues the count; blank-text steps are skipped without using a number.
        // Titles "", "Sauce", "Sauce" give step 1, header Sauce, then steps 1 and 2.
        var stepIndex = 1
        groupedSteps.keys.forEach { headerTitle ->
            if (headerTitle.isNotBlank()) {
                steps.add(HeaderItem(headerTitle))
                stepIndex = 1
            }

            groupedSteps[headerTitle]?.forEach { step ->
                if (step.text.isNotBlank()) {
                    steps.add(HowToItem(number = stepIndex++, text = step.text))
                }
            }
        }
        return steps
    }

    private fun resolveDoneStepText(): String {
        // The done step text is picked at random
        val stringId = when (Random.nextInt(1, 7)) {
            1 -> R.string.recipes_how_to_done_step_text_1
            2 -> R.string.recipes_how_to_done_step_text_2
            3 -> R.string.recipes_how_to_done_step_text_3
            4 -> R.string.recipes_how_to_done_step_text_4
            5 -> R.string.recipes_how_to_done_step_text_5
            6 -> R.string.recipes_how_to_done_step_text_6
            else -> R.string.recipes_how_to_done_step_text_6
        }
        return stringRes.getString(stringId)
    }
}
