/*
 * Trend direction, which Gson reads from capitalised JSON names.
 */
package dk.meldenia.coopplus.co2.data

import com.google.gson.annotations.SerializedName

enum class Direction {
  @SerializedName("Positive")
  POSITIVE,

  @SerializedName("Neutral")
  NEUTRAL,

  @SerializedName("Negative")
  NEGATIVE;


  companion object {
    /**
     * Matches exact constant names only, so "Positive" or "UP" fall back to NEUTRAL.
     */
    fun fromValue(value: String): Direction {
      for (direction in Direction.values()) {
        if (direction.name == value) {
          return direction
        }
      }
      return NEUTRAL
    }
  }
}
