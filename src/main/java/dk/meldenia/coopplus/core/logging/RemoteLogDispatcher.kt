package dk.meldenia.coopplus.core.logging

import dk.meldenia.coopplus.core.ws.mocking.BaseDispatcher
import dk.meldenia.coopplus.core.ws.mocking.MockedResponse
import dk.meldenia.coopplus.core.ws.mocking.MockingContainer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so the container the module registers is the one tests configure.
 */
@Singleton
class RemoteLogDispatcher
@Inject constructor() : BaseDispatcher() {

    val sendLog = cleanOnDestroy(MockingContainer())

    // Answers requests to the log endpoint with the mocked response, anything else falls through.
    override fun dispatch(path: String, method: String): MockedResponse = when {
        path with ".*/log" -> sendLog()
        else -> super.dispatch(path, method)
    }
}
