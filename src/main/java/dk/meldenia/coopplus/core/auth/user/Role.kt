/*
 * The three kinds of user the app tells apart.
 */
package dk.meldenia.coopplus.core.auth.user

enum class Role {
    MEMBER,
    FREEMIUM,
    ANONYMOUS
}
