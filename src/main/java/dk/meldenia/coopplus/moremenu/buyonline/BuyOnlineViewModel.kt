/*
 * View model for the buy-online screen. It maps each tapped card to a fixed web address and
 * provides a back action.
 */
package dk.meldenia.coopplus.moremenu.buyonline

import androidx.annotation.IdRes
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost
import io.brivafen.mvvm.BaseViewModel

class BuyOnlineViewModel(private val navigator: MoreMenuNavigationHost) : BaseViewModel<NavigationCommands>() {

    /**
     * Handles clicks on the three cards by navigating to the web shop that belongs to the clicked card.
     */
    fun onCardClicked(
        @IdRes id: Int
    ) {
        // Nothing happens when no navigation host is attached, because content is then null.
        content?.navigateTo(
            when (id) {
                // Each known card id maps to its own fixed address; any other id throws.
                R.id.card_coop_shopping -> UrlNavTarget("https://shopping.example/")
                R.id.card_coop_mad -> UrlNavTarget("http://groceries.example/?cid=app9821758386&utm_campaign=medlemsapptilmad&utm_medium=medlemsapp&utm_source=medlemsapp&utm_content=genapp")
                R.id.card_coop_vin -> UrlNavTarget("http://groceries.example/wine?cid=app8823002399")
                else -> throw UnsupportedOperationException("Unsupported card id")
            }
        )
    }

    /**
     * Each read returns a new lambda that calls the navigator's navigateBack when invoked.
     */
    val createBackAction: () -> Unit
        get() = { navigator.navigateBack() }
}
