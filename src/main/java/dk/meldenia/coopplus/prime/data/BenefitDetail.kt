/*
 * Holds a header and description read by Gson, and lets Room store a whole list of them as one
 * JSON string column.
 */
package dk.meldenia.coopplus.prime.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class BenefitDetail(
        @SerializedName("header")
        var header: String?,
        @SerializedName("description")
        var description: String?) {

    class BenefitDetailListConverter {
        @TypeConverter
        fun toJson(list: ArrayList<BenefitDetail>?): String? {

            return Gson().toJson(list, BenefitDetailListWriteType().type)
        }

        @TypeConverter
        fun fromJson(s: String?): ArrayList<BenefitDetail>? {
            return Gson().fromJson(s, BenefitDetailListReadType().type)
        }
        /**
         * The TypeToken subclasses keep the generic ArrayList<BenefitDetail> type at runtime, so
         * Gson writes and reads the column with the same element type.
         */
        class BenefitDetailListWriteType: TypeToken<ArrayList<BenefitDetail>>()
        class BenefitDetailListReadType: TypeToken<ArrayList<BenefitDetail>>()
    }
}
