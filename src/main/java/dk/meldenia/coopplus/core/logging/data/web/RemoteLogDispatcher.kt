package dk.meldenia.coopplus.core.logging.data.web

import dk.meldenia.coopplus.core.persistence.mock.BaseMockService
import dk.meldenia.coopplus.core.persistence.mock.MockedResponse
import dk.meldenia.coopplus.core.persistence.mock.ResponseHolder

class RemoteLogDispatcher : BaseMockService() {
    val sendLog = ResponseHolder().cleanOnDestroy()

    override fun dispatch(
        path: String,
        method: String
    ): MockedResponse {
        return when {
            path.isLike(".*/log") -> sendLog.response
            else -> super.dispatch(path, method)
        }
    }
}
