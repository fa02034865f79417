/*
 * Thin wrappers over Context resources that map a resource name to its id, and an id back to parts
 * of its name.
 */
package dk.meldenia.coopplus.core.resources

import android.content.Context

class ResourceLookup(private val context: Context) {

    /**
     * getIdentifier returns 0 when no such resource exists.
     */
    fun findResourceId(name: String, defType: String, defPackage: String): Int =
        context.resources.getIdentifier(name, defType, defPackage)

    fun getEntryName(resId: Int): String = context.resources.getResourceEntryName(resId)

    fun getFullName(resId: Int): String = context.resources.getResourceName(resId)

    fun getPackageName(resId: Int): String = context.resources.getResourcePackageName(resId)

    fun getTypeName(resId: Int): String = context.resources.getResourceTypeName(resId)
}
