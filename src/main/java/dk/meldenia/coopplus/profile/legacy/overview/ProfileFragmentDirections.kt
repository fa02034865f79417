/*
 * Builds navigation directions for the toMemberChildScreen action by packing a child's position,
 * gender, birthday and an action code into an argument Bundle. Because the constructor and data
 * class are private, the companion factory is the only way to get an instance, and callers see it
 * as plain NavDirections.
 */
package dk.meldenia.coopplus.profile.legacy.overview

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import dk.meldenia.coopplus.profile.data.Gender
import dk.meldenia.coopplus.profile.legacy.R

import java.io.Serializable

import org.threeten.bp.LocalDate

class ProfileFragmentDirections private constructor() {
  private data class ToMemberChildScreen(
    val childPosition: Int,
    val childGender: Gender,
    val childBirthday: LocalDate,
    val actionCode: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toMemberChildScreen

    /**
     * The bundle keys must match the names the destination reads. Each value is stored as
     * Parcelable if its class implements that, otherwise as Serializable, and a class with neither
     * throws here at call time. Gender (an enum, given its values() and ordinal use in
     * ProfileFragment) and threetenbp's LocalDate are both Serializable, so both take the second
     * branch.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("childPosition", this.childPosition)
      if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
        result.putParcelable("childGender", this.childGender as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
        result.putSerializable("childGender", this.childGender as Serializable)
      } else {
        throw UnsupportedOperationException(Gender::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java)) {
        result.putParcelable("childBirthday", this.childBirthday as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
        result.putSerializable("childBirthday", this.childBirthday as Serializable)
      } else {
        throw UnsupportedOperationException(LocalDate::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("actionCode", this.actionCode)
      return result
    }
  }

  companion object {
    fun toMemberChildScreen(
      childPosition: Int,
      childGender: Gender,
      childBirthday: LocalDate,
      actionCode: Int
    ): NavDirections = ToMemberChildScreen(childPosition, childGender, childBirthday, actionCode)
  }
}
