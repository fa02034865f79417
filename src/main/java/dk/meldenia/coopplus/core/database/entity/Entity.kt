/*
 * Generic contract for records that expose an identifier of type ID.
 */
package dk.meldenia.coopplus.core.database.entity

interface Entity<ID> {

    val id: ID
}
