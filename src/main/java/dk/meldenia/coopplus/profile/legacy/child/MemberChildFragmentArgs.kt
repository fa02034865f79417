/*
 * Typed navigation arguments for the child screen. fromBundle needs all four keys to be present,
 * reads two ints and two serialized objects, and throws IllegalArgumentException when a key is
 * missing or an object is null.
 */
package dk.meldenia.coopplus.profile.legacy.child

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.profile.data.Gender
import java.io.Serializable
import org.threeten.bp.LocalDate

data class MemberChildFragmentArgs @JvmOverloads constructor(

    val childPosition: Int,

    val childGender: Gender,

    val childBirthday: LocalDate,

    val actionCode: Int
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): MemberChildFragmentArgs {
      // The class loader is set before any get, so stored Gender and LocalDate values can be
      // rebuilt with this module's classes.
      bundle.setClassLoader(MemberChildFragmentArgs::class.java.classLoader)
      val __childPosition: Int
      // No default exists, so a missing key fails instead of yielding 0 from getInt.
      if (bundle.containsKey("childPosition")) {
        __childPosition = bundle.getInt("childPosition")
      } else {
        throw IllegalArgumentException("Required argument \"childPosition\" is missing and does not" +
            " have an android:defaultValue")
      }
      val __childGender : Gender?
      if (bundle.containsKey("childGender")) {
        // Gender is an enum and therefore Serializable, so this branch reads the value. Otherwise
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(Gender::class.java) || Serializable::class.java.isAssignableFrom(
                Gender::class.java)) {
          __childGender = bundle.get("childGender") as Gender?
        } else {
          throw UnsupportedOperationException(Gender::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is present but holds null, which the non-null property cannot take.
        if (__childGender == null) {
          throw IllegalArgumentException("Argument \"childGender\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"childGender\" is missing and does not" +
            " have an android:defaultValue")
      }
      val __childBirthday : LocalDate?
      if (bundle.containsKey("childBirthday")) {
        // The read goes ahead only if LocalDate is Parcelable or Serializable; otherwise
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java) || Serializable::class.java.isAssignableFrom(
                LocalDate::class.java)) {
          __childBirthday = bundle.get("childBirthday") as LocalDate?
        } else {
          throw UnsupportedOperationException(LocalDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__childBirthday == null) {
          throw IllegalArgumentException("Argument \"childBirthday\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"childBirthday\" is missing and does not" +
            " have an android:defaultValue")
      }
      val __actionCode : Int
      if (bundle.containsKey("actionCode")) {
        __actionCode = bundle.getInt("actionCode")
      } else {
        throw IllegalArgumentException("Required argument \"actionCode\" is missing and does not have an android:defaultValue")
      }
      // The order here matches the constructor: position, gender, birthday, action code.
      return MemberChildFragmentArgs(__childPosition, __childGender, __childBirthday, __actionCode)
    }
  }
}
