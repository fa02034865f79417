/*
 * Skips every field annotated with GsonExclude from Gson processing; a null field is kept and no
 * class is ever skipped.
 */
package dk.meldenia.coopplus.core.persistence

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class GsonExclusionStrategy: ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        return f?.getAnnotation(GsonExclude::class.java) != null
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

}
