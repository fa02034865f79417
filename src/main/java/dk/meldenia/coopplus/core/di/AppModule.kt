package dk.meldenia.coopplus.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.PowerManager
import dk.meldenia.coopplus.core.migration.MigrationManager
import dk.meldenia.coopplus.core.store.Transformer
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
}
