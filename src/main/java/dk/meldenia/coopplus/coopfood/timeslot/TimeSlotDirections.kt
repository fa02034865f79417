/*
 * Builds the navigation action that leads to the product changes screen. The companion factory
 * returns a private NavDirections that carries the time slot id and the zip code as Int Bundle
 * arguments under the keys timeSlotId and zipCode, for the action R.id.toProductChangesScreen.
 * Equality and hashing use both ints, so two directions with the same pair compare equal.
 */
package dk.meldenia.coopplus.coopfood.timeslot

import android.os.Bundle
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.coopfood.R

class TimeSlotDirections {
    private class ToProductChangesScreen(private val timeSlotId: Int, private val zipCode: Int) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("timeSlotId", this.timeSlotId)
            result.putInt("zipCode", this.zipCode)
            return result
        }

        override fun getActionId(): Int = R.id.toProductChangesScreen

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ToProductChangesScreen) {
                return false
            } else {
                val that = other as ToProductChangesScreen?
                return this.timeSlotId == that!!.timeSlotId && this.zipCode == that.zipCode
            }
        }

        /**
         * Combines the two ints with the usual 31 multiplier, so timeSlotId 2 and zipCode 8000
         * give 31 * 2 + 8000 = 8062.
         */
        override fun hashCode(): Int {
            var result = this.timeSlotId
            result = 31 * result + this.zipCode
            return result
        }

        override fun toString(): String {
            return "ToProductChangesScreen(timeSlotId=" + this.timeSlotId + ", zipCode=" + this.zipCode + ")"
        }
    }

    companion object {
        fun toProductChangesScreen(timeSlotId: Int, zipCode: Int): NavDirections {
            return ToProductChangesScreen(timeSlotId, zipCode)
        }
    }
}
