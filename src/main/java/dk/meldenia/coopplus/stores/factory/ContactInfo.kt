/*
 * Holds a store's email and phone number; either one may be null.
 */
package dk.meldenia.coopplus.stores.factory

data class ContactInfo(
    val email: String?,
    val phoneNumber: String?
)
