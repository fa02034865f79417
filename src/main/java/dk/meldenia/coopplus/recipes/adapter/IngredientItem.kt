/*
 * Presents one recipe ingredient scaled to a chosen number of servings, with singular or plural
 * wording picked from the scaled amount; display name, unit and quantity text form both the id and
 * the identity check.
 */
package dk.meldenia.coopplus.recipes.adapter

import dk.meldenia.coopplus.recipes.domain.RecipeIngredient
import dk.meldenia.coopplus.recipes.domain.formatRating
import io.brivafen.mvvm.recycler.DiffableItem

class IngredientItem(
    @get:JvmName("ingredientValue") val ingredient: RecipeIngredient,
    private val unit: String?,
    private val baseServings: Int,
    private val targetServings: Int
) : ListItem {

    // Amount scaled from the base servings to the target servings, rounded to one decimal
    val scaledAmount
        get() = Math.rint((ingredient.amount / baseServings * targetServings) * 10) / 10

    /**
     * The plural unit is used only above 1, so 1.0 stays singular; without a plural it falls back
     * to the singular, then unitKey, then an empty string.
     */
    private fun getIngredientName() = (if (scaledAmount > 1 &&
        !ingredient.unitPlural.isNullOrBlank()
    ) ingredient.unitPlural
    else ingredient.unitSingular ?: ingredient.unitKey) ?: ""

    /**
     * Example: amount 1.0 scaled from 3 to 2 servings is 0.667, times 10 is 6.67, rounded to 7,
     * giving 0.7; an unscaled amount of 0.0 shows no quantity.
     */
    fun getQuantityText() =
        if (ingredient.amount == 0.0) ""
        else "${formatRating(scaledAmount)} ${getIngredientName()}"

    fun hasNote() = getNote() != null

    fun getIngredient() = ingredient

    fun getDisplayName() = (if (scaledAmount > 1 &&
        !ingredient.namePlural.isNullOrBlank()
    ) ingredient.namePlural
    else ingredient.name).capitalize()

    fun getNote() = ingredient.note

    /**
     * Because the id is built from the shown texts, changing the servings yields a new id.
     */
    override val id: Long get() = "${getDisplayName()}|$unit|${getQuantityText()}".hashCode().toLong()

    override fun hasSameContents(other: DiffableItem) = true

    override fun isSameItem(other: DiffableItem) = (other as? IngredientItem)?.let {
        getDisplayName() == it.getDisplayName() &&
                unit == it.unit &&
                getQuantityText() == it.getQuantityText()
    } ?: false
}
