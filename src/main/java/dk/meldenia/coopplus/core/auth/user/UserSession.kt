/*
 * Holds the current user's id, role and scheme; update replaces all three together and onDestroy
 * restores the starting defaults.
 */
package dk.meldenia.coopplus.core.auth.user

import dk.meldenia.coopplus.core.di.Destroyable

class UserSession : Destroyable {

    /**
     * The JvmName renames keep the property getters from clashing on the JVM with the explicit
     * getUserId, getRole and getUserScheme methods below.
     */
    @get:JvmName("userIdValue")
    var userId: Long = 0L
        private set
    @get:JvmName("roleValue")
    var role: Role = Role.ANONYMOUS
        private set
    @get:JvmName("userSchemeValue")
    var userScheme: UserScheme = UserScheme.UNKNOWN
        private set

    /**
     * Callers read the session both as properties and through these getters.
     */
    fun getUserId(): Long = userId

    fun getRole(): Role = role

    fun getUserScheme(): UserScheme = userScheme

    fun update(userId: Long, role: Role, userScheme: UserScheme) {
        this.userId = userId
        this.userScheme = userScheme
        this.role = role
    }

    override fun onDestroy() {
        userId = 0L
        role = Role.ANONYMOUS
        userScheme = UserScheme.UNKNOWN
    }
}
