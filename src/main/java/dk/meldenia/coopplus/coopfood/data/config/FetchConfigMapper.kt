/*
 * flatMap step that calls getConfig on the api; the type parameters are nominal.
 */
package dk.meldenia.coopplus.coopfood.data.config

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FetchConfigMapper<Api : Any, Response> : Function<Api, SingleSource<out Response>> {

    override fun apply(api: Api): SingleSource<out Response> {
        // The api cast throws ClassCastException if anything but a FoodConfigApi is passed.
        @Suppress("UNCHECKED_CAST")
        return (api as FoodConfigWebService.FoodConfigApi).getConfig() as SingleSource<out Response>
    }
}
