/*
 * Tags each remote log with the current session's user id as membership_id.
 */
package dk.meldenia.coopplus.auth.factories

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogEnhancer

class MembershipLogEnhancer(private val userRepository: UserSession) : RemoteLogEnhancer {

    override fun onRemoteLog(remoteLog: RemoteLog) {
        // A userId of 0 is treated as no user, so the property is left out.
        if(userRepository.userId != 0L){
            remoteLog.extraProperty("membership_id",userRepository.userId)
        }
    }
}
