/*
 * Parses food-shop links with DeepLinkParser under Robolectric, which gives a working Uri and the
 * app's string resources. The page parameter picks the Destination. Parameter names and page
 * values match in any case, and titles and search terms come back lower-cased.
 */
package dk.meldenia.coopplus.coopfood.navigation

import android.app.Application
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.core.resources.StringResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// CF-3: coopfood deep links open a category, offers or a search in the food shop.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkParserTest {

    private val strings = StringResolver(RuntimeEnvironment.getApplication())
    private val parser = DeepLinkParser(strings)

    @Test
    fun `category, offers and search pages parse their parameters in any case`() {
        // Mixed-case Page, Category and categoryId still parse, and the title Frugt becomes frugt.
        assertEquals(
            DeepLinkParser.Destination.Categories(Category(id = 12, displayName = "frugt")),
            parser.parse(Uri.parse("coop://coopfood?Page=Category&categoryId=12&pageTitle=Frugt"))
        )
        // The percent-encoded term is decoded before it is lower-cased.
        assertEquals(
            DeepLinkParser.Destination.Search("mælk", 7),
            parser.parse(Uri.parse("coop://coopfood?page=search&searchterm=M%C3%A6lk&categoryid=7"))
        )
    }

    @Test
    fun `a missing or unreadable category id gives the default title, an unknown page nothing`() {
        // abc is no number, so the Category keeps its default id and the offers search title
        // replaces pagetitle=x.
        assertEquals(
            DeepLinkParser.Destination.Offers(Category(displayName = strings.getString(R.string.cf_offers_search_title))),
            parser.parse(Uri.parse("coop://coopfood?page=offers&categoryid=abc&pagetitle=x"))
        )
        assertEquals(DeepLinkParser.Destination.Search("", Int.MAX_VALUE), parser.parse(Uri.parse("coop://coopfood?page=search")))
        // Without a page parameter the link is Unknown, whatever else it carries.
        assertEquals(DeepLinkParser.Destination.Unknown, parser.parse(Uri.parse("coop://coopfood?categoryid=1")))
    }
}
