/*
 * Holds the current user's injected role, id and loyalty scheme, and keeps the associated store's
 * details and an employee flag in SharedPreferences so they survive restarts. Each stored field is
 * read from preferences once, at construction, and written back on every set. The kardex id is
 * also kept in a BehaviorSubject, so observers get the current value at once and every later
 * change. The store setters are private, so updateAssociatedStore is the only way outside code can
 * change store data.
 */
package dk.meldenia.coopplus.core.auth

import android.content.SharedPreferences
import androidx.annotation.Keep
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.store.Store
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@Keep
class User @Inject constructor(
    val role: Role,
    @Named("UserId") val id: Long,
    @Named("UserLoyaltyScheme") val loyaltyScheme: String,
    @Named("User") private val preferences: SharedPreferences
) {
    companion object {
        /**
         * Sentinel read back when no kardex id has been stored yet, so a fresh install starts with
         * it.
         */
        const val UNDEFINED_KARDEX_ID = -1L
    }

    /**
     * [User] preference keys
     */
    object Keys {
        const val KARDEX_ID = "dk.meldenia.m16.member.store.kardexId"
        const val NAME = "dk.meldenia.m16.member.store.name"
        const val ADDRESS = "dk.meldenia.m16.member.store.address"
        const val CHAIN_NAME = "dk.meldenia.m16.member.store.chainName"

        const val EMPLOYEE = "dk.meldenia.m16.user.employee"
    }

    enum class Role {
        MEMBER, FREEMIUM, ANONYMOUS
    }

    /**
     * Seeded from preferences, so a new subscriber immediately receives the persisted id, or
     * UNDEFINED_KARDEX_ID when none was saved.
     */
    private val associatedStoreKardexIdSubject = BehaviorSubject.createDefault<Long>(
        preferences.getLong(Keys.KARDEX_ID, UNDEFINED_KARDEX_ID)
    )

    var associatedStoreKardexId: Long
        get() = associatedStoreKardexIdSubject.value!!
        private set(value) {
            // Subscribers are notified before the value is queued for storage; apply() writes to
            // disk asynchronously.
            associatedStoreKardexIdSubject.onNext(value)
            preferences.edit().putLong(Keys.KARDEX_ID, value).apply()
        }

    @Volatile
    var associatedStoreName: String = preferences.getString(Keys.NAME, "") ?: ""
        private set(value) {
            field = value
            preferences.edit().putString(Keys.NAME, field).apply()
        }

    @Volatile
    var associatedStoreRetailGroup: RetailGroup = try {
        RetailGroup.valueOf(
            preferences.getString(Keys.CHAIN_NAME, RetailGroup.UNKNOWN.name) ?: ""
        )
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Unable to convert associated store retail group:")
        RetailGroup.UNKNOWN
    }
        private set(value) {
            field = value
            // Stored by enum name so the valueOf call above can read it back.
            preferences.edit().putString(Keys.CHAIN_NAME, field.name).apply()
        }

    @Volatile
    var associatedStoreAddress: String = preferences.getString(Keys.ADDRESS, "") ?: ""
        private set(value) {
            field = value
            preferences.edit().putString(Keys.ADDRESS, field).apply()
        }

    @Volatile
    var isEmployee: Boolean = preferences.getBoolean(Keys.EMPLOYEE, false)
        set(value) {
            field = value
            preferences.edit().putBoolean(Keys.EMPLOYEE, field).apply()
        }

    /**
     * Emits the associated store's kardex id whenever it changes
     */
    fun associatedStoreKardexId(): Observable<Long> = associatedStoreKardexIdSubject

    /**
     * Updates the associated store retailer data
     */
    fun updateAssociatedStore(store: Store) {
        // The fields change one at a time, and the kardex id goes first. Subscribers to the id are
        // therefore called while name, retail group and address still hold the previous store's
        // values.
        associatedStoreKardexId = store.kardexId
        associatedStoreName = store.name
        associatedStoreRetailGroup = store.retailGroup
        associatedStoreAddress = store.address
    }
}
