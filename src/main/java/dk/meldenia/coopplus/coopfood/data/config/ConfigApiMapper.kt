/*
 * Turns each WebServiceConfig into a FoodConfigApi client by configuring a WebServiceBuilder and
 * creating the interface from it.
 */
package dk.meldenia.coopplus.coopfood.data.config

import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import io.reactivex.functions.Function

internal class ConfigApiMapper(private val webServiceBuilder: WebServiceBuilder) :
    Function<WebServiceConfig, FoodConfigWebService.FoodConfigApi> {

        override fun apply(config: WebServiceConfig): FoodConfigWebService.FoodConfigApi {
            // The same injected builder is reused for every apply call, so withConfig must run
            // before create to build against this config.
            webServiceBuilder.withConfig(config)
            return webServiceBuilder.create(FoodConfigWebService.FoodConfigApi::class.java)
        }
    }
