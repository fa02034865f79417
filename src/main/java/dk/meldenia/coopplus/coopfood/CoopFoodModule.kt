package dk.meldenia.coopplus.coopfood

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.config.CfConfigRepository
import dk.meldenia.coopplus.core.resources.ResourceLookup

/**
 * Dependency injection module for CoopFood functionality.
 */
@Module
class CoopFoodModule {
    /** Provides a background resolver. */
    @Provides
    fun provideBackgroundResolver(
        metaResources: ResourceLookup,
        configRepository: CfConfigRepository
    ): BackgroundResolver = BackgroundResolver(metaResources, configRepository)

    /** Provides shared preferences for the coopfood package. */
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("dk.meldenia.coopfood", Context.MODE_PRIVATE)
}
