/*
 * Maps an incoming link to one of four navigation targets, based on two independent checks:
 * whether the link carries a non-blank recipeid query value and whether it contains the favorite
 * marker.
 */
package dk.meldenia.coopplus.recipes.factory

import android.net.Uri

class DeepLinkResolver() {

    /**
     * Together the two checks select one of these outcomes: no id and no marker gives Unresolved,
     * and an id with the marker gives DetailsNovo.
     */
    sealed class DeepLinkTarget {
        object Unresolved : DeepLinkTarget()
        object Favorites : DeepLinkTarget()
        data class Details(val recipeId: String) : DeepLinkTarget()
        data class DetailsNovo(val recipeId: String) : DeepLinkTarget()
    }

    fun resolve(uri: Uri?): DeepLinkTarget {
        // The recipe id is read from the lower-cased link, the favorite marker from the original one
        val lowercaseUri = uri.toString().lowercase()
        val parsedUri = Uri.parse(lowercaseUri)

        val recipeIdParam = getRecipeIdParam(parsedUri)

        // For example, a link containing ShopAFavorite with recipeId=AB12 yields
        // DetailsNovo("ab12"), while the same link without the marker yields Details("ab12").
        return when {
            !uri.isFavoriteLink() && recipeIdParam.isNullOrEmpty() -> DeepLinkTarget.Unresolved
            !uri.isFavoriteLink() && !recipeIdParam.isNullOrEmpty() -> DeepLinkTarget.Details(recipeId = recipeIdParam)
            uri.isFavoriteLink() && recipeIdParam.isNullOrEmpty() -> DeepLinkTarget.Favorites
            uri.isFavoriteLink() && !recipeIdParam.isNullOrEmpty() -> DeepLinkTarget.DetailsNovo(recipeId = recipeIdParam)
            else -> DeepLinkTarget.Unresolved
        }
    }

    private fun getRecipeIdParam(uri: Uri): String? {
        // A whitespace-only value trims to empty, so resolve treats it as no id.
        return uri.getQueryParameter("recipeid")?.trim()
    }

    private fun Uri?.isFavoriteLink(): Boolean {
        // The marker match is case-sensitive and can occur anywhere in the link text, including
        // the path or query.
        return this?.toString()?.contains("ShopAFavorite") ?: false
    }
}
