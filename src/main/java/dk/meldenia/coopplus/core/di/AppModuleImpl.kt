package dk.meldenia.coopplus.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.PowerManager
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.background.AppBackgroundImageProvider
import dk.meldenia.coopplus.core.background.BackgroundImageProvider
import dk.meldenia.coopplus.core.migration.ClearAuthMigration
import dk.meldenia.coopplus.core.migration.MigrationManager
import dk.meldenia.coopplus.core.migration.OfferCacheMigration
import dk.meldenia.coopplus.core.migration.ShoppingListMigration
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.money.NumberFormatter
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.ForegroundTracker
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.services.ResponseSourceImpl
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider
import dk.meldenia.coopplus.core.services.getCopenhagenZone
import dk.meldenia.coopplus.core.store.Transformer
import dk.meldenia.coopplus.core.tracking.TrackingService
import dk.meldenia.coopplus.core.CompletableProvider
import dk.meldenia.coopplus.core.utils.StoreNameNormalizer
import dk.meldenia.coopplus.core.utils.UrlDecorator
import dk.meldenia.coopplus.core.utils.VisitorUrlDecorator
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer
import dk.meldenia.coopplus.scanner.ScannerController
import java.util.Locale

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
     * The last migrated version is stored in the given preferences under MigrationVersionKey. The app's
     * migrations (core/migration) run on an upgrade from an older stored version.
     */
    override fun createMigrationManager(preferences: SharedPreferences): MigrationManager =
        MigrationManager.Builder(preferences, MigrationVersionKey)
            .addMigration(ClearAuthMigration())
            .addMigration(OfferCacheMigration())
            .addMigration(ShoppingListMigration())
            .build()

    override fun provideUrlDecorator(): UrlDecorator = VisitorUrlDecorator()

    override fun provideTransformer(): Transformer = StoreNameNormalizer()

    /**
     * The gateways come from the app's settings file (see ResponseSourceImpl).
     */
    fun provideResponseSource(): ResponseSource = ResponseSourceImpl(application)

    /**
     * Times and numbers are shown for Denmark: the Copenhagen zone and the Danish locale.
     */
    override fun getZoneLocaleProvider(): ZoneLocaleProvider = object : ZoneLocaleProvider {
        override fun getZone() = getCopenhagenZone()
        override fun getLocale() = Locale("da", "DK")
    }

    override fun getGoogleApiKey(): String = application.getString(R.string.google_api_key)

    override fun provideNumberFormatter(zoneLocaleProvider: ZoneLocaleProvider): NumberFormatter =
        NumberFormatter(zoneLocaleProvider)

    override fun provideCurrencyProvider(stringResolver: StringResolver): CurrencyProvider = CurrencyProvider()

    override fun provideBackgroundImageProvider(appForegroundMonitor: ForegroundTracker, metaResources: ResourceLookup): BackgroundImageProvider =
        AppBackgroundImageProvider(appForegroundMonitor, metaResources)

    /**
     * The app's own deserializers come from the feature modules' sets; the app adds none.
     */
    fun provideGsonDeserializers(): Set<GsonDeserializer> = emptySet()

    /**
     * The manager that creates and drops the logged-in component (AuthenticationManagerImpl
     * reports login and logout to it).
     */
    fun provideDaggerComponentsManager(): DaggerComponentsManager = DaggerComponentsManager()

    /*
     * The calls below are made by the factories that hand the given object on as the bound type
     * (AuthenticationListener, FeatureToggles, ScannerController, TrackingService,
     * CompletableProvider); the binding is that hand-on, so the module has nothing to add.
     */

    fun registerAuthListener(listener: DaggerComponentsManager) {}

    fun bindFeatureManager(featureManager: FeatureToggles) {}

    fun bindScannerManager(scannerManager: ScannerController) {}

    override fun initTracking(tracker: TrackingService) {}

    override fun registerUpdater(updateChecker: CompletableProvider) {}

    companion object {
        const val MigrationVersionKey = "migration_version"
    }
}
