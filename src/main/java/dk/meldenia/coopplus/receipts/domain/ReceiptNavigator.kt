/*
 * Turns screen requests into navigation events: openReceiptDetails pushes a direction to the
 * details screen into a relay that observeDestinations exposes.
 */
package dk.meldenia.coopplus.receipts.domain

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.receipts.ReceiptFragmentDirections
import io.reactivex.Observable

class ReceiptNavigator : BaseNavigationHost() {

    /**
     * A PublishRelay keeps no past events, so a direction pushed before anyone subscribes is lost.
     */
    private val navigationEvents: PublishRelay<NavDirections> = PublishRelay.create()


    override fun observeDestinations(): Observable<NavDirections> {
        return navigationEvents
    }

    fun openReceiptDetails(receiptId: String) {
        navigationEvents.accept(ReceiptFragmentDirections.toReceiptDetailsScreen(receiptId))
    }
}
