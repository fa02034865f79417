/*
 * Dagger module wiring remote logging: it adds a Gson adapter and the log dispatcher to multibound
 * sets, and supplies the log database and RemoteLog. The database is a singleton built from the
 * application context, while RemoteLog is unscoped.
 */
package dk.meldenia.coopplus.core.logging

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import dk.meldenia.coopplus.core.ws.mocking.BaseDispatcher
import io.brivafen.json.DefaultEnumTypeAdapter
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class RemoteLogModule {

    // Unknown log levels are read as IGNORE.
    @Provides
    @Singleton
    @IntoSet
    internal fun gsonTypeAdapter(): GsonTypeAdapter =
        GsonTypeAdapter(RemoteLog.Level::class.java, DefaultEnumTypeAdapter(RemoteLog.Level.IGNORE))

    @Provides
    @Singleton
    internal fun provideLoggingDatabase(@Named("ApplicationContext") context: Context): RemoteLogDatabase =
        RemoteLogDatabase.build(context)

    /**
     * Without a scope, every injection gets a new RemoteLogImpl wrapping the injected manager and
     * network manager.
     */
    @Provides
    internal fun provideRemoteLog(
        remoteLogManager: RemoteLogManager,
        networkManager: NetworkManager
    ): RemoteLog =
        RemoteLogImpl(remoteLogManager, networkManager)

    /**
     * Contributes the singleton RemoteLogDispatcher to the set of BaseDispatcher instances.
     */
    @Provides
    @Singleton
    @IntoSet
    internal fun dispatcher(dispatcher: RemoteLogDispatcher): BaseDispatcher = dispatcher

}
