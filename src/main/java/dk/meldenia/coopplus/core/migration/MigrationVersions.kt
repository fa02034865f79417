/*
 * Version thresholds that migrations compare against the stored migration version.
 */
package dk.meldenia.coopplus.core.migration

object MigrationVersions {
    val VERSION_ONE = 5628137
    val VERSION_TWO = 5631752
}
