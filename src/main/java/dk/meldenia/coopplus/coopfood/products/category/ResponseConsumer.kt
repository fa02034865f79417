/*
 * Wraps a Kotlin callback as an RxJava Consumer so loadCategories can pass it to doOnSuccess.
 */
package dk.meldenia.coopplus.coopfood.products.category

import dk.meldenia.coopplus.coopfood.data.search.CategoriesResponse
import io.reactivex.functions.Consumer

internal class ResponseConsumer(private val callback: (CategoriesResponse) -> Unit) : Consumer<CategoriesResponse> {

    override fun accept(t: CategoriesResponse) {
        callback(t)
    }

}
