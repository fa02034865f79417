/*
 * Keeps shopping list state in SharedPreferences: the guest and list ids, the sharing info, a
 * layout mode and per-category display timestamps. Sharing info spans three keys, which are read
 * and written together as one object.
 */
package dk.meldenia.coopplus.shoppinglist.data

import android.content.SharedPreferences

import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSharingInfo

import io.brivafen.utils.PrefsBase

import org.threeten.bp.Instant

class ShoppingListPreferences(private val prefs: SharedPreferences) : PrefsBase(prefs) {

    var shoppingListGuestId by nullableStringPref("dk.meldenia.m16.shopping_list.guest.id")

    var shoppingListId by nullableStringPref("dk.meldenia.m16.shopping_list.id")

    var sharingInfo: ShoppingListSharingInfo?
        get() {
            val code = prefs.getString("dk.meldenia.m16.shopping_list.sharing.code", null) ?: return null
            val count = prefs.getInt("dk.meldenia.m16.shopping_list.sharing.count", 0)
            val expire = prefs.getLong("dk.meldenia.m16.shopping_list.sharing.expire", -1)
            return ShoppingListSharingInfo(code, count, if (expire > 0) Instant.ofEpochMilli(expire) else Instant.now())
        }
        set(info) {
            // A null info writes a null code, which SharedPreferences treats as removing the key,
            // plus count 0 and expiry -1, so the next read returns null.
            prefs.edit()
                .putString("dk.meldenia.m16.shopping_list.sharing.code", info?.code)
                .putInt("dk.meldenia.m16.shopping_list.sharing.count", info?.count ?: 0)
                .putLong("dk.meldenia.m16.shopping_list.sharing.expire", info?.expireDate?.toEpochMilli() ?: -1L)
                .apply()
        }

    /**
     * Defaults to 1 when no mode has been stored.
     */
    var shoppingListDisplayLayoutMode by intPref("dk.meldenia.m16.shopping_list.display.layout.mode", 1)

    /**
     * One key per category name, e.g. "Dairy" gives
     * "dk.meldenia.m16.shopping_list.category.display.timestamp.Dairy"; -1 when never set.
     */
    fun getCategoryDisplayTimestamp(category: String): Long = prefs.getLong("dk.meldenia.m16.shopping_list.category.display.timestamp.$category", -1)

    fun setCategoryDisplayTimestamp(category: String, timestamp: Long) {
        // apply() writes asynchronously, but the in-memory value is visible to
        // getCategoryDisplayTimestamp at once.
        prefs.edit().putLong("dk.meldenia.m16.shopping_list.category.display.timestamp.$category", timestamp).apply()
    }

}
