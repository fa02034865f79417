package dk.meldenia.coopplus.recipes.data.ws

import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import io.reactivex.functions.Function

/**
 * ConfigToApiMapper
 * Maps a [WebServiceConfig] to the [RecipesWebService] api interface using the provided [WebServiceBuilder]
 */
class ConfigToApiMapper(private val builder: WebServiceBuilder) : Function<WebServiceConfig, RecipesWebService.RecipesApi> {

    /**
     * The builder is shared, so withConfig must come before create2 for the API to use this
     * config.
     */
    override fun apply(config: WebServiceConfig): RecipesWebService.RecipesApi {
        builder.withConfig(config)
        return builder.create2(RecipesWebService.RecipesApi::class.java)
    }
}
