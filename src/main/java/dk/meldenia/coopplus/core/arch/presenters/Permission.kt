/*
 * Pairs a permission name with whether that permission was granted.
 */
package dk.meldenia.coopplus.core.arch.presenters

data class Permission(val name: String, val granted: Boolean)
