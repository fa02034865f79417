/*
 * Gson wrapper for one float, read from the capitalised MissingAmount key.
 */
package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName

data class BonusMissingAmount(@field:SerializedName("MissingAmount") val missingAmount: Float)
