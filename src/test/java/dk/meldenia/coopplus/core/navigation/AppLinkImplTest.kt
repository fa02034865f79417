/*
 * Checks the two lookups into the AppLinkImpl table: Uri.toAppLinkImpl matches by host, ignoring
 * case, path and query, and findByInAppActionId matches by number. Each gives null when nothing
 * matches.
 */
package dk.meldenia.coopplus.core.navigation

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// CORE-2: DeepLinkDispatcher's resolvers look a link up here, by host for URIs and by id for in-app actions.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLinkImplTest {

    @Test
    fun `a link matches its table entry by host in any case, whatever its path`() {
        assertEquals(AppLinkImpl.SHOPPING_LIST, Uri.parse("coop://shoppinglist/anything?x=1").toAppLinkImpl())
        // The host and the entry's name differ: MemberAccount maps to BONUS_OVERVIEW.
        assertEquals(AppLinkImpl.BONUS_OVERVIEW, Uri.parse("coop://MemberAccount").toAppLinkImpl())
    }

    @Test
    fun `an unknown host, a link without host and an unknown action id find nothing`() {
        assertNull(Uri.parse("coop://nosuchpage").toAppLinkImpl())
        // With a single slash the text after the scheme is a path, so the Uri has no host to
        // match.
        assertNull(Uri.parse("coop:/ShoppingList").toAppLinkImpl())
        assertNull(AppLinkImpl.findByInAppActionId(12))
        assertEquals(AppLinkImpl.RECEIPT_DETAIL, AppLinkImpl.findByInAppActionId(4))
    }
}
