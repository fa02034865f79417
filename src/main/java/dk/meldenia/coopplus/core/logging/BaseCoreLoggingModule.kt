/*
 * Dagger bindings for remote logging: a Gson adapter for the log level enum, one log database
 * built from the Context, the RemoteLogDispatcher exposed as the BaseMockService, and a RemoteLog
 * binding without @Singleton. That last binding means each injection builds a fresh, separately
 * stateful RemoteLogImpl.
 */
package dk.meldenia.coopplus.core.logging

import android.content.Context
import dagger.Module
import dagger.Provides
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogDispatcher
import dk.meldenia.coopplus.core.persistence.mock.BaseMockService
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import io.brivafen.gson.EnumTypeAdapter
import javax.inject.Singleton

/**
 * This module provides components needed in app usage of logging.
 */
@Module
open class BaseCoreLoggingModule {

    /**
     * Registers EnumTypeAdapter for RemoteLog.Level, constructed with IGNORE as its argument.
     */
    @Provides
    @Singleton
    internal fun gsonTypeAdapter() =
        GsonTypeAdapter(RemoteLog.Level::class.java, EnumTypeAdapter(RemoteLog.Level.IGNORE))

    /**
     * Returns the app RemoteLogDatabase.
     */
    @Provides
    @Singleton
    internal fun provideLoggingDatabase(context: Context): RemoteLogDatabase {
        return RemoteLogDatabase.build(context)
    }

    /**
     * Returns the logging interface.
     */
    @Provides
    internal fun provideRemoteLog(
        remoteLogManager: RemoteLogManager,
        networkManager: NetworkManager
    ): RemoteLog = RemoteLogImpl(
        remoteLogManager,
        networkManager
    )

    /**
     * Binds the singleton dispatcher under the BaseMockService type, so injecting BaseMockService
     * yields this same object.
     */
    @Provides
    @Singleton
    internal fun dispatcher(dispatcher: RemoteLogDispatcher): BaseMockService = dispatcher
}
