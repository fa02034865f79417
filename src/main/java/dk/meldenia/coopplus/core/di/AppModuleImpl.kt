package dk.meldenia.coopplus.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.PowerManager
import dk.meldenia.coopplus.core.migration.MigrationManager
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.services.ResponseSourceImpl
import dk.meldenia.coopplus.core.store.Transformer
import dk.meldenia.coopplus.core.utils.StoreNameNormalizer
import dk.meldenia.coopplus.core.utils.UrlDecorator
import dk.meldenia.coopplus.core.utils.VisitorUrlDecorator

/**
 * The AppModule CoopApp builds from itself. Every provide call creates a new object; caching is
 * left to the component.
 */
class AppModuleImpl(private val application: Application) : AppModule {

    override fun getApplication(): Application = application

    override fun getAppContext(): Context = application

    override fun providePowerManager(context: Context): PowerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager

    /**
     * The last migrated version is stored in the given preferences under MigrationVersionKey.
     */
    override fun createMigrationManager(preferences: SharedPreferences): MigrationManager =
        MigrationManager.Builder(preferences, MigrationVersionKey).build()

    override fun provideUrlDecorator(): UrlDecorator = VisitorUrlDecorator()

    override fun provideTransformer(): Transformer = StoreNameNormalizer()

    /**
     * The gateways come from the app's settings file (see ResponseSourceImpl).
     */
    fun provideResponseSource(): ResponseSource = ResponseSourceImpl(application)

    companion object {
        const val MigrationVersionKey = "migration_version"
    }
}
