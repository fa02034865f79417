/*
 * Turns a deep-link Uri into a Destination that FeatureNavigator.navigateToPage acts on. The whole
 * link is lowercased before parsing, and the "page" query parameter selects the destination type.
 * The other parameters fill in a category, search term or campaign category id, with defaults when
 * they are absent or unusable.
 */
package dk.meldenia.coopplus.coopfood.navigation

import android.net.Uri
import androidx.annotation.StringRes
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.core.resources.StringResolver

class DeepLinkParser(private val stringResources: StringResolver) {

    /**
     * Unknown covers a null link, a missing page parameter and any page value not handled in
     * parse.
     */
    sealed class Destination {
        object Unknown : Destination()
        data class Search(val searchTerm: String?, val campaignCategoryId: Int) : Destination()
        data class Offers(val category: Category) : Destination()
        data class Categories(val category: Category) : Destination()
    }

    fun parse(uri: Uri?): Destination {
        if (uri == null) {
            return Destination.Unknown
        }
        val deepLinkString = uri.toString()
        // Lowercasing makes parameter names and values case-insensitive, so ?Page=Offers matches
        // "offers"; it also lowercases the search term and page title that are passed on.
        val deepLinkLowerCase = deepLinkString.toLowerCase()
        val deepLinkUri = Uri.parse(deepLinkLowerCase)
        return when (getQueryParameter(deepLinkUri, "page")) {
            "category" -> {
                Destination.Categories(category = buildCategory(deepLinkUri, R.string.cf_category_search_title))
            }
            "offers" -> {
                Destination.Offers(category = buildCategory(deepLinkUri, R.string.cf_offers_search_title))
            }
            "search" -> {
                Destination.Search(searchTerm = parseSearchTerm(deepLinkUri), campaignCategoryId = parseCategoryId(deepLinkUri))
            }
            else -> {
                Destination.Unknown
            }
        }
    }

    private fun buildCategory(uri: Uri, @StringRes defaultTitle: Int): Category {
        val id = getQueryParameter(uri, "categoryid")?.toIntOrNull()
        val title = getQueryParameter(uri, "pagetitle")

        // The link's category is used only when categoryid parses as an Int and pagetitle is
        // present; for example, categoryid=12 without pagetitle falls back to a category carrying
        // only the default title.
        return if (id != null && title != null) {
            Category(
                    id = id,
                    displayName = title
            )
        } else {
            Category(
                    displayName = stringResources.getString(defaultTitle)
            )
        }

    }

    private fun parseSearchTerm(uri: Uri): String {
        return getQueryParameter(uri, "searchterm").orEmpty()
    }

    // Int.MAX_VALUE: no campaign category selected
    private fun parseCategoryId(uri: Uri): Int {
        // A missing or non-numeric categoryid, such as categoryid=abc, yields the no-category
        // value.
        return getQueryParameter(uri, "categoryid")?.toIntOrNull() ?: Int.MAX_VALUE
    }

    private fun getQueryParameter(uri: Uri, key: String): String? {
        // A NullPointerException from the lookup is treated the same as an absent parameter.
        return try {
            uri.getQueryParameter(key)
        } catch (ignored: NullPointerException) {
            null
        }
    }

}
