/*
 * Builds extra tracking parameters from the user session, recomputed on each read of extraParams,
 * so they follow role and user changes.
 */
package dk.meldenia.coopplus.auth.factories

import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider
import java.util.Locale

internal class AnalyticsProperties(private val userRepository: UserSession) : ExtraParamsProvider {

    @OptIn(ExperimentalStdlibApi::class)
    override val extraParams: Map<String, String>
        get() = buildMap {
            this["dimension2"] = userRepository.role.name.lowercase(Locale.getDefault())
            // Anonymous users get only the role entry; every other role also sends its user id.
            if (userRepository.role != Role.ANONYMOUS) {
                this["consumer_profile_member_id"] = userRepository.userId.toString()
            }
        }
}
