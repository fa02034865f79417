package dk.meldenia.coopplus.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.PowerManager
import dk.meldenia.coopplus.core.background.BackgroundImageProvider
import dk.meldenia.coopplus.core.migration.MigrationManager
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.money.NumberFormatter
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.ForegroundTracker
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider
import dk.meldenia.coopplus.core.store.Transformer
import dk.meldenia.coopplus.core.tracking.TrackingService
import dk.meldenia.coopplus.core.CompletableProvider
import dk.meldenia.coopplus.core.utils.UrlDecorator

/**
 * The application-wide module the component's factories ask for the app's own objects.
 */
interface AppModule {

    fun getApplication(): Application

    fun getAppContext(): Context

    fun providePowerManager(context: Context): PowerManager

    fun createMigrationManager(preferences: SharedPreferences): MigrationManager

    fun provideUrlDecorator(): UrlDecorator

    fun provideTransformer(): Transformer

    fun getZoneLocaleProvider(): ZoneLocaleProvider

    /**
     * The key DeviceIntegrityChecker's SafetyNet attestation is made with.
     */
    fun getGoogleApiKey(): String

    fun provideNumberFormatter(zoneLocaleProvider: ZoneLocaleProvider): NumberFormatter

    fun provideCurrencyProvider(stringResolver: StringResolver): CurrencyProvider

    fun provideBackgroundImageProvider(appForegroundMonitor: ForegroundTracker, metaResources: ResourceLookup): BackgroundImageProvider

    /**
     * Called with the tracker the component binds as its TrackingService.
     */
    fun initTracking(tracker: TrackingService)

    /**
     * Called with the update checker the component binds as its CompletableProvider.
     */
    fun registerUpdater(updateChecker: CompletableProvider)
}
