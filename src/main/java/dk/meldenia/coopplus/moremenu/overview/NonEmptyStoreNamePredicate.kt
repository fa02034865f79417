/*
 * Filter that lets a store through only when its name has at least one character.
 */
package dk.meldenia.coopplus.moremenu.overview

import dk.meldenia.coopplus.stores.factory.Store
import io.reactivex.functions.Predicate

internal object NonEmptyStoreNamePredicate : Predicate<Store> {
  override fun test(store: Store): Boolean {
    return store.name.isNotEmpty()
  }
}
