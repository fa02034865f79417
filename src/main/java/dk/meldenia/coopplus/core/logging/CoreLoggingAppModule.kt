/*
 * Adds the logging endpoint path on top of the inherited logging bindings.
 */
package dk.meldenia.coopplus.core.logging

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CoreLoggingAppModule : BaseCoreLoggingModule() {
    @Provides
    @Singleton
    internal fun apiConfig() = RemoteLogApiConfig("EventsIngestion/v3/Log")
}
