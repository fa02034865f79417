/*
 * Describes a shopping-list category read from JSON with Gson and stored as a database entity
 * whose key is its name. The companion provides a name ordering that puts "NOT_DEFINED" last, and
 * a factory that builds a local category with fixed placeholder values. predefined() is built
 * through that same factory.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity

@Keep
data class ShoppingListCategory(
    @SerializedName("name") val name: String,
    @SerializedName("id") val categoryId: Long = 0,
    @SerializedName("color") val color: String = "",
    @SerializedName("type") val type: Long?,
    @SerializedName("sort") val sort: Int = -1
) : Entity<String> {

    /**
     * The entity key comes from name, not categoryId, so two categories with the same name share
     * one key.
     */
    override val id: String get() = name

    // Orders by name, with "NOT_DEFINED" placed last
    private object NameComparator :
        Comparator<ShoppingListCategory> {
        override fun compare(
            a: ShoppingListCategory,
            b: ShoppingListCategory
        ): Int {
            if (a.name == "NOT_DEFINED") return 1
            if (b.name == "NOT_DEFINED") return -1
            // String.compareTo compares UTF-16 code units, so the order is case-sensitive: "Zoo"
            // sorts before "apple".
            return a.name.compareTo(b.name)
        }
    }

    companion object {
        const val TABLE_NAME = "ShoppingListCategory"

        val nameComparator: Comparator<ShoppingListCategory> =
            NameComparator

        /**
         * The categories the app itself defines, which the edit screen does not offer: only the
         * "NOT_DEFINED" placeholder.
         */
        fun predefined(): List<ShoppingListCategory> = listOf(create("NOT_DEFINED"))

        /**
         * Every category made here has type 2, color "000000", categoryId 0 and sort -1; only the
         * name varies.
         */
        fun create(name: String) =
            ShoppingListCategory(
                name = name,
                type = 2L,
                categoryId = 0L,
                color = "000000",
                sort = -1
            )
    }
}
