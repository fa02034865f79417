// Stand-in for the app's backend, gateway "recipes": the recipe search, the Novo collection, type-ahead,
// recipes by id and the member's favourite recipes (recipes/data/ws/RecipesWebService.RecipesApi).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.recipes.model.FavoriteRecipeMeta
import dk.meldenia.coopplus.recipes.model.Ingredient
import dk.meldenia.coopplus.recipes.model.IngredientGroup
import dk.meldenia.coopplus.recipes.model.Metrics
import dk.meldenia.coopplus.recipes.model.OwnerInfo
import dk.meldenia.coopplus.recipes.model.RecipeModel
import dk.meldenia.coopplus.recipes.model.RecipeSimpleModel
import dk.meldenia.coopplus.recipes.model.RecipesSearchResponse
import dk.meldenia.coopplus.recipes.model.RecipesSuggestionsResponse
import dk.meldenia.coopplus.recipes.model.StepModel
import dk.meldenia.coopplus.recipes.model.TagGroupModel
import dk.meldenia.coopplus.recipes.model.TagValueModel
import okhttp3.mockwebserver.MockResponse

class RecipesEndpoints(gson: Gson, private val auth: AuthEndpoints) : GatewayEndpoints("recipes", gson) {

    /** The stored recipes; search, Novo, type-ahead and by-id reads all filter this list. */
    val recipes: MutableList<RecipeModel> = mutableListOf(
        recipe("1", "Pasta with tomato sauce", 4, 90.0, null, ingredient(1, "pasta", 400.0, "g"), ingredient(2, "tomatoes", 6.0, null)),
        recipe("2", "Pancakes", 2, 80.0, null, ingredient(3, "flour", 250.0, "g"), ingredient(4, "milk", 5.0, "dl"), ingredient(5, "eggs", 3.0, null)),
        recipe("3", "Green salad", 2, 70.0, "Novo 1", ingredient(6, "lettuce", 1.0, null), ingredient(7, "cucumber", 1.0, null)),
        recipe("4", "Vegetable soup", 4, 60.0, "Novo 2", ingredient(8, "carrots", 500.0, "g"), ingredient(9, "onions", 2.0, null))
    )

    /** Favourite recipe ids per membership number, in the order they were added. */
    val favorites: MutableMap<Long, MutableList<String>> = mutableMapOf()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "recipes", "search") -> search(call)
        call.matches("GET", "recipes", "typeahead") -> typeAhead(call)
        call.matches("GET", "recipes") -> byIds(call)
        call.matches("PUT", "social", "setfavorite") -> setFavorite(call)
        call.matches("DELETE", "social", "deletefavorite") -> deleteFavorite(call)
        call.matches("GET", "social", "getfavorites") -> getFavorites(call)
        else -> null
    }

    /** Most rated first (the models hold no page views); collectionName=novo keeps the recipes of the Novo tag group. */
    private fun search(call: BackendCall): MockResponse {
        val count = call.query("count")?.toIntOrNull() ?: recipes.size
        val found = if (call.query("collectionName").equals("novo", ignoreCase = true)) {
            recipes.filter { recipe -> recipe.tags.orEmpty().any { it.groupName == NOVO } }
        } else {
            recipes
        }
        return ok(RecipesSearchResponse(found.sortedByDescending { it.metrics?.ratingCount ?: 0 }.take(count)))
    }

    /** Recipes whose name contains the term, at most [results] of them. */
    private fun typeAhead(call: BackendCall): MockResponse {
        val term = call.query("term").orEmpty()
        val results = call.query("results")?.toIntOrNull() ?: recipes.size
        val found = recipes.filter { it.name.contains(term, ignoreCase = true) }.take(results)
            .map { RecipeSimpleModel(it.id, it.name, it.metrics, it.images, it.owner, it.hasAddToBasket) }
        return ok(RecipesSuggestionsResponse(found))
    }

    private fun byIds(call: BackendCall): MockResponse {
        val ids = call.request.requestUrl?.queryParameterValues("id").orEmpty()
        return ok(ids.mapNotNull { id -> recipes.firstOrNull { it.id == id } })
    }

    /** The body is the recipe id as a JSON string. */
    private fun setFavorite(call: BackendCall): MockResponse {
        val member = auth.memberOf(call) ?: return MockResponse().setResponseCode(401)
        val recipeId = gson.fromJson(call.body, String::class.java)
        val ids = favorites.getOrPut(member.membershipNumber) { mutableListOf() }
        if (recipeId !in ids) ids.add(recipeId)
        return ok(FavoriteRecipeMeta(recipeId))
    }

    private fun deleteFavorite(call: BackendCall): MockResponse {
        val member = auth.memberOf(call) ?: return MockResponse().setResponseCode(401)
        val recipeId = call.query("recipeId") ?: return MockResponse().setResponseCode(400)
        favorites[member.membershipNumber]?.remove(recipeId)
        return ok(recipeId)
    }

    /** A member without favourites gets 404, which the app reads as an empty list. */
    private fun getFavorites(call: BackendCall): MockResponse {
        val member = auth.memberOf(call) ?: return MockResponse().setResponseCode(401)
        val ids = favorites[member.membershipNumber].orEmpty()
        if (ids.isEmpty()) return MockResponse().setResponseCode(404)
        return ok(ids.map { FavoriteRecipeMeta(it) })
    }

    private companion object {
        const val NOVO = "Novo"

        fun ingredient(id: Int, name: String, amount: Double, unit: String?) =
            Ingredient(id, listOfNotNull(amount.toString(), unit, name).joinToString(" "), true, amount, unit, null, name, null, null, name, false)

        fun recipe(id: String, name: String, persons: Int, rating: Double, novoTag: String?, vararg ingredients: Ingredient) =
            RecipeModel(
                id, null, name, null, persons, "Enjoy your meal", "How to make $name.", 2,
                listOf(StepModel(null, "Prepare the ingredients.", "Prepare the ingredients.", emptyList()),
                    StepModel(null, "Cook and serve.", "Cook and serve.", emptyList())),
                null, null, listOf(IngredientGroup(null, ingredients.toList())),
                novoTag?.let { listOf(TagGroupModel(NOVO, true, listOf(TagValueModel(it, it.lowercase())))) },
                OwnerInfo("coop", "Coop"), Metrics(rating, id.toInt() * 10), null, null, true
            )
    }
}
