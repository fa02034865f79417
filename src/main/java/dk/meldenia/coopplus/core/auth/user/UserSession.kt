package dk.meldenia.coopplus.core.auth.user

import dk.meldenia.coopplus.core.di.Destroyable

class UserSession : Destroyable {

    var userId: Long = 0L
        private set
    var role: Role = Role.ANONYMOUS
        private set
    var userScheme: UserScheme = UserScheme.UNKNOWN
        private set

    fun update(userId: Long, role: Role, userScheme: UserScheme) {
        this.userId = userId
        this.userScheme = userScheme
        this.role = role
    }

    /**
     * Restores the initial defaults, so a destroyed session reads the same as a fresh one.
     */
    override fun onDestroy() {
        userId = 0L
        role = Role.ANONYMOUS
        userScheme = UserScheme.UNKNOWN
    }
}
