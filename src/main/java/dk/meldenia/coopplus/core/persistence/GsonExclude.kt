/*
 * Runtime-retained field marker that makes GsonExclusionStrategy skip the field in Gson.
 */
package dk.meldenia.coopplus.core.persistence

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class GsonExclude
