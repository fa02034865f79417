/*
 * Turns a dimension resource id into whole pixels through Context resources.
 */
package dk.meldenia.coopplus.core.resources

import android.content.Context

class DimensionResolver(private val context: Context) {

    fun getDimensionPixelSize(res: Int): Int = context.resources.getDimensionPixelSize(res)
}
