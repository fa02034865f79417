/*
 * Holds display data for one store chain; two chains count as equal when their ids match.
 */
package dk.meldenia.coopplus.stores.factory

data class Chain(
    val id: String,
    val name: String,
    val color: String? = null,
    val logoUrl: String? = null,
    val logoWhiteUrl: String? = null,
    val pinIconUrl: String? = null,
    val rank: Int
) {
    /**
     * Names, colors and ranks are ignored here, so chains that differ only in those fields compare
     * equal and hash alike.
     */
    override fun equals(other: Any?) = (other as? Chain)?.id == id

    override fun hashCode() = id.hashCode()
}
