/*
 * Builds navigation actions for the store detail and chain selector screens. Callers use the
 * companion factory methods, which wrap the arguments in private NavDirections classes. Navigation
 * reads getActionId for the action and getArguments for a Bundle keyed by argument name. Equality,
 * hashing and toString work by value and compare arrays by content, so two directions built from
 * equal arguments can stand in for each other.
 */
package dk.meldenia.coopplus.storefinder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.storefinder.navigation.ChainSelectorTrackingArgs
import java.io.Serializable

class StoreFinderDirections {
    companion object Directions {
        fun toStoreDetailScreen(storeId: String): NavDirections =
                ToStoreDetailScreen(storeId)

        fun toChainSelectorScreen(
            title: String,
            description: String,
            availableChainIds: Array<String>,
            fixedChainIds: Array<String>,
            filteredChainIds: Array<String>,
            trackingArg: ChainSelectorTrackingArgs
        ): NavDirections =
                ToChainSelectorScreen(title, description, availableChainIds, fixedChainIds, filteredChainIds, trackingArg)
    }

    /**
     * Holds one store id, which is put in the Bundle under the key storeId.
     */
    private class ToStoreDetailScreen(private val storeId: String) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("storeId", this.storeId)
            return result
        }

        override fun getActionId(): Int = R.id.toStoreDetailScreen

        /**
         * Equal only to another ToStoreDetailScreen with the same storeId. hashCode uses that same
         * field, so equal instances also hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToStoreDetailScreen) return false

            if (storeId != other.storeId) return false

            return true
        }

        override fun hashCode(): Int {
            return storeId.hashCode()
        }

        override fun toString(): String {
            return "ToStoreDetailScreen(storeId=$storeId)"
        }
    }

    private class ToChainSelectorScreen(
        private val title: String,
        private val description: String,
        private val availableChainIds: Array<String>,
        private val fixedChainIds: Array<String>,
        private val filteredChainIds: Array<String>,
        private val trackingArgs: ChainSelectorTrackingArgs
    ) : NavDirections {
        /**
         * Builds a new Bundle on each call. The three id arrays go in as string arrays, and the
         * tracking argument goes in as either Parcelable or Serializable.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("description", this.description)
            result.putStringArray("availableChainIds", this.availableChainIds)
            result.putStringArray("fixedChainIds", this.fixedChainIds)
            result.putStringArray("filteredChainIds", this.filteredChainIds)
            // The check tests the declared class, not the runtime object, so the same branch is
            // taken on every call. Parcelable is tried first, so a type that implements both is
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ChainSelectorTrackingArgs::class.java)) {
                result.putParcelable("trackingArg", this.trackingArgs as Parcelable)
            } else {
                // If the type is neither Parcelable nor Serializable, building the arguments
                // throws UnsupportedOperationException.
                if (!Serializable::class.java.isAssignableFrom(ChainSelectorTrackingArgs::class.java)) {
                    throw UnsupportedOperationException(ChainSelectorTrackingArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("trackingArg", this.trackingArgs as Serializable)
            }
            return result
        }

        override fun getActionId(): Int = R.id.toChainSelectorScreen

        /**
         * Uses contentEquals because == on arrays compares identity. Two separately created arrays
         * with the same elements therefore count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToChainSelectorScreen) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (!availableChainIds.contentEquals(other.availableChainIds)) return false
            if (!fixedChainIds.contentEquals(other.fixedChainIds)) return false
            if (!filteredChainIds.contentEquals(other.filteredChainIds)) return false
            if (trackingArgs != other.trackingArgs) return false

            return true
        }

        /**
         * Combines the fields in the same order as equals, using multiplier 31 and content hashes
         * for the arrays, so instances that are equal by content hash alike.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + availableChainIds.contentHashCode()
            result = 31 * result + fixedChainIds.contentHashCode()
            result = 31 * result + filteredChainIds.contentHashCode()
            result = 31 * result + trackingArgs.hashCode()
            return result
        }

        /**
         * contentToString prints the elements, e.g. [a, b], rather than the array's identity.
         */
        override fun toString(): String {
            return "ToChainSelectorScreen(title=$title, description=$description, availableChainIds=${availableChainIds.contentToString()}, fixedChainIds=${fixedChainIds.contentToString()}, filteredChainIds=${filteredChainIds.contentToString()}, trackingArg=$trackingArgs)"
        }
    }
}
