/*
 * Turns a store into an integer zip code for use as an RxJava Function.
 */
package dk.meldenia.coopplus.coopfood.data.account

import dk.meldenia.coopplus.stores.factory.Store
import io.reactivex.functions.Function

object StoreZipCodeMapper : Function<Store, Int> {
    override fun apply(store: Store): Int {
        val locationZip = store.location.postalCode
        return if (locationZip != null) {
            locationZip.toInt()
        } else {
            // A store with no postal code maps to 2650 rather than failing.
            2650
        }
    }
}
