/*
 * Converts Gson-parsed recipe models into the domain Recipe type, filling absent optional data
 * with empty strings, empty lists or null. The full RecipeModel and the lighter RecipeSimpleModel
 * each have a toRecipeItem mapper. The list helpers set each recipe's favorite flag by checking
 * its id against a favorites list with containsId. Image URIs come from the private resolvers,
 * which strip the query string from the chosen URL.
 */
package dk.meldenia.coopplus.recipes.model

import android.net.Uri
import dk.meldenia.coopplus.recipes.atLeastOne
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.domain.RecipeCredit
import dk.meldenia.coopplus.recipes.domain.RecipeIngredient
import dk.meldenia.coopplus.recipes.domain.RecipeIngredientsGroup
import dk.meldenia.coopplus.recipes.domain.RecipeStep
import dk.meldenia.coopplus.recipes.domain.RecipeTag
import dk.meldenia.coopplus.recipes.domain.RecipeVideo
import dk.meldenia.coopplus.recipes.domain.containsId

/**
 * Prefers the finished-dish image and returns from the whole function inside let. If imageSources,
 * that image or its URL is missing, it defers to fallbackImageUri, so the result is null only when
 * that also finds nothing.
 */
private fun resolveImageUri(images: ImageCollection): Uri? {
    images.imageSources?.let {
        val firstImage = it.recipeDoneImage

        firstImage?.url?.let { url -> return Uri.parse(url).buildUpon().clearQuery().build() }
    }

    // no finished-dish image, use the fallback image instead
    return fallbackImageUri(images)
}

/**
 * Tries the main image, then the standard-crop thumbnail, and drops the query, so img.jpg?w=400
 * becomes img.jpg.
 */
private fun fallbackImageUri(images: ImageCollection): Uri? {
    // try the main image first
    val url = images.imageSources?.mainImage?.url ?:
            // fallback to thumbnail
            images.standardCrops?.thumbnail?.url

    return url?.let {
        Uri.parse(it).buildUpon().clearQuery().build()
    }
}

private fun toChefInfo(byline: Byline?): RecipeCredit {
    val authorName = byline?.authorName ?: ""
    val photographer = byline?.photographer ?: ""

    return RecipeCredit(authorName, photographer)
}

/**
 * A null list maps to an empty list, and a group without a name gets an empty name.
 */
private fun toIngredientGroups(list: List<IngredientGroup>?): List<RecipeIngredientsGroup> {
    return list?.map { group ->
        val groupIngredients = group.ingredients.map { ingredient ->

            RecipeIngredient(
                ingredient.name,
                ingredient.namePlural,
                ingredient.amount,
                ingredient.unitKey,
                ingredient.unit?.name,
                ingredient.unit?.namePlural,
                ingredient.note
            )
        }

        RecipeIngredientsGroup(group.name ?: "", groupIngredients)
    } ?: emptyList()
}

private fun toRecipeStep(stepModel: StepModel): RecipeStep {
    val step = stepModel.textStripped ?: stepModel.text

    return RecipeStep(stepModel.title ?: "", step)
}

private fun toRecipeSteps(list: List<StepModel>) = list.map { toRecipeStep(it) }

/**
 * Drops groups whose tagValues is null and skips every tag in a group with a null groupName.
 * Within named groups, the tag name and alias are asserted non-null with !!.
 */
private fun toTagGroups(list: List<TagGroupModel>?): List<RecipeTag> {
    return list?.filter { it.tagValues != null }
        ?.flatMap { tagGroup ->
            tagGroup.tagValues!!.mapNotNull { tag ->
                val tagGroupName = tagGroup.groupName

                if (tagGroupName != null)
                    RecipeTag(tagGroupName, tag.name!!, tag.alias!!)
                else
                    null
            }
        } ?: emptyList()
}

fun VideoCollection.toRecipeVideo(): RecipeVideo {
    return RecipeVideo(smallImage?.url, largeVideo?.url)
}

/**
 * Arguments are positional in Recipe's constructor order. images yields both a primary URI, which
 * prefers the finished-dish image, and a separate fallback URI. persons passes through atLeastOne,
 * and metrics must be non-null or !! throws. The last positional flag is false here and true in
 * the simple mapper.
 */
fun RecipeModel.toRecipeItem(favorite: Boolean): Recipe {
    return Recipe(
        id,
        name,
        favorite,
        toChefInfo(byline),
        atLeastOne(persons),
        recipeDoneText ?: "",
        introductionStripped ?: "",
        stepCount,
        toRecipeSteps(steps),
        images?.let { resolveImageUri(it) },
        tipsStripped,
        images?.let { fallbackImageUri(it) },
        toIngredientGroups(ingredientGroups),
        toTagGroups(tags),
        owner?.name ?: "",
        metrics!!,
        chef?.icon?.url,
        chef?.thumbnail?.url,
        video?.toRecipeVideo(),
        false,
        addToBasketEnabled = hasAddToBasket
    )
}

/**
 * Builds a Recipe from the slim model: one person, no steps, ingredients or tags, and only the
 * fallback image. metrics must be non-null.
 */
fun RecipeSimpleModel.toRecipeItem(favorite: Boolean): Recipe {
    return Recipe(
        id,
        name,
        favorite,
        null,
        1,
        "",
        "",
        null,
        emptyList(),
        null,
        null,
        images?.let { fallbackImageUri(it) },
        emptyList(),
        emptyList(),
        owner?.name ?: "",
        metrics!!,
        null,
        null,
        null,
        true,
        addToBasketEnabled = hasAddToBasket
    )
}

/**
 * Returns copies with isFavorite recomputed from the favorites' ids, leaving all other fields
 * unchanged.
 */
fun List<Recipe>.appendFavoritesMeta(favorites: List<Recipe>) =
    map { it.copy(isFavorite = favorites.containsId(it.id)) }

fun List<RecipeModel>.toRecipes(favorites: List<Recipe>) =
    map { it.toRecipeItem(favorites.containsId(it.id)) }

fun List<RecipeSimpleModel>.toRecipesFromSimple(favorites: List<Recipe>) =
    map { it.toRecipeItem(favorites.containsId(it.id)) }

/**
 * Marks every recipe as a favorite without consulting any list.
 */
fun List<RecipeModel>.toFavoriteItems() = map { it.toRecipeItem(true) }
