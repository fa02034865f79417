/*
 * Fills in the basket's zip code when none is chosen yet. The value comes from the customer's
 * delivery addresses, then the associated store's postal code, then 2650. The network work runs on
 * the io scheduler. The basket is updated on the main thread, and the returned Completable never
 * signals an error.
 */
package dk.meldenia.coopplus.coopfood.data.account

import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.hasZipCodeSelected
import dk.meldenia.coopplus.coopfood.utils.retryWithBackoff
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ZipCodeUpdater(

    private val accountWebService: AccountWebService,
    private val basketManager: BasketManager,
    private val profileRepository: ProfileRepository,
    private val storesRepository: StoresRepository
) {

    fun syncZipCode(): Completable {
        val basket = basketManager.currentBasket
        // A missing basket counts as having no zip code. A basket that already has one completes
        // at once without any network call.
        return if (basket == null || !basket.hasZipCodeSelected()) {
            accountWebService
                .fetchDeliveryAddresses()
                .subscribeOn(Schedulers.io())
                .flatMap { addresses ->
                    if (addresses.isNotEmpty()) {
                        // Takes the last address in the list. A null zipCode there throws, and
                        // that failure goes to the retry and then the error completion.
                        Single
                            .just(addresses.last().zipCode!!)
                    } else {
                        // Used only when there are no addresses. Any failure in this lookup
                        // becomes 2650, so this branch never reaches the retry.
                        profileRepository
                            .associatedStoreStream
                            .firstOrError()
                            .flatMap { store ->
                                storesRepository
                                    .getStoreById(store.id)
                                    .map(StoreZipCodeMapper)
                            }
                            .onErrorReturnItem(2650)
                    }
                }
                .retryWhen(retryWithBackoff(2))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { zip ->
                    Timber.d("zip: %s", zip)
                    // Only positive zips are stored. For example, 2650 is set, while 0 leaves the
                    // basket unchanged.
                    if (zip > 0) {
                        basketManager.setZipCode(zip)
                    }
                }
                .toCompletable()
                .onErrorComplete(ZipCodeErrorPredicate)
        } else Completable.complete()
    }
}
