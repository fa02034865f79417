/*
 * Describes one store and its chain. By default hasScanPay is false, isStoreOpen is true and
 * openingHours is empty.
 */
package dk.meldenia.coopplus.stores.factory

data class Store(
    val id: String,
    val kardexId: Long,
    val name: String,
    val location: Location,
    val contactInfo: ContactInfo? = null,
    val hasScanPay: Boolean = false,
    val isStoreOpen: Boolean = true,
    val openingHours: List<OpeningHours> = emptyList(),
    val chain: Chain,
)
